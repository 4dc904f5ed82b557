/*
 * Shows two horizontal lists of prebuilt wallpaper clock themes, one digital and one emoji, and
 * sends taps on them or on four buttons to the preview, editor, saved-creations and settings
 * screens. On the first launch recorded in preferences, two TaskRunner tasks seed the store
 * through the view model: eleven digital themes numbered 1 to 11 and ten emoji themes numbered 71
 * to 80. Two LiveData observers rebuild each list whenever its stored rows change. Each list's
 * one-based theme number becomes a zero-based index for highlighting and scrolling. All buttons
 * share one one-second click debounce, and most navigation is followed by an interstitial ad call.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import digitalclock.wallplive.dispaod.Adapters.PreDigitalClockWallpaperThemesAdapter;
import digitalclock.wallplive.dispaod.Adapters.PreEmojiClockWallpaperThemesAdapter;
import digitalclock.wallplive.dispaod.Classes.BaseTask;
import digitalclock.wallplive.dispaod.Classes.TaskRunner;
import digitalclock.wallplive.dispaod.Enums.Clock_Enum;
import digitalclock.wallplive.dispaod.Fragments.Bottomsheet_newclockFragment;
import digitalclock.wallplive.dispaod.Interfaces.PreDclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.PreemojiclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;
import digitalclock.wallplive.dispaod.ViewModels.AddClockViewModel;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;
import digitalclock.wallplive.dispaod.databinding.ActivityMainWallpaperclockBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click handler for its own buttons and as the position listener for both theme
 * adapters. The adapters call back with an index into adapter_themeList or adapter_themeListemoji.
 */
public class Main_wallpaper_clock_Activity extends AppCompatActivity implements View.OnClickListener, PreemojiclockThemesPositionListener, PreDclockThemesPositionListener {

    ActivityMainWallpaperclockBinding binding;
    /**
     * Time of the last accepted button click, in SystemClock.elapsedRealtime milliseconds. One
     * value is shared by all four buttons, so an accepted tap on any button blocks taps on every
     * other button for the next second.
     */
    public long mLastClickTime = 0;
    SharedPreferences.Editor ed;
    SharedPreferences.Editor edpre;
    SharedPreferences prefs;
    SharedPreferences prefs_preDigital;
    /**
     * One-based number of the saved digital theme. settingDigitalThemeData subtracts 1 from it, so
     * the default 1 selects and scrolls to adapter index 0.
     */
    public int default_themepostion = 1;
    /**
     * Emoji themes are numbered from 71, so this default maps to index 0 in settingEmojiThemeData.
     * Unlike the digital value, this class never reads it from preferences.
     */
    public int default_emojithemepostion = 71;
    /**
     * Null until isFirstTime first reads the preference. After that it caches the answer for the
     * life of this activity instance.
     */
    private Boolean firstTime = null;
    /**
     * Kept as a field so the delayed Runnable in the settings branch can dismiss the same dialog
     * it showed.
     */
    Dialog dialogTransparent;
    /**
     * All three are fetched from the same ViewModelProvider owner with the same class and no key,
     * so they resolve to one shared AddClockViewModel instance. Inserts through clockViewModel and
     * observation through clockViewModelEmoji therefore reach the same object.
     */
    AddClockViewModel clockViewModel, clockViewModel2, clockViewModelEmoji;
    /**
     * Latest list delivered by the digital LiveData. Theme clicks index into it, so it has to hold
     * the same rows the digital adapter was built from.
     */
    private List<Model_DigitalClock> adapter_themeList;
    /**
     * Latest list delivered by the emoji LiveData. onPreemojiclockThemeClick indexes into it with
     * the emoji adapter's positions.
     */
    private List<Model_DigitalClock> adapter_themeListemoji;
    PreDigitalClockWallpaperThemesAdapter digitalClockThemesAdapter;
    PreEmojiClockWallpaperThemesAdapter emojiClockThemesAdapter;
    Bottomsheet_newclockFragment bottomsheet_newclockFragment;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as content before the ad load, the tasks and the
        // observers touch its views.
        binding = ActivityMainWallpaperclockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The placeholder is looked up with findViewById rather than through the binding. This
        // works only because setContentView has already attached the inflated layout.
        AdsHelper.loadNativeAd(this, this, (FrameLayout) findViewById(R.id.fl_native_small_placeholder), false);
        // Mode 0 equals Context.MODE_PRIVATE. Two separate preference files are opened, and only
        // the pre-digital file's theme key is read below.
        prefs = getApplicationContext().getSharedPreferences
                ("AOD_PREFERENCENAME_DIGITAL", 0);
        prefs_preDigital = getApplicationContext().getSharedPreferences
                ("AOD_PREDIGITALPREFERENCENAME", 0);
        ed = prefs.edit();
        edpre = prefs_preDigital.edit();
        // When the key exists, its stored int becomes the digital theme number. Otherwise the
        // value stays 1, so a fresh install highlights the first digital theme.
        if (prefs_preDigital.contains("AOD_KEY_THEME")) {
            default_themepostion = prefs_preDigital.getInt("AOD_KEY_THEME", 1);
            Log.e("Preferencevalues", "themeposition if " + default_themepostion);
        } else {
            default_themepostion = 1;
        }


        // Click handlers are attached before the view models are fetched because the buttons do
        // not depend on the theme lists.
        initClickListeners();
        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        clockViewModel2 = new ViewModelProvider(this).get(AddClockViewModel.class);
        clockViewModelEmoji = new ViewModelProvider(this).get(AddClockViewModel.class);
        // Seed the built-in themes only on the first launch
        if (isFirstTime()) {
            Log.e("dfgdd", "onCreate: ");
            // The two tasks are started one after the other with no ordering between them, so the
            // digital and emoji seeds may finish in either order. Each task toggles only its own
            // progress bar and list container.
            new TaskRunner().executeAsync(new NetworkTask(this));
            new TaskRunner().executeAsync(new NetworkTaskemoji(this));
        }
        // The observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is started and is removed on destroy. Each emission replaces the stored list
        // and rebuilds the digital adapter. An empty list leaves the progress bar and container in
        // whatever state they already had, for example the loading state set by the seed task.
        clockViewModel.getAllOriginalSpeedDataWall().observe(Main_wallpaper_clock_Activity.this, new Observer<List<Model_DigitalClock>>() {
            @Override
            public void onChanged(List<Model_DigitalClock> internetSpeeds) {
                adapter_themeList = new ArrayList<>();
                // The field ends up pointing at the exact list LiveData delivered, so the adapter
                // and the click handler read the same instance.
                adapter_themeList = internetSpeeds;
                Log.e("edtgedtet", "onChanged: " + internetSpeeds.size());
                if (adapter_themeList.size() > 0) {
                    Log.e("edtgedtet", "onChanged: ");
                    settingDigitalThemeData();
                }
            }
        });
        // Follows the same pattern for the emoji query. The emoji adapter is rebuilt only when the
        // delivered list has at least one row.
        clockViewModelEmoji.getAllOriginalEmojiDataWall().observe(Main_wallpaper_clock_Activity.this, new Observer<List<Model_DigitalClock>>() {
            @Override
            public void onChanged(List<Model_DigitalClock> internetSpeeds) {
                adapter_themeListemoji = new ArrayList<>();
                adapter_themeListemoji = internetSpeeds;
                if (adapter_themeListemoji.size() > 0) {
                    Log.e("edtgedtet", "onChanged: ");
                    settingEmojiThemeData();
                }
            }
        });


    }

    /**
     * Registers this activity as the click handler for the four action views. onClick then tells
     * them apart by view id.
     */
    private void initClickListeners() {
        binding.customdesign.setOnClickListener(this);
        binding.setting.setOnClickListener(this);
        binding.backbtn.setOnClickListener(this);
        binding.myCreation.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Each branch drops the click if fewer than 1000 ms have passed since the last accepted
        // one, then records the new time before acting. For example, with the last click accepted
        // at 5000 ms, a tap at 5800 ms gives 800 < 1000 and is ignored, while a tap at 6000 ms
        // gives 1000 and goes through.
        switch (view.getId()) {
            case R.id.backbtn: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            }
            break;
            case R.id.myCreation: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                startActivity(new Intent(this, CreationWallpaperActivity.class));
                // The ad call comes after startActivity, so the creations screen is launched
                // whether or not an interstitial appears.
                AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(this);
            }
            break;

            case R.id.customdesign: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // A new bottom sheet is created on each accepted tap. The field holds the latest
                // one so both listener callbacks can dismiss it.
                bottomsheet_newclockFragment = new Bottomsheet_newclockFragment(true);
                bottomsheet_newclockFragment.setOnTextEditorListener(new Bottomsheet_newclockFragment.StickerEditor() {
                    @Override
                    public void onCancel() {
                        bottomsheet_newclockFragment.dismiss();
                    }

                    @Override
                    public void onClickonbtn(Clock_Enum cn) {
                        // Builds a starter digital model numbered 1 with the first font path, no
                        // background, sticker or emoji path, and the date pattern "dd MMM yyyy",
                        // then passes it to the editor under INTENT_MODEL_FOR_DIGITALAODEDITOR. It
                        // uses the constructor without the trailing boolean that the seed tasks
                        // pass.
                        if (Clock_Enum.DIGITAL_WALLPAPER.equals(cn)) {
                            Model_DigitalClock model_digitalClock = new Model_DigitalClock(1, 1, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock01), CommonUtils.getFontStylePath(
                                    Main_wallpaper_clock_Activity.this).get(0), null, null, null, 0, true, null, "dd MMM yyyy");
                            Intent intent = new Intent(Main_wallpaper_clock_Activity.this, DigitalWallpaperClockActivity.class);
                            intent.putExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR", model_digitalClock);
                            startActivity(intent);
                            AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(Main_wallpaper_clock_Activity.this);
                        } else if (Clock_Enum.EMOI_WALLPAPER.equals(cn)) {
                            Model_DigitalClock model_digitalClock = new Model_DigitalClock(71, 71, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock01), CommonUtils.getFontStylePath(
                                    Main_wallpaper_clock_Activity.this).get(0), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(0), "dd MMM yyyy");
                            Intent intent = new Intent(Main_wallpaper_clock_Activity.this, EmojiWallpaperClockActivity.class);
                            intent.putExtra("INTENT_MODEL_FOR_DIGITALAODEDITOR", model_digitalClock);
                            intent.putExtra("INTENT_EMOJI_FROMCREATENEW", true);
                            startActivity(intent);
                            AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(Main_wallpaper_clock_Activity.this);
                        }
                        Log.e("ghghg", "onClickonbtn: " + cn.toString());
                        // Dismissal runs after either branch, and also for any other Clock_Enum
                        // value, so the sheet closes even when no editor is started.
                        if (bottomsheet_newclockFragment != null) {
                            bottomsheet_newclockFragment.dismiss();
                        }
                    }
                });
                bottomsheet_newclockFragment.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
            break;
            case R.id.setting: {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Shows a full-screen, non-cancelable dialog with a transparent background for 500
                // ms before opening settings. Because setCancelable(false) is set, Back cannot
                // close the dialog during that delay, and the covering window receives touches
                // meanwhile.
                dialogTransparent = new Dialog(this, android.R.style.Theme_Black);
                View viewTransparent = LayoutInflater.from(this).inflate(R.layout.layout_remove_border, null);
                dialogTransparent.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogTransparent.getWindow().setBackgroundDrawableResource(R.color.transparent1);
                dialogTransparent.setContentView(viewTransparent);
                dialogTransparent.setCancelable(false);
                dialogTransparent.show();
                // The no-argument Handler binds to the current thread's looper, which is the main
                // thread inside onClick. The Runnable dismisses the dialog before starting
                // SettingsActivity and then makes the ad call.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        dialogTransparent.dismiss();
                        startActivity(new Intent(Main_wallpaper_clock_Activity.this, SettingsActivity.class));
                        AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(Main_wallpaper_clock_Activity.this);
                    }
                }, 500);

            }
            break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Seeds the digital themes on first launch. setUiForLoading hides the digital list and shows
     * its progress bar, call inserts the rows, and setDataAfterLoading restores the list before
     * handing off to BaseTask.
     */
    public class NetworkTask extends BaseTask {
        Context c1;

        public NetworkTask() {
        }

        public NetworkTask(Context c1) {
            this.c1 = c1;
        }

        @Override
        public void setUiForLoading() {
            Log.e("Image_list", "setUiForLoading: ");
            binding.progressbar.setVisibility(View.VISIBLE);
            binding.llBgthemes.setVisibility(View.GONE);
            //This method is called before this object is executed.
        }

        /**
         * Inserts eleven digital models numbered 1 through 11 in their first two arguments. Each
         * has background color 0, a text color resource, a font and a background image picked by
         * fixed index, a date pattern and a trailing true. Each get(n) needs its list to have at
         * least n + 1 entries; the highest indices used are 34 for fonts and 23 for backgrounds.
         */
        @Override
        public Void call() {
            Log.e("Image_list", "call: ");

            Model_DigitalClock model_digitalClock = new Model_DigitalClock(1, 1,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock02), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(16),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(6), null, null, 0, true, null, "EEE, dd MMMM", true);
            clockViewModel.insert(model_digitalClock);
            Model_DigitalClock model_digitalClock2 = new Model_DigitalClock(2, 2,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock1), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(17),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(7), null, null, 0, true, null, "dd/MMM/yyyy", true);
            clockViewModel.insert(model_digitalClock2);
            Model_DigitalClock model_digitalClock3 = new Model_DigitalClock(3, 3,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock1), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(18),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(8), null, null, 0, true, null, "EEEE dd, MMM", true);
            clockViewModel.insert(model_digitalClock3);
            Model_DigitalClock model_digitalClock4 = new Model_DigitalClock(4, 4,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock21), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(19),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(9), null, null, 0, true, null, "dd/MM/yyyy", true);
            clockViewModel.insert(model_digitalClock4);
            Model_DigitalClock model_digitalClock5 = new Model_DigitalClock(5, 5,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock1), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(20),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(10), null, null, 0, true, null, "dd-MMM-yyyy", true);
            clockViewModel.insert(model_digitalClock5);
            Model_DigitalClock model_digitalClock6 = new Model_DigitalClock(6, 6,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock1), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(21),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(11), null, null, 0, true, null, "dd MMMM yyyy", true);
            clockViewModel.insert(model_digitalClock6);
            Model_DigitalClock model_digitalClock7 = new Model_DigitalClock(7, 7,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock1), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(22),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(12), null, null, 0, true, null, "dd/MM/yyyy", true);
            clockViewModel.insert(model_digitalClock7);


            // The variable names skip numbers, but the theme numbers continue 8, 9, 10 and 11
            // without gaps.
            Model_DigitalClock model_digitalClock10 = new Model_DigitalClock(8, 8,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock22), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(3),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(13), null, null, 0, true, null, "dd MMM yyyy", true);
            clockViewModel.insert(model_digitalClock10);

            Model_DigitalClock model_digitalClock12 = new Model_DigitalClock(9, 9,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock29), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(31),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(21), null, null, 0, true, null, "EEE, MMM dd", true);
            clockViewModel.insert(model_digitalClock12);
            Log.e("yry", "call: ");
            Model_DigitalClock model_digitalClock15 = new Model_DigitalClock(10, 10,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock1), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(34),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(22), null, null, 0, true, null, "EEE, MMM dd", true);
            clockViewModel.insert(model_digitalClock15);
            Model_DigitalClock model_digitalClock16 = new Model_DigitalClock(11, 11,
                    0, ContextCompat.getColor(Main_wallpaper_clock_Activity.this,
                    R.color.dclock1), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(33),
                    CommonUtils.getBgPath(Main_wallpaper_clock_Activity.this).get(23), null, null, 0, true, null, "EEE, MMM dd", true);
            clockViewModel.insert(model_digitalClock16);


            return null;
        }

        /**
         * Hides the digital progress bar and shows the list container again. The observer may
         * already have done this through settingDigitalThemeData once the inserted rows arrived.
         */
        @Override
        public void setDataAfterLoading(Object result) {
            binding.progressbar.setVisibility(View.GONE);
            binding.llBgthemes.setVisibility(View.VISIBLE);
            Log.e("Image_list", "setDataAfterLoading: ");
            super.setDataAfterLoading(result);
        }
    }

    /**
     * Seeds the emoji themes on first launch and toggles the emoji progress bar and container
     * instead of the digital ones.
     */
    public class NetworkTaskemoji extends BaseTask {
        Context c1;

        public NetworkTaskemoji() {
        }

        public NetworkTaskemoji(Context c1) {
            this.c1 = c1;
        }

        @Override
        public void setUiForLoading() {
            Log.e("Image_list", "setUiForLoading: ");
            binding.progressbaremoji.setVisibility(View.VISIBLE);
            binding.llEmojithemes.setVisibility(View.GONE);
            //This method is called before this object is executed.
        }

        /**
         * Inserts ten emoji models numbered 71 through 80. Each uses the bg_dclock1 color and no
         * background image, with fonts at indices 23 to 30, 37 and 38 and emoji paths at indices 8
         * to 15, 18 and 19. That requires at least 39 font entries and 20 emoji entries. It
         * inserts through clockViewModel, the same shared instance the emoji observer watches.
         */
        @Override
        public Void call() {
            Log.e("Image_list", "call: ");
            Model_DigitalClock model_digitalClock1 = new Model_DigitalClock(71, 71, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock24), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(23), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(8), "EEEE, dd MMM", true);
            clockViewModel.insert(model_digitalClock1);
            Model_DigitalClock model_digitalClock2 = new Model_DigitalClock(72, 72, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock25), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(24), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(9), "EEE, dd MMM", true);
            clockViewModel.insert(model_digitalClock2);
            Model_DigitalClock model_digitalClock3 = new Model_DigitalClock(73, 73, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock26), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(25), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(10), "EEE, dd MMMM", true);
            clockViewModel.insert(model_digitalClock3);
            Model_DigitalClock model_digitalClock4 = new Model_DigitalClock(74, 74, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock27), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(26), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(11), "dd MMM---yyyy", true);
            clockViewModel.insert(model_digitalClock4);
            Model_DigitalClock model_digitalClock5 = new Model_DigitalClock(75, 75, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock28), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(27), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(12), "dd/MM/yyyy", true);
            clockViewModel.insert(model_digitalClock5);
            Model_DigitalClock model_digitalClock6 = new Model_DigitalClock(76, 76, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock29), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(28), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(13), "EEE.dd MMMM", true);
            clockViewModel.insert(model_digitalClock6);
            Model_DigitalClock model_digitalClock7 = new Model_DigitalClock(77, 77, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock30), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(29), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(14), "dd/MMM/yyyy", true);
            clockViewModel.insert(model_digitalClock7);
            Model_DigitalClock model_digitalClock8 = new Model_DigitalClock(78, 78, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock31), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(30), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(15), "EEEE. dd MMM", true);
            clockViewModel.insert(model_digitalClock8);
            Model_DigitalClock model_digitalClock11 = new Model_DigitalClock(79, 79, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock33), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(37), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(18), "dd/MM/yyyy", true);
            clockViewModel.insert(model_digitalClock11);
            Model_DigitalClock model_digitalClock12 = new Model_DigitalClock(80, 80, ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.bg_dclock1), ContextCompat.getColor(Main_wallpaper_clock_Activity.this, R.color.dclock34), CommonUtils.getFontStylePath(
                    Main_wallpaper_clock_Activity.this).get(38), null, null, null, 0, true, CommonUtils.getEmojiPath(Main_wallpaper_clock_Activity.this).get(19), "EEEE---MMMM dd", true);
            clockViewModel.insert(model_digitalClock12);


            return null;
        }

        /**
         * Shows the emoji list container again whether or not the emoji observer has already
         * rebuilt the adapter.
         */
        @Override
        public void setDataAfterLoading(Object result) {
            binding.progressbaremoji.setVisibility(View.GONE);
            binding.llEmojithemes.setVisibility(View.VISIBLE);
            Log.e("Image_list", "setDataAfterLoading: ");
            super.setDataAfterLoading(result);
        }
    }

    /**
     * Called by the digital observer on each non-empty emission. It builds a fresh adapter and a
     * fresh horizontal layout manager every time, so each data change scrolls back to the saved
     * theme. The selected index is default_themepostion minus 1; for example, saved theme 4 gives
     * index 3, which is passed both as the adapter's selection and as the scroll target.
     */
    public void settingDigitalThemeData() {
        Log.e("edtgedtet", "onBindViewHolder: " + adapter_themeList.size());
        binding.progressbar.setVisibility(View.GONE);
        binding.llBgthemes.setVisibility(View.VISIBLE);
        digitalClockThemesAdapter = new PreDigitalClockWallpaperThemesAdapter(this, default_themepostion - 1, adapter_themeList, Main_wallpaper_clock_Activity.this, false, false);

        binding.recyclerViewDigitalclocks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The layout manager has to be set before this line, or getLayoutManager would return null
        // here.
        binding.recyclerViewDigitalclocks.getLayoutManager().scrollToPosition(default_themepostion - 1);
        binding.recyclerViewDigitalclocks.setAdapter(digitalClockThemesAdapter);
        digitalClockThemesAdapter.notifyDataSetChanged();
    }

    /**
     * Mirrors settingDigitalThemeData for the emoji list. The index is default_emojithemepostion
     * minus 71, which is 0 unless the field is changed from outside this class, so the first emoji
     * theme is highlighted and scrolled to.
     */
    public void settingEmojiThemeData() {
        binding.progressbaremoji.setVisibility(View.GONE);
        binding.llEmojithemes.setVisibility(View.VISIBLE);
        emojiClockThemesAdapter = new PreEmojiClockWallpaperThemesAdapter(this, default_emojithemepostion - 71, adapter_themeListemoji, Main_wallpaper_clock_Activity.this, false, false);

        binding.recyclerViewEmojiclocks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerViewEmojiclocks.getLayoutManager().scrollToPosition(default_emojithemepostion - 71);
        binding.recyclerViewEmojiclocks.setAdapter(emojiClockThemesAdapter);
        emojiClockThemesAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter's position indexes adapter_themeList directly, so it has to be within that
     * list's current size. The whole model is placed in the intent, which putExtra accepts only
     * for a Parcelable or Serializable value.
     */
    @Override
    public void onPreDclockThemeClick(int position) {
        Log.e("cggcgcggcg", "onPreemojiclockThemeClick:1 " + adapter_themeList.get(position).getD_themeposition());
        Intent intent = new Intent(this, PreviewWallpaper.class);
        intent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", adapter_themeList.get(position));
        startActivity(intent);
        AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(this);
    }

    /**
     * Uses the same extra key as the digital preview, so PreviewWallpaper receives either kind of
     * theme under INTENT_MODEL_FOR_PREVIEWAOD.
     */
    @Override
    public void onPreemojiclockThemeClick(int position) {
        Intent intent = new Intent(this, PreviewWallpaper.class);
        Log.e("cggcgcggcg", "onPreemojiclockThemeClick: " + adapter_themeListemoji.get(position).getD_themeposition());
        intent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", adapter_themeListemoji.get(position));
        startActivity(intent);
        AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(this);

    }

    /**
     * Reads firstTime_wall from the first_time_wall file, with a default of true so a missing key
     * counts as a first launch. When the value is true, false is written at once with commit,
     * which writes synchronously. This instance keeps returning the cached true, while any later
     * instance reads false. For example, on install it returns true and seeding runs; after a
     * recreate, the new instance reads false and seeds nothing.
     */
    private boolean isFirstTime() {
        if (firstTime == null) {
            Log.e("edtgedtet", "isFirstTime: ");
            SharedPreferences preferences = getSharedPreferences("first_time_wall", Context.MODE_PRIVATE);
            firstTime = preferences.getBoolean("firstTime_wall", true);
            if (firstTime) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("firstTime_wall", false);
                editor.commit();
            }
        }
        return firstTime;
    }
}
