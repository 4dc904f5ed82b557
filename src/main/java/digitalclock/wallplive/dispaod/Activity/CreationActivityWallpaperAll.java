/*
 * Shows a three-column grid of saved creations of one kind: digital clock themes when the integer
 * extra "GOTOSEEALL" is 1 or absent, and emoji clock themes when it is 2. The matching view-model
 * list is observed. Each delivery replaces that list field and rebuilds the adapter through
 * settingDigitalThemeData or settingEmojiThemeData, which then call toggleClick to switch between
 * the grid and the empty-state layout. Tapping an item opens PreviewWallpaper for a result with
 * request code 22 or 23. onActivityResult uses that code to close this screen when the preview of
 * its only item comes back cancelled, and onResume repeats the onCreate data setup.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import digitalclock.wallplive.dispaod.Adapters.PreDigitalClockWallpaperThemesAdapter;
import digitalclock.wallplive.dispaod.Adapters.PreEmojiClockWallpaperThemesAdapter;
import digitalclock.wallplive.dispaod.Interfaces.PreDclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.PreemojiclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_wallpaper_digital;
import digitalclock.wallplive.dispaod.Models.Viewmodel_wallpaper_emoji;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.ViewModels.AddClockViewModel;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;
import digitalclock.wallplive.dispaod.databinding.ActivityCreationAllBinding;

import java.util.ArrayList;
import java.util.List;

public class CreationActivityWallpaperAll extends AppCompatActivity implements PreDclockThemesPositionListener, PreemojiclockThemesPositionListener {
    ActivityCreationAllBinding binding;
    public AddClockViewModel clockViewModel;
    /**
     * Both view-model fields are fetched from the same ViewModelProvider owner with the same
     * class, so they refer to one AddClockViewModel instance.
     */
    public AddClockViewModel clockViewModelemoji;
    PreDigitalClockWallpaperThemesAdapter digitalClockThemesAdapter;
    PreEmojiClockWallpaperThemesAdapter emojiClockThemesAdapter;
    private List<Model_DigitalClock> adapter_emojilist;
    private List<Model_DigitalClock> adapter_themeList;
    /**
     * Digital theme positions are 1-based, so subtracting 1 gives the selected adapter index; the
     * default of 1 selects index 0.
     */
    public int default_themepostion = 1;
    /**
     * Emoji theme positions start at 71, so subtracting 71 turns this default into index 0.
     */
    public int default_themeemojipostion = 71;
    /**
     * Time of the last accepted back tap, in SystemClock.elapsedRealtime milliseconds, used for a
     * 1000 ms debounce.
     */
    public long mLastClickTime = 0;
    public final int MAX_BUNDLE_SIZE = 300;
    int seeall = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCreationAllBinding inflate = ActivityCreationAllBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        AdsHelper.loadNativeAd(this, this, (FrameLayout) findViewById(R.id.fl_native_small_placeholder), false);
        this.clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        this.clockViewModelemoji = new ViewModelProvider(this).get(AddClockViewModel.class);
        this.adapter_themeList = new ArrayList<>();
        this.adapter_emojilist = new ArrayList<>();
        // Any extra value other than 1 or 2 registers no observer, so both lists stay empty and
        // toggleClick keeps the empty layout.
        if (getIntent().getIntExtra("GOTOSEEALL", 1) == 1) {
            this.binding.textddclock.setText(getResources().getText(R.string.digitalclock));
            this.clockViewModel.getAllCreationSpeedDatawall().observe(this, new Observer<List<Model_DigitalClock>>() {
                @Override
                public void onChanged(List<Model_DigitalClock> internetSpeeds) {
                    // The delivered list replaces the field by reference, and the adapter is then
                    // rebuilt from scratch rather than updated in place.
                    CreationActivityWallpaperAll.this.adapter_themeList = new ArrayList<>();
                    CreationActivityWallpaperAll.this.adapter_themeList = internetSpeeds;
                    CreationActivityWallpaperAll.this.settingDigitalThemeData();
                }
            });
        } else if (getIntent().getIntExtra("GOTOSEEALL", 1) == 2) {
            this.binding.textddclock.setText(getResources().getText(R.string.emojiclock));
            this.clockViewModelemoji.getAllCreationEmojiSpeedDatawall().observe(this, new Observer<List<Model_DigitalClock>>() {
                @Override
                public void onChanged(List<Model_DigitalClock> internetSpeeds) {
                    CreationActivityWallpaperAll.this.adapter_emojilist = new ArrayList<>();
                    CreationActivityWallpaperAll.this.adapter_emojilist = internetSpeeds;
                    CreationActivityWallpaperAll.this.settingEmojiThemeData();
                }
            });
        }
        // This runs before any data arrives, while both lists are empty, so the empty layout shows
        // until the first delivery.
        toggleClick();
        this.binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1000 ms of the last accepted one are dropped; with the last tap at
                // 5000 ms, a tap at 5600 is ignored (600 < 1000) and a tap at 6100 goes through.
                if (SystemClock.elapsedRealtime() - CreationActivityWallpaperAll.this.mLastClickTime < 1000) {
                    return;
                }
                CreationActivityWallpaperAll.this.mLastClickTime = SystemClock.elapsedRealtime();
                CreationActivityWallpaperAll.this.onBackPressed();
            }
        });
    }

    /**
     * Rebuilds the grid from adapter_themeList on every delivery. Each entry's d_themeposition
     * minus 1 indexes Viewmodel_wallpaper_digital.values(), so position 1 maps to the first
     * constant, and a position below 1 or past the enum's size throws
     * ArrayIndexOutOfBoundsException. The inflated views are collected into a local list.
     */
    public void settingDigitalThemeData() {
        List<View> items = new ArrayList<>();
        for (int i = 0; i < this.adapter_themeList.size(); i++) {
            View layoutResId1 = LayoutInflater.from(this).inflate(Viewmodel_wallpaper_digital.values()[this.adapter_themeList.get(i).getD_themeposition() - 1].getLayoutResId(), null);
            items.add(layoutResId1);
        }
        this.digitalClockThemesAdapter = new PreDigitalClockWallpaperThemesAdapter(this, this.default_themepostion - 1, this.adapter_themeList, this, false, true, true);
        // A fresh 3-column GridLayoutManager and adapter are set each time, so the grid is
        // replaced rather than refreshed.
        this.binding.rvcreation.setLayoutManager(new GridLayoutManager(this, 3));
        this.binding.rvcreation.setAdapter(this.digitalClockThemesAdapter);
        this.digitalClockThemesAdapter.notifyDataSetChanged();
        toggleClick();
    }

    /**
     * Picks visibility from both list sizes, where 0 is View.VISIBLE and 8 is View.GONE. Only one
     * kind is loaded here, so the other list stays empty. Digital items hit the second branch
     * (grid and title shown), emoji items hit the first (grid shown, title hidden), and no items
     * show the empty layout.
     */
    private void toggleClick() {
        if (this.adapter_themeList.size() == 0 && this.adapter_emojilist.size() > 0) {
            this.binding.allrvllayouts.setVisibility(0);
            this.binding.textddclock.setVisibility(8);
            this.binding.allemptylayouts.setVisibility(8);
        } else if (this.adapter_emojilist.size() == 0 && this.adapter_themeList.size() > 0) {
            this.binding.allrvllayouts.setVisibility(0);
            this.binding.textddclock.setVisibility(0);
            this.binding.allemptylayouts.setVisibility(8);
        } else if (this.adapter_themeList.size() == 0 && this.adapter_emojilist.size() == 0) {
            this.binding.allrvllayouts.setVisibility(8);
            this.binding.textddclock.setVisibility(8);
            this.binding.allemptylayouts.setVisibility(0);
        } else {
            this.binding.allrvllayouts.setVisibility(0);
            this.binding.textddclock.setVisibility(0);
            this.binding.allemptylayouts.setVisibility(8);
        }
    }

    /**
     * Works like settingDigitalThemeData, but d_themeposition minus 71 indexes
     * Viewmodel_wallpaper_emoji.values(). For example, position 73 maps to index 2, and any
     * position below 71 throws.
     */
    public void settingEmojiThemeData() {
        List<View> items = new ArrayList<>();
        for (int i = 0; i < this.adapter_emojilist.size(); i++) {
            View layoutResId1 = LayoutInflater.from(this).inflate(Viewmodel_wallpaper_emoji.values()[this.adapter_emojilist.get(i).getD_themeposition() - 71].getLayoutResId(), null);
            items.add(layoutResId1);
        }
        this.emojiClockThemesAdapter = new PreEmojiClockWallpaperThemesAdapter(this, this.default_themeemojipostion - 71, this.adapter_emojilist, this, false, true, true);
        this.binding.rvcreation.setLayoutManager(new GridLayoutManager(this, 3));
        this.binding.rvcreation.setAdapter(this.emojiClockThemesAdapter);
        this.emojiClockThemesAdapter.notifyDataSetChanged();
        toggleClick();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first launch this setup runs twice. Each
        // run empties both lists and registers another observer alongside the earlier ones.
        this.clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        this.clockViewModelemoji = new ViewModelProvider(this).get(AddClockViewModel.class);
        this.adapter_themeList = new ArrayList<>();
        this.adapter_emojilist = new ArrayList<>();
        if (getIntent().getIntExtra("GOTOSEEALL", 1) == 1) {
            this.binding.textddclock.setText(getResources().getText(R.string.digitalclock));
            this.clockViewModel.getAllCreationSpeedDatawall().observe(this, new Observer<List<Model_DigitalClock>>() {
                @Override
                public void onChanged(List<Model_DigitalClock> internetSpeeds) {
                    CreationActivityWallpaperAll.this.adapter_themeList = new ArrayList<>();
                    CreationActivityWallpaperAll.this.adapter_themeList = internetSpeeds;
                    CreationActivityWallpaperAll.this.settingDigitalThemeData();
                }
            });
        } else if (getIntent().getIntExtra("GOTOSEEALL", 1) == 2) {
            this.binding.textddclock.setText(getResources().getText(R.string.emojiclock));
            this.clockViewModelemoji.getAllCreationEmojiSpeedDatawall().observe(this, new Observer<List<Model_DigitalClock>>() {
                @Override
                public void onChanged(List<Model_DigitalClock> internetSpeeds) {
                    CreationActivityWallpaperAll.this.adapter_emojilist = new ArrayList<>();
                    CreationActivityWallpaperAll.this.adapter_emojilist = internetSpeeds;
                    CreationActivityWallpaperAll.this.settingEmojiThemeData();
                }
            });
        }
        // At this point the lists were just emptied, so toggleClick shows the empty layout until
        // an observer delivers again.
        toggleClick();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("dfdfdf", "onPreDclockThemeClick: ");
        // 307200 bytes is 300 * 1024. When the parcelled state is larger than that, the whole
        // bundle is cleared, which drops all saved view and fragment state, not just part of it.
        if (getBundleSize(outState) > 307200L) {
            outState.clear();
        }
    }

    /**
     * Measures a bundle by writing it into a pooled Parcel and returning dataSize; the finally
     * block recycles the parcel even if writing throws.
     */
    private long getBundleSize(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored. Code 22 comes from digital taps and 23 from emoji
        // taps, and result code 0 is RESULT_CANCELED. So if the only digital creation is previewed
        // and the preview returns cancelled with data, this grid finishes.
        if (data != null) {
            if (requestCode == 22) {
                if (resultCode == 0 && this.adapter_themeList.size() == 1) {
                    finish();
                }
            } else if (requestCode == 23 && resultCode == 0 && this.adapter_emojilist.size() == 1) {
                finish();
            }
        }
    }

    @Override
    public void onPreDclockThemeClick(int position) {
        // The adapter position indexes adapter_themeList directly; the null and empty check skips
        // the launch before any data has arrived.
        List<Model_DigitalClock> list = this.adapter_themeList;
        if (list != null && list.size() > 0) {
            Intent mIntent = new Intent(this, PreviewWallpaper.class);
            mIntent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", this.adapter_themeList.get(position));
            mIntent.putExtra("ISFROMMYCREATION", true);
            // Request code 22 lets onActivityResult tell digital previews from emoji ones (23); an
            // interstitial is shown after the launch if one is loaded.
            startActivityForResult(mIntent, 22);
            AdsHelper.showInterstitialIfLoadedWithoutCallback(this);
        }
    }

    @Override
    public void onPreemojiclockThemeClick(int position) {
        // This follows the same flow as digital taps, but uses adapter_emojilist and request code
        // 23.
        List<Model_DigitalClock> list = this.adapter_emojilist;
        if (list != null && list.size() > 0) {
            Intent mIntent = new Intent(this, PreviewWallpaper.class);
            mIntent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", this.adapter_emojilist.get(position));
            mIntent.putExtra("ISFROMMYCREATION", true);
            startActivityForResult(mIntent, 23);
            AdsHelper.showInterstitialIfLoadedWithoutCallback(this);
        }
    }
}
