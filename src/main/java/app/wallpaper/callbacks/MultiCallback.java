/*
 * A single callback whose behaviour depends on which interface method is invoked and, for run and
 * toString, on classId. The target is an untyped object that each entry point casts to the type it
 * expects, so an instance built with a mismatched target fails with ClassCastException only when
 * that entry point fires. Billing results from onQueryPurchasesResponse and
 * onAcknowledgePurchaseResponse end in the premium flag of UtilSharedPreference and a UiTask
 * posted on the subscription screen. run goes through updateView, which writes an editor
 * thumbnail, hides a presets progress bar or resets a download dialog, depending on classId.
 */
package app.wallpaper.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import digitalclock.wallplive.dispaod.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.editor.actions.FileUtils;
import app.editor.actions.UiTask;

import app.editor.controls.EditorFragment;

/**
 * One object serves many listener interfaces, by classId and target: the download-error reset of
 * the background/sticker picker (run), the gradient range of the editor (onRangeChanged), the
 * sticker crop of a picked download (onCrop), the purchase restore and purchase results of the
 * paywall, the Play review failure of the rate-us dialog, and the "<name>" text of a named
 * symbol (classId 5). (A JSON-writer and a Task-continuation role that shared this class belonged
 * to Firebase's encoders and the Tasks library and are left to them.)
 */
public final class MultiCallback
        implements Runnable, com.google.android.gms.tasks.OnFailureListener, widgets.RangeListener, PurchasesResponseListener, cropper.CropListener, com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    /**
     * Selects the branch in updateView (7, 10, anything else) and in toString (5); every other
     * entry point ignores it.
     */
    public final int classId;
    /**
     * Each entry point casts this to its own expected type without checking it, so the target must
     * match the role the instance is registered for.
     */
    public final Object target;

    /**
     * Arguments come in the order target then classId, the reverse of the field order.
     */
    public MultiCallback(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    /**
     * Delegates entirely to updateView, so the classId branch there decides what a posted run
     * does.
     */
    @Override
    public final void run() {
        updateView();
    }

    /**
     * Any classId other than 7 or 10, including 5, falls into the default branch, which casts
     * target to WABgStickerChangeActivity.
     */
    public final void updateView() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            // Target is a SaveCallback here; the object layer is invalidated before the thumbnail
            // is captured and written into the activity's saveFolderPath.
            case 7:
                ((app.editor.actions.SaveCallback) obj).activity.objectLayer.invalidate();
                try {
                    Object obj2 = this.target;
                    // Normal projects get a file named thumb and creation previews get one named
                    // thumb.png; both are compressed as JPEG at quality 100 whatever the
                    // extension.
                    if (!((app.editor.actions.SaveCallback) obj2).activity.isCreationPreview) {
                        ((app.editor.actions.SaveCallback) obj2)
                                .activity
                                .captureThumbnail()
                                .compress(
                                        Bitmap.CompressFormat.JPEG,
                                        100,
                                        new FileOutputStream(
                                                new File(
                                                        new File(
                                                                ((app.editor.actions.SaveCallback) obj)
                                                                        .activity
                                                                        .saveFolderPath),
                                                        "thumb")));
                    } else {
                        ((app.editor.actions.SaveCallback) obj2)
                                .activity
                                .captureThumbnail()
                                .compress(
                                        Bitmap.CompressFormat.JPEG,
                                        100,
                                        new FileOutputStream(
                                                new File(
                                                        new File(
                                                                ((app.editor.actions.SaveCallback) obj)
                                                                        .activity
                                                                        .saveFolderPath),
                                                        "thumb.png")));
                    }
                    Object obj3 = this.target;
                    // Only normal projects are then copied with copyProjectDir, while previews
                    // stop after the thumbnail; both paths return, so case 7 never falls through
                    // into case 10.
                    if (!((app.editor.actions.SaveCallback) obj3).activity.isCreationPreview) {
                        cydetec.waeditor.wamaker.MainActivity.copyProjectDir(
                                ((app.editor.actions.SaveCallback) obj3).activity);
                        return;
                    }
                    return;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            // Target is a BindingHolder whose panel must be a PresetsLoadingPanel; 8 is View.GONE,
            // so the progress bar is removed from the layout.
            case 10:
                ((widgets.PresetsLoadingPanel) ((app.editor.controls.BindingHolder) obj).panel)
                        .progressBar.setVisibility(8);
                return;
            // Any other classId resets the progress text to 0% and makes the loading dialog's
            // cancel button visible (0 is View.VISIBLE).
            default:
                ((cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity) obj)
                        .progressText.setText("0%");
                ((cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity) obj)
                        .loadingDialog
                        .findViewById(R.id.cancel)
                        .setVisibility(0);
                return;
        }
    }

    /**
     * Applies the new range pair and gradient to the current shape and passes back the shape's own
     * colorOverlayEnabled flag, so the enabled state handed over is the one the shape already has.
     */
    @Override
    public final void onRangeChanged(
            int i, int i2, app.editor.actions.BackgroundGradient rangeTarget) {
        Object obj = this.target;
        EditorFragment optionExpandFragment = (EditorFragment) obj;
        int i3 = EditorFragment.defaultValue;
        optionExpandFragment
                .currentShape()
                .setColorOverlay(
                        i, i2, rangeTarget, ((EditorFragment) obj).currentShape().colorOverlayEnabled);
    }

    /**
     * Copies each file into the app's fonts folder under its own name, then refreshes the picker
     * once after the loop.
     */
    public final void copyFiles(String str, ArrayList arrayList) {
        fonts.FontPickerView fontPickerView = ((fonts.FontPickerHolder) this.target).view;
        Context context = fontPickerView.getContext();
        SecureRandom secureRandom = app.wallpaper.ui.SecureRandomHolder.random;
        // Destination is the files directory plus /fonts; for example, a source at
        // /sdcard/x/Roboto.ttf becomes <files dir>/fonts/Roboto.ttf.
        String str2 = context.getFilesDir().getAbsolutePath() + "/fonts";
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            try {
                FileUtils.copy(file, new File(str2, file.getName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even if every copy failed, so the picker always reloads once the loop ends.
        fontPickerView.refresh();
    }

    /**
     * Autosaves the MainInitTask's activity, then marks the shared static history stack as saved
     * by copying currentMarker into savedMarker.
     */
    public final void refresh() {
        try {
            ((app.editor.actions.MainInitTask) this.target).activity.autosaveProject();
            cydetec.waeditor.wamaker.MainActivity mainActivity =
                    ((app.editor.actions.MainInitTask) this.target).activity;
            history.EditHistory history =
                    cydetec.waeditor.wamaker.MainActivity.historyStack;
            // Reached only if autosaveProject did not throw; on an exception the saved marker
            // stays where it was.
            history.savedMarker = history.currentMarker;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the crop rectangle and flags, together with the downloaded file's absolute path, to
     * the singleton in app.media.callbacks.MultiCallback, and finishes the activity only after
     * that call returns.
     */
    @Override
    public final void onCrop(
            RectF rectF, int i, boolean z, boolean z2, boolean z3, int[] iArr) {
        app.media.callbacks.MultiCallback.getInstance()
                .applyStickerAndRender(
                        ((subscription.billing.DownloadCompleteCallback) this.target)
                                .file.getAbsolutePath(),
                        rectF,
                        i,
                        z,
                        z2,
                        z3,
                        iArr);
        ((subscription.billing.DownloadCompleteCallback) this.target).activity.finish();
    }

    /**
     * This is the restore path: the target is an app.media.callbacks.MultiCallback whose own
     * target is a BillingSetupListener, and that listener's owner is the SubscriptionActivity. Any
     * response code other than 0 (BillingResponseCode.OK) leaves the premium flag and the UI
     * untouched.
     */
    @Override
    public final void onQueryPurchasesResponse(
            BillingResult billingResult, List list) {
        int i = billingResult.getResponseCode();
        Object obj = this.target;
        if (i == 0) {
            // Any entry in the list counts as a restored purchase; purchase states and products
            // are not examined.
            if (!list.isEmpty()) {
                cydetec.waeditor.wamaker.myUtils.UtilSharedPreference.getInstance(
                                (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                        ((app.handlers.BillingSetupListener)
                                                        ((app.media.callbacks.MultiCallback) obj)
                                                                .target)
                                                .owner)
                        .setPremium(true);
                app.handlers.BillingSetupListener billingSetupListener =
                        (app.handlers.BillingSetupListener)
                                ((app.media.callbacks.MultiCallback) obj).target;
                cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity
                        subscriptionActivity1 =
                                (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                        billingSetupListener.owner;
                androidx.constraintlayout.widget.ConstraintLayout constraintLayout =
                        ((cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                        billingSetupListener.owner)
                                .binding.root;
                subscriptionActivity1.getClass();
                cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity
                        .showSnackbar(constraintLayout, "Successfully restored");
                cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity subscriptionActivity3 =
                        (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                ((app.handlers.BillingSetupListener)
                                                ((app.media.callbacks.MultiCallback) obj).target)
                                        .owner;
                // The UiTask with id 9 is posted after 100 ms on the activity's handler, once the
                // premium flag has already been written.
                subscriptionActivity3.handler.postDelayed(
                        new UiTask(subscriptionActivity3, 9), 100L);
                return;
            }
            // An OK response with an empty list shows the not-found snackbar before clearing
            // premium, the reverse of the success order; no UiTask is posted on this path.
            app.handlers.BillingSetupListener billingSetupListener2 =
                    (app.handlers.BillingSetupListener)
                            ((app.media.callbacks.MultiCallback) obj).target;
            cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity subscriptionActivity =
                    (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                            billingSetupListener2.owner;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout2 =
                    ((cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                    billingSetupListener2.owner)
                            .binding.root;
            subscriptionActivity.getClass();
            cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity.showSnackbar(
                    constraintLayout2, "Oops, No purchase found.");
            cydetec.waeditor.wamaker.myUtils.UtilSharedPreference.getInstance(
                            (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                    ((app.handlers.BillingSetupListener)
                                                    ((app.media.callbacks.MultiCallback) obj)
                                                            .target)
                                            .owner)
                    .setPremium(false);
        }
    }

    /**
     * Maps a fraction onto the 0 to 255 alpha range by truncation: 0.5 gives 127 (127.5 cut down)
     * and 1.0 gives 255. Values outside 0 to 1 are passed on without clamping.
     */
    public final void onAlphaChanged(float f) {
        ((app.editor.actions.AlphaView) this.target)
                .view.setAlphaVal((int) (255.0f * f));
    }

    /**
     * Here the target is the SubscriptionActivity itself. Only response code 0 (OK) sets premium
     * to true and posts UiTask 9 after 100 ms; any other code leaves the flag unchanged and posts
     * nothing.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            Object obj = this.target;
            cydetec.waeditor.wamaker.myUtils.UtilSharedPreference.getInstance(
                            (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity)
                                    obj)
                    .setPremium(true);
            cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity subscriptionActivity =
                    (cydetec.waeditor.wamaker.newadd.activities.SubscriptionActivity) obj;
            subscriptionActivity.handler.postDelayed(
                    new UiTask(subscriptionActivity, 9), 100L);
        }
    }

    /**
     * Logs the message under the tag "review" and clears the helper's reviewInfo, so reviewInfo is
     * null after any failure.
     */
    @Override
    public final void onFailure(Exception exc) {
        Log.e(
                "review",
                "onFailure error :: " + exc.getMessage());
        ((ratingdialog.RatingDialogHelper) this.target).reviewInfo = null;
    }

    /**
     * For classId 5, the target's string form is wrapped in angle brackets: a target that prints
     * as Foo gives <Foo>, and a null target gives <null> through string concatenation. All other
     * ids use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.classId) {
            case 5:
                return "<" + this.target + '>';
            default:
                return super.toString();
        }
    }
}
