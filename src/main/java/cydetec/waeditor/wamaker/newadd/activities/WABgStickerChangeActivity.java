/*
 * Lets the user browse paged background or sticker templates fetched from a web API, pick one, or
 * import their own image from the device. The "category" intent extra decides every branch.
 * "background" selects the background API call, request code 13 and a crop step; any other value
 * is treated as sticker, with request code 21. Image picks go through one of two launchers
 * registered at construction, chosen by API level, while onActivityResult handles codes 13 and 21
 * from startActivityForResult. Creating from a template is open only to premium users and runs a
 * loader job behind a modal progress dialog, and a back press in sticker mode also edits the
 * shared editor state.
 */
package cydetec.waeditor.wamaker.newadd.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import android.graphics.BitmapFactory;

import app.wallpaper.ui.TemplateFragment;
import app.wallpaper.ui.TemplatePagerAdapter;
import digitalclock.wallplive.dispaod.api.RetrofitInstance;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;
import app.wallpaper.ui.SecureRandomHolder;

import digitalclock.wallplive.dispaod.R;

import androidx.viewpager2.widget.ViewPager2;

import subscription.billing.BgStickerScrollListener;
import subscription.billing.BgStickerLoader;
import subscription.billing.CropResultListener;
import subscription.billing.TemplatesCallback;
import subscription.billing.BgStickerCancelListener;
import subscription.billing.BgStickerRefreshListener;

import app.wallpaper.callbacks.ContinueCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Objects;

import app.editor.actions.ActivityHolder;
import editor.LayerList;

import app.media.callbacks.MultiCallback;

import tasks.AsyncTaskRunner;

import wallpaper.cropping.ImageSource;

import cropper.ImageCropDialog;

import tabs.TabSelectedListener;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import cydetec.waeditor.wamaker.newadd.WAMainAPIRequest;
import cydetec.waeditor.wamaker.newadd.background.WABackgroundTemplatesModel;
import cydetec.waeditor.wamaker.newadd.sticker.WAStickerTemplatesModel;

import databinding.ActivityBgStickerChangeBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Screen that is the click listener for its own import and create buttons and holds the view state
 * that its helper listeners use, each of which is given this instance directly.
 */
public class WABgStickerChangeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Copied from the "category" extra in onCreate and compared case-insensitively against
     * "background" for loading, clicks and the title, so it must be non-null before loadTemplates
     * or a click runs.
     */
    public String category;
    /**
     * Request code remembered by pickImage on the pre-34 path; starts at 13, the background code.
     */
    public int pickRequestCode = 13;
    public Dialog loadingDialog;
    public int retryCount = 0;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Target crop aspect ratio, read from the "width" and "height" extras with 100 as the default,
     * so a missing pair gives a square 100:100 crop.
     */
    public int imageWidth, imageHeight;
    /**
     * Reset to false right before each background or sticker loader job is started from the create
     * button.
     */
    public boolean isLoading = false;
    /**
     * Set to this in onCreate and used as the Context for toasts, dialogs and the connectivity
     * service; it is null until onCreate runs.
     */
    public WABgStickerChangeActivity hostActivity;
    /**
     * -1 here, or a null selectedTemplateName, means nothing is selected, and the create button
     * refuses to continue while either holds its empty value.
     */
    public int selectedTemplateId = -1;
    public String selectedTemplateName = null;
    public String selectedTemplateUrl = null;
    public String selectedTemplateKey = null;
    public WABackgroundTemplatesModel selectedBackground;

    public WAStickerTemplatesModel selectedSticker;
    /**
     * Zero, so OR-ing it into the system UI flags in onCreate adds no bits.
     */
    public static final int DEFAULT_FLAG;
    public ActivityBgStickerChangeBinding binding;
    /**
     * Raw list, created empty in onCreate just before the first template load is started.
     */
    public ArrayList templateItems;
    public TemplatePagerAdapter pagerAdapter;
    public final ActivityResultLauncher<String[]> imagePickerLauncher;
    public final ContinueCallback backPressDelegate;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Activity result launchers must be registered before the activity reaches STARTED, so both
     * are created here and stored in final fields; their results go to the MultiCallback and
     * BgStickerLoader objects passed in, not to onActivityResult.
     */
    public WABgStickerChangeActivity() {
        backPressDelegate = new ContinueCallback((Object) this);
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new MultiCallback(this, 14));
        pickerMode = 0;
        mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new BgStickerLoader(this, 0));
        currentPage = 1;
        scrollOffset = 0;
    }

    /**
     * Returns the page fragment the pager is showing, or null when no fragment with that tag
     * exists yet or it is not a TemplateFragment.
     */
    public static TemplateFragment findCurrentFragment(WABgStickerChangeActivity activity) {
        // ViewPager2 tags its fragments as "f" + position
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + activity.binding.viewPager.getCurrentItem());
        return fragment instanceof TemplateFragment ? (TemplateFragment) fragment : null;
    }

    /**
     * Offline, meaning no connected active network, no capabilities, or no capability 16, it stops
     * a running shimmer, shows the no-internet panel if it was gone, hides the create button and
     * sends no request. Online, it clears both error panels, starts the shimmer and requests page
     * currentPage of the matching category, handing the refresh flag and a kind of 0 for
     * background or 1 for sticker to the TemplatesCallback that handles the reply.
     */
    public final void loadTemplates(boolean refresh) {
        // Uses hostActivity, so this method must not run before onCreate assigns it.
        ConnectivityManager connectivityManager = (ConnectivityManager) hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        NetworkCapabilities networkCapabilities = isConnected ? connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) : null;
        if (!isConnected || networkCapabilities == null || !networkCapabilities.hasCapability(16)) {
            // Only a running shimmer is hidden and stopped, so a repeated offline check leaves it
            // alone.
            if (binding.shimmerLayout.isShimmerStarted()) {
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.shimmerLayout.stopShimmer();
            }
            if (binding.clNoInternet.getVisibility() == View.GONE) {
                binding.clNoInternet.setVisibility(View.VISIBLE);
                binding.tvCreate.setVisibility(View.GONE);
                return;
            }
            return;
        }
        binding.tvCreate.setVisibility(View.VISIBLE);
        if (category.equalsIgnoreCase("background")) {
            if (binding.clNoInternet.getVisibility() == View.VISIBLE) {
                binding.clNoInternet.setVisibility(View.GONE);
            }
            if (binding.errorLayout.getVisibility() == View.VISIBLE) {
                binding.errorLayout.setVisibility(View.GONE);
            }
            if (binding.shimmerLayout.getVisibility() == View.GONE) {
                binding.shimmerLayout.setVisibility(View.VISIBLE);
            }
            binding.shimmerLayout.startShimmer();
            // The page number is sent as text, e.g. currentPage 2 becomes "2"; enqueue is
            // asynchronous and returns at once.
            RetrofitInstance.INSTANCE.getInstance().create(WAMainAPIRequest.class).repoBackgroundTemplate("", "showAllBackgroundCategory", this.currentPage + "").enqueue(new TemplatesCallback(this, refresh, 0));

        } else {
            if (binding.clNoInternet.getVisibility() == View.VISIBLE) {
                binding.clNoInternet.setVisibility(View.GONE);
            }
            if (binding.errorLayout.getVisibility() == View.VISIBLE) {
                binding.errorLayout.setVisibility(View.GONE);
            }
            if (binding.shimmerLayout.getVisibility() == View.GONE) {
                binding.shimmerLayout.setVisibility(View.VISIBLE);
            }
            binding.shimmerLayout.startShimmer();
            // Same request shape as the background branch but against the sticker endpoint, with
            // kind 1 for the callback.
            RetrofitInstance.INSTANCE.getInstance().create(WAMainAPIRequest.class).repoStickerTemplate("", "showAllStickerCategory", this.currentPage + "").enqueue(new TemplatesCallback(this, refresh, 1));
        }
    }

    /**
     * Converts the fixed value 240 in unit 1 to pixels with the current display metrics, so the
     * result scales with screen density.
     */
    public final int getPreviewDimenPx(int i) {
        return (int) TypedValue.applyDimension(1, 240, getResources().getDisplayMetrics());
    }


    /**
     * Only result code -1 with request 13 or 21 is acted on; any other combination is passed to
     * super and otherwise ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1) {
            if (requestCode == 13) {
                String copyUriToCache = copyUriToCache(intent.getData());
                // The full decode only confirms the copy is a readable image with positive width
                // and height; the bitmap is recycled straight away because only the file path is
                // passed on.
                Bitmap bitmap = BitmapFactory.decodeFile(copyUriToCache);
                if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    Toast.makeText(this.hostActivity, "Image not supported", Toast.LENGTH_SHORT).show();
                    return;
                }
                bitmap.recycle();
                ImageSource imageSource = new ImageSource();
                imageSource.setPath(copyUriToCache);
                // The crop dialog is given the imageWidth:imageHeight ratio, e.g. extras 1080 and
                // 1920 give a 1080:1920 frame, and its CropResultListener receives the copied
                // file's path.
                ImageCropDialog imageCropDialog = new ImageCropDialog(this, imageSource, null, 0, false, false, false, false, true);
                imageCropDialog.applyAspectRatio(this.imageWidth, this.imageHeight);
                imageCropDialog.listener = new CropResultListener(this, copyUriToCache, 0);
                imageCropDialog.show();
            } else if (requestCode == 21) {
                // Sticker imports skip cropping: the picked URI goes straight to the shared
                // MultiCallback instance and the screen closes.
                MultiCallback.getInstance().addGallerySticker(intent.getData());
                finish();
            }
        }
    }

    /**
     * With an "i" extra this is a plain back; in sticker mode it first removes the editor's
     * selected layer and pops two history entries.
     */
    @Override
    public final void onBackPressed() {
        if (getIntent().hasExtra("i")) {
            super.onBackPressed();
            return;
        }
        if (getIntent().hasExtra("category") && getIntent().getStringExtra("category").equals("sticker")) {
            // target is cast without a type check, so in sticker mode it must hold an
            // ActivityHolder or be null.
            ActivityHolder holder = (ActivityHolder) MultiCallback.getInstance().target;
            if (holder != null) {
                LayerList canvas = holder.activity.objectLayer;
                int selectedText = canvas.selectedTextId;
                // -1 means no selection; at most one layer is removed per back press, a selected
                // text taking priority over a selected shape.
                if (selectedText != -1) {
                    canvas.removeText(selectedText, true);
                } else {
                    int selectedShape = canvas.selectedShapeId;
                    if (selectedShape != -1) {
                        canvas.removeShape(selectedShape, true);
                    }
                }
            }
            // Both pops run whether or not a holder existed or a layer was removed.
            MainActivity.historyStack.pop();
            MainActivity.historyStack.pop();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The import button sends 13 for backgrounds and 21 for stickers, the same codes
        // onActivityResult branches on.
        if (view.getId() == R.id.img_creation) {
            if (category.equalsIgnoreCase("background")) {
                pickImage(13);
            } else {
                pickImage(21);
            }

        } else if (view.getId() == R.id.tv_create) {
            // Premium status is read fresh on each click; non-premium users are sent to
            // SubscriptionActivity instead.
            if (UtilSharedPreference.getInstance(this).isPremium()) {
                if (this.selectedTemplateName == null || this.selectedTemplateId == -1) {
                    if (category.equalsIgnoreCase("background")) {
                        Toast.makeText(hostActivity, "Background not selected.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(hostActivity, "Sticker not selected.", Toast.LENGTH_SHORT).show();

                    }

                    return;
                }
                // Modal progress dialog that neither touch nor back can dismiss, leaving its
                // cancel button as the way out; progressText and progressBar are kept in fields so
                // other code can update them.
                this.loadingDialog = new Dialog(this.hostActivity, R.style.DialogTheme);
                this.loadingDialog.setContentView(R.layout.wa_dialog_box);
                this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                this.loadingDialog.setCancelable(false);
                this.loadingDialog.setCanceledOnTouchOutside(false);
                this.progressText = (TextView) this.loadingDialog.findViewById(R.id.progress_text);
                this.progressBar = (ProgressBar) this.loadingDialog.findViewById(R.id.progressbar);
                this.progressText.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_semibold));

                this.loadingDialog.findViewById(R.id.cancel).setOnClickListener(new BgStickerCancelListener(this, 0));
                // Loader mode 1 is used for backgrounds and mode 2 for stickers, each run through
                // AsyncTaskRunner.
                if (category.equalsIgnoreCase("background")) {
                    this.isLoading = false;
                    AsyncTaskRunner.execute(new BgStickerLoader(this, 1));
                } else {
                    this.isLoading = false;
                    AsyncTaskRunner.execute(new BgStickerLoader(this, 2));
                }
            } else {
                startActivity(new Intent(this, SubscriptionActivity.class));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityBgStickerChangeBinding.inflate(getLayoutInflater());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Sets window flag 1024 and a set of system UI flags that includes hidden navigation and
        // stable layout before the content view is set.
        getWindow().setFlags(1024, 1024);
        getWindow().getDecorView().setSystemUiVisibility(DEFAULT_FLAG | 4 |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | 1024
                | 512
                | 4096);

        setContentView(binding.getRoot());
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));

        // A native ad is requested on every create; onResume hides its container for premium
        // users.
        AdsHelper.loadNativeAd(this, this, (FrameLayout)findViewById(R.id.fl_ads), false);
        // Assigned before loadTemplates runs at the end of onCreate, which needs it for the
        // connectivity service.
        this.hostActivity = this;
        this.category = getIntent().getStringExtra("category");
        this.imageWidth = getIntent().getIntExtra("width", 100);
        this.imageHeight = getIntent().getIntExtra("height", 100);


        Toolbar toolbar = binding.toolbar;
        AppCompatDelegate appCompatDelegate = getDelegate();
        // The layout's toolbar replaces the default action bar hidden above; requireNonNull fails
        // fast if it was not installed.
        appCompatDelegate.setSupportActionBar(toolbar);
        ActionBar appCompatActionBar = getSupportActionBar();
        Objects.requireNonNull(appCompatActionBar);
        appCompatActionBar.setDisplayShowTitleEnabled(false);
        if (category.equalsIgnoreCase("background")) {
            this.binding.tvTitle.setText("Background");
        } else {
            this.binding.tvTitle.setText("Sticker");
        }
        this.binding.imgCreation.setOnClickListener(this);
        this.binding.tvCreate.setOnClickListener(this);
        this.binding.ivBack.setOnClickListener(new BgStickerCancelListener(this, 1));
        // A page shown by swiping selects its category tab.
        this.binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
            }
        });
        this.binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, 1));
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // The listener receives the display size as measured once here.
        this.binding.tabLayout.getViewTreeObserver().addOnScrollChangedListener(new BgStickerScrollListener(this, point));
        // The no-internet retry button and the error panel's refresh text get the same listener
        // class, told apart by 0 and 1.
        this.binding.btnInternetRetry.setOnClickListener(new BgStickerRefreshListener(this, 0));
        this.binding.txtRefresh.setOnClickListener(new BgStickerRefreshListener(this, 1));
        this.templateItems = new ArrayList();
        // The first load passes refresh true and asks for currentPage, which starts at 1.
        loadTemplates(true);


    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The item with id 16908332 runs the same back logic as the system back key, and the event
        // is still passed to super.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Checked on every resume so the ad container is hidden as soon as premium becomes active,
        // for example after returning from the subscription screen.
        if (UtilSharedPreference.getInstance(this).isPremium()) {
            findViewById(R.id.fl_ads).setVisibility(View.GONE);
        }
    }

    /**
     * Photo picker launcher used on API 34 and above.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> mediaPickerLauncher;

    /**
     * Request code recorded by pickImage on the API 34+ path; 0 until an image is picked there.
     */
    public int pickerMode = 0;

    /**
     * Picks one image with the system photo picker on API 34+ or the document picker below,
     * storing the code in pickerMode or pickRequestCode respectively; results arrive at the
     * callbacks registered in the constructor.
     */
    public final void pickImage(int requestCode) {

        if (Build.VERSION.SDK_INT >= 34) {

            pickerMode = requestCode;
            mediaPickerLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());

        } else {
            pickRequestCode = requestCode;
            Log.e("pickGallery", "pickGalleryImage: " + pickRequestCode);
            imagePickerLauncher.launch(new String[]{"image/*"});
        }
    }

    /**
     * Page number sent to the template API, starting at 1.
     */
    public int currentPage = 1;


    public int scrollOffset = 0;

    public int selectedIndex;


    @Override
    public final void startActivityForResult(Intent intent, int i10) {
        intent.putExtra("requestCode", i10);
        super.startActivityForResult(intent, i10);
    }

    /**
     * Copies the picked content into a new file named "imported" plus four random characters under
     * filesDir/assets/<name of the "json" extra's file>/res and returns its path. The "json" extra
     * must be present, since new File with a null path throws before any copying. If the copy loop
     * fails it returns null; if opening a stream fails, the path of the created, possibly empty
     * file is still returned.
     */
    public final String copyUriToCache(Uri uri) {
        File file;

        Context context = getApplicationContext();
        Log.e("saveUriToFile", "saveUriToFile--11--: " +  getIntent().getStringExtra("json"));
        Context context1 = hostActivity;

        SecureRandom random = SecureRandomHolder.random;
        String LETTERS = "abcdefghijklmnopqrstuvwxyz";
        String NUMBERS = "0123456789";
        // Ten digits plus 26 upper-case and 26 lower-case letters give 62 symbols, so the
        // four-character suffix has 62^4 = 14,776,336 possible values, e.g. "imported7aQz".
        String ALPHA_NUMERIC = new StringBuilder().append(NUMBERS).append(LETTERS .toUpperCase()).append(LETTERS).toString();
        StringBuilder sb = new StringBuilder(4);
        for (int i = 0; i < 4; i++) {
            int index = random.nextInt(ALPHA_NUMERIC.length());
            char randomChar = ALPHA_NUMERIC.charAt(index);
            sb.append(randomChar);
        }

        String filenameNew = "imported"+sb.toString() ;
        // Only the last name component of the json path is used, e.g. a path ending in "/t1.json"
        // gives the folder assets/t1.json/res.
        File fJson = new File(getIntent().getStringExtra("json"));
        String jsonName = fJson.getName();
        Log.e("getCacheFileNew", "getCacheFileNew: " + filenameNew + "__" +jsonName);



        File file1 = new File(context1.getFilesDir(), "assets");
        // Both directory calls create missing parents; an IOException from createNewFile is
        // ignored, and the FileOutputStream below creates the file itself if it still does not
        // exist.
        if (!file1.exists()) {
            file1.mkdirs();
        }
        Log.e("getCacheFileNew", "getCacheFileNew: " + file1.getAbsolutePath());
        File file2 = new File(file1.getAbsolutePath() +"/"+ jsonName+"/res");
        Log.e("getCacheFileNew", "getCacheFileNew: " + file2.getAbsolutePath());
        file2.mkdirs();
        file = new File(file2, filenameNew);
        try {
            file.createNewFile();

        } catch (IOException e) {
        }
        Log.e("saveUriToFile", "saveUriToFile: " + file.getAbsolutePath());

        try {
            InputStream fileOutputStream2 = context.getContentResolver().openInputStream(uri);
            InputStream fileOutputStream1 = null;
            // When the resolver returns no stream the buffered wrapper stays null, so the first
            // read throws, the inner catch runs and the method returns null.
            if (fileOutputStream2 != null) {
                 fileOutputStream1 = new BufferedInputStream(fileOutputStream2);
            }
            OutputStream fileOutputStream3 = new BufferedOutputStream(new FileOutputStream(file, false));
            try {
                try {
                    // Copies in 1 KB chunks until read returns -1; e.g. a 2,500-byte image takes
                    // reads of 1024, 1024 and 452 bytes.
                    byte[] bArr = new byte[1024];
                    int count = fileOutputStream1.read(bArr);
                    while (count != -1) {
                        fileOutputStream3.write(bArr, 0, count);
                        count = fileOutputStream1.read(bArr);
                    }
                    // Closing the buffered output flushes its last partial buffer to the file
                    // before the path is returned.
                    fileOutputStream3.close();
                    if (fileOutputStream2 != null) {
                        fileOutputStream2.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    fileOutputStream3.close();
                    if (fileOutputStream2 != null) {
                        fileOutputStream2.close();
                    }
                    // A null file makes the method return null rather than the path of a partial
                    // copy.
                    file = null;
                }
            } catch (Throwable th) {
                fileOutputStream3.close();
                if (fileOutputStream2 != null) {
                    fileOutputStream2.close();
                }
                throw th;
            }
        } catch (Throwable th2) {
            // failures while opening or closing the streams are ignored; the created file is kept
        }
        if (file != null) {
            return file.getPath();
        }
        return null;
    }
}
