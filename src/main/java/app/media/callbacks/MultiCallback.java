/*
 * Links picker, crop, billing and update-failure callbacks to the app's screens. A picked image is
 * copied to cache and decoded to check it, then either opened in a crop dialog or placed as a
 * sticker. Crop results set the flip, ratio and crop fields of the main activity's background
 * state and then report a history change. Billing replies fill the product list, format its price,
 * or restore premium status. Helpers called through getInstance() use the shared instance's
 * target, which starts as null.
 */
package app.media.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.tasks.OnFailureListener;

import digitalclock.wallplive.dispaod.activities.InAppUpdate;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import editor.LayerList;

import ui.UiUpdater;

import subscription.billing.CropResultListener;

import app.handlers.BillingSetupListener;

import cropper.ImageCropDialog;

import wallpaper.cropping.CropState;
import wallpaper.cropping.ImageSource;

import subscription.billing.TextUpdate;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity;
import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

/**
 * One object serves many listener interfaces. Each method casts target to the type it needs, so a
 * callback must be built with the target that matches the interface it is registered for. (A
 * latch-backed Task listener that shared this class belonged to the Tasks library's await and is
 * left to it.)
 */
public final class MultiCallback implements OnFailureListener, ActivityResultCallback, cropper.CropListener, PurchasesResponseListener, ProductDetailsResponseListener {

    /**
     * Created lazily by getInstance() with type 10 and no target; it stays until something
     * replaces it.
     */
    public static MultiCallback instance;
    /**
     * Used for branching only in onCrop, where 5 picks the MainActivity path and every other value
     * picks the download path; onFailure ignores the value.
     */
    public int type;
    /**
     * Each handler casts this to its own type, so a callback must be built with the target that
     * matches the interface it is registered for.
     */
    public Object target;

    /**
     * Leaves target null, so the sticker helpers return at their null check until a target is
     * assigned.
     */
    public MultiCallback(int type) {
        this.type = type;
    }

    public MultiCallback(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    public static MultiCallback getInstance() {
        if (instance == null) {
            instance = new MultiCallback(10);
        }
        return instance;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        if (uri != null) {
            Log.e("MY_RESULT", "onActivityResult: " + ((WABgStickerChangeActivity) this.target).pickRequestCode + "____________" + uri);
            WABgStickerChangeActivity activity = (WABgStickerChangeActivity) this.target;
            int requestCode = activity.pickRequestCode;
            if (requestCode == 13) {
                String path = activity.copyUriToCache(uri);
                // The full decode only checks that the copied file is an image with positive size;
                // the bitmap is recycled right after, since the crop dialog works from the path.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    Toast.makeText(((WABgStickerChangeActivity) this.target).hostActivity, "Image not supported", 0).show();
                } else {
                    bitmap.recycle();
                    ImageSource imageSource = new ImageSource();
                    imageSource.setPath(path);
                    ImageCropDialog imageCropDialog = new ImageCropDialog((WABgStickerChangeActivity) this.target, imageSource, null, 0, false, false, false, false, true);
                    WABgStickerChangeActivity activity2 = (WABgStickerChangeActivity) this.target;
                    // Sets the crop frame to the proportions of the activity's image, for example
                    // 1080 by 1920 for a portrait frame.
                    imageCropDialog.applyAspectRatio(activity2.imageWidth, activity2.imageHeight);
                    imageCropDialog.listener = new CropResultListener(activity, path, 1);
                    imageCropDialog.show();
                }
            } else if (requestCode == 21) {
                // Goes through the shared instance, so its target must be set for the sticker to
                // be added; the screen closes either way.
                getInstance().addGallerySticker(uri);
                ((WABgStickerChangeActivity) this.target).finish();
            }
        }
    }

    public final void saveThumbnail() {
        ((app.editor.actions.SaveCallback) this.target).activity.objectLayer.invalidate();
        try {
            ((app.editor.actions.SaveCallback) this.target).activity.captureThumbnail().compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(new File(new File(((app.editor.actions.SaveCallback) this.target).activity.saveFolderPath), "thumb.png")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List products) {
        ((SubscriptionActivity) this.target).productDetails.clear();
        Log.e("suscription", " in app list ::: " + products.size());
        if (!products.isEmpty()) {
            ((SubscriptionActivity) this.target).productDetails.addAll(products);
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = ((ProductDetails) ((SubscriptionActivity) this.target).productDetails.get(0)).getOneTimePurchaseOfferDetails();
            // Throws NullPointerException outside the try below if the first product has no
            // one-time offer, such as a subscription-only product.
            Objects.requireNonNull(offerDetails);
            String price = offerDetails.getFormattedPrice();
            Log.e("suscription", " one time pri ::: " + price);
            try {
                // Split the formatted price into its numeric part and its currency symbol
                StringBuilder digits = new StringBuilder();
                StringBuilder symbol = new StringBuilder();
                // Digits, dots and commas go to the number and every other character goes to the
                // symbol, so "₹1,299.00" splits into "1,299.00" and "₹", and "US$ 4.99" into
                // "4.99" and "US$ ".
                for (int i = 0; i < price.length(); i++) {
                    char charAt = price.charAt(i);
                    if (Character.isDigit(charAt) || charAt == '.' || charAt == ',') {
                        digits.append(charAt);
                    } else {
                        symbol.append(charAt);
                    }
                }
                String currencySymbol = symbol.toString();
                Log.e("suscription", " currencySymbol ::: " + currencySymbol);
                new DecimalFormat("#,##,###.##");
                // A one-element array holding the numeric text, passed to the UI task along with
                // the builder and the raw price.
                String[] priceParts = {digits.toString()};
                ((SubscriptionActivity) this.target).runOnUiThread(new UiUpdater(this,digits,priceParts,price,currencySymbol,2));
            } catch (Exception e) {
                // If the split or the UI posting throws, the raw formatted price is shown without
                // any splitting.
                Log.e("suscription", " error  ::: " + e.getMessage());
                ((SubscriptionActivity) this.target).runOnUiThread(new TextUpdate(this,price,1));
            }
        }
    }

    /**
     * The built-in fonts folder is never stored. Any other folder moves to the front of a saved
     * most-recent-first list with no repeats.
     */
    public final void addUserFontDir(String dir, ArrayList list) {
        if (!dir.equals(MainActivity.fontsDirPath)) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(((fonts.FontPickerHolder) this.target).picker.getContext());
            // An empty preference splits into an empty list, so the first folder saved becomes the
            // only entry.
            ArrayList dirs = new ArrayList(Arrays.asList(TextUtils.split(defaultSharedPreferences.getString("userFontDirs", ""), "‚‗‚")));
            // Dropping the old entry before inserting at index 0 keeps one copy per folder: stored
            // A, B plus B gives B, A.
            dirs.remove(dir);
            dirs.add(0, dir);
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putString("userFontDirs", TextUtils.join("‚‗‚", (String[]) dirs.toArray(new String[dirs.size()])));
            // commit writes synchronously, so the new list is saved before the picker refreshes.
            edit.commit();
            ((fonts.FontPickerHolder) this.target).picker.refresh();
        }
    }

    /**
     * Loads an image file as the main activity's background with the crop, rotation and flip flags
     * from the crop dialog. A null target makes this a no-op.
     */
    public final void applyStickerAndRender(String path, RectF cropRect, int rotation, boolean ratioLocked, boolean flipped, boolean flippedVertically, int[] sourceSize) {
        app.editor.actions.ActivityHolder activityHolder = (app.editor.actions.ActivityHolder) this.target;
        if (activityHolder != null) {
            MainActivity activity = activityHolder.activity;
            // Runs before any background state field changes.
            activity.sendBackgroundAction();
            CropState cropState = activity.backgroundState;
            cropState.flipped = flipped;
            cropState.flippedVertically = flippedVertically;
            cropState.ratioLocked = ratioLocked;
            cropState.setFromFile(activity.activeInstance, path, cropRect, rotation);
            // A null size keeps whatever size setFromFile set; otherwise the given width and
            // height override it.
            if (sourceSize != null) {
                activity.backgroundState.setSourceSize(sourceSize[0], sourceSize[1], activity.activeInstance);
            }
            // Called last so the history sees the finished state.
            activity.onHistoryChanged(true);
        }
    }

    @Override
    public final void onCrop(RectF cropRect, int rotation, boolean ratioLocked, boolean flipped, boolean flippedVertically, int[] sourceSize) {
        switch (this.type) {
            case 5:
                MainActivity activity = (MainActivity) this.target;
                CropState cropState = activity.backgroundState;
                cropState.flipped = flipped;
                cropState.flippedVertically = flippedVertically;
                cropState.ratioLocked = ratioLocked;
                cropState.applyCrop(cropRect, rotation, activity.getApplicationContext());
                ((MainActivity) this.target).onHistoryChanged(true);
                return;
            default:
                getInstance().applyStickerAndRender(((subscription.billing.DownloadCompleteCallback) this.target).file.getAbsolutePath(), cropRect, rotation, ratioLocked, flipped, flippedVertically, sourceSize);
                ((subscription.billing.DownloadCompleteCallback) this.target).activity.finish();
                return;
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        if (result.getResponseCode() == 0) {
            if (!list.isEmpty()) {
                UtilSharedPreference.getInstance((SubscriptionActivity) ((BillingSetupListener) this.target).owner).setPremium(true);
                androidx.appcompat.app.AppCompatActivity owner = ((BillingSetupListener) this.target).owner;
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) owner;
                // Throws NullPointerException here if the owner is null, before anything is shown.
                subscriptionActivity.getClass();
                SubscriptionActivity.showSnackbar(((SubscriptionActivity) owner).binding.contentLayout, "Successfully restored");
                SubscriptionActivity subscriptionActivity2 = (SubscriptionActivity) ((BillingSetupListener) this.target).owner;
                // The follow-up UI task runs 100 ms later on the activity's handler, after the
                // snackbar has been shown.
                subscriptionActivity2.handler.postDelayed(new app.editor.actions.UiTask(subscriptionActivity2,9), 100);
                return;
            }
            QueryPurchasesParams query = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            ((BillingSetupListener) this.target).billingClient.queryPurchasesAsync(query, new app.wallpaper.callbacks.MultiCallback(this,15));
        }
    }

    /**
     * Does the same steps in the same order as applyStickerAndRender and only sets the three flags
     * in another order, so a change to one may need to be made to both.
     */
    public final void applyStickerFromShape(String path, RectF cropRect, int rotation, boolean ratioLocked, boolean flipped, boolean flippedVertically, int[] sourceSize) {
        app.editor.actions.ActivityHolder activityHolder = (app.editor.actions.ActivityHolder) this.target;
        if (activityHolder != null) {
            MainActivity activity = activityHolder.activity;
            activity.sendBackgroundAction();
            CropState cropState = activity.backgroundState;
            cropState.ratioLocked = ratioLocked;
            cropState.flipped = flipped;
            cropState.flippedVertically = flippedVertically;
            cropState.setFromFile(activity.activeInstance, path, cropRect, rotation);
            if (sourceSize != null) {
                activity.backgroundState.setSourceSize(sourceSize[0], sourceSize[1], activity.activeInstance);
            }
            activity.onHistoryChanged(true);
        }
    }

    public final void addGallerySticker(Uri uri) {
        app.editor.actions.ActivityHolder activityHolder = (app.editor.actions.ActivityHolder) this.target;
        if (activityHolder != null) {
            activityHolder.getClass();
            Log.e("gallerySticker", "gallerySticker: " + uri);
            MainActivity activity = activityHolder.activity;
            // The image is copied into cache and decoded once to check that it is readable; on
            // failure a toast is shown and nothing is added.
            String importImageToCache = activity.importImageToCache(uri);
            Log.e("gallerySticker", "gallerySticker--11--: " + importImageToCache);
            Bitmap decodeFile = BitmapFactory.decodeFile(importImageToCache);
            if (decodeFile == null || decodeFile.getWidth() <= 0 || decodeFile.getHeight() <= 0) {
                Toast.makeText(activity, "Image not supported", 0).show();
                return;
            }
            decodeFile.recycle();
            ImageSource imageSource = new ImageSource();
            // The path comes from a second import of the same uri, not from the copy checked
            // above.
            imageSource.setPath(activity.importImageToCache(uri));
            try {
                SecureRandom secureRandom = app.wallpaper.ui.SecureRandomHolder.random;
                int[] size = new int[2];
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode reads the width and height without loading pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(importImageToCache, options);
                size[0] = options.outWidth;
                size[1] = options.outHeight;
                // Fit the image into three quarters of the larger side of the work area
                float maxSide = (int) (Math.max(MainActivity.workArea.width(), MainActivity.workArea.height()) * 0.75f);
                float min = Math.min(maxSide / size[0], maxSide / size[1]);
                // The current shape is recorded before the layer changes, so the recorded state
                // comes from before the resize.
                MainActivity.recordShapeAction(activity.objectLayer.getCurrentShape());
                LayerList canvasLayout = activity.objectLayer;
                int defaultValue = app.curve.ShapeView.defaultValue;
                canvasLayout.resizeSelected(2, imageSource, (int) (size[0] * min), (int) (size[1] * min));
                activity.onShapeAdded();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.type) {
            default:
                Log.e("update", " addOnFailureListener ");
                Intent intent = new Intent();
                ((InAppUpdate) this.target).setResult(0, intent);
                ((InAppUpdate) this.target).finish();
                Log.e("update", " addOnFailureListener ");
                return;
        }
    }
}
