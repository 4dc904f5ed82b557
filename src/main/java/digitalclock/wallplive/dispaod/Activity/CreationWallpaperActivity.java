/*
 * Shows two horizontal rows of saved creations, digital clock themes and emoji clock themes, each
 * fed by its own observer on AddClockViewModel. Each delivery replaces that list field, rebuilds
 * the row's adapter, sets its "show more" button, and calls toggleClick to choose titles or the
 * empty-state layout from both list sizes. The "show more" buttons open
 * CreationActivityWallpaperAll with GOTOSEEALL 1 or 2, and tapping an item opens PreviewWallpaper.
 * The back button and both show-more buttons share one mLastClickTime, so a tap on any of them
 * blocks all three for 1000 ms.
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
import androidx.recyclerview.widget.LinearLayoutManager;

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
import digitalclock.wallplive.dispaod.databinding.ActivityCreationBinding;

import java.util.ArrayList;
import java.util.List;

public class CreationWallpaperActivity extends AppCompatActivity implements PreDclockThemesPositionListener, PreemojiclockThemesPositionListener {
    ActivityCreationBinding binding;
    public AddClockViewModel clockViewModel;
    /**
     * This comes from the same provider owner and class as clockViewModel, so both fields name one
     * instance.
     */
    public AddClockViewModel clockViewModelemoji;
    PreDigitalClockWallpaperThemesAdapter digitalClockThemesAdapter;
    PreEmojiClockWallpaperThemesAdapter emojiClockThemesAdapter;
    private List<Model_DigitalClock> adapter_emojilist;
    private List<Model_DigitalClock> adapter_themeList;
    /**
     * Digital positions are 1-based, so this default becomes adapter index 0 after subtracting 1.
     */
    public int default_themepostion = 1;
    /**
     * Emoji positions start at 71, so this default becomes adapter index 0 after subtracting 71.
     */
    public int default_themeemojipostion = 71;
    public long mLastClickTime = 0;
    public final int MAX_BUNDLE_SIZE = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCreationBinding inflate = ActivityCreationBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        AdsHelper.loadNativeAd(this, this, (FrameLayout) findViewById(R.id.fl_native_small_placeholder), false);
        this.clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        this.clockViewModelemoji = new ViewModelProvider(this).get(AddClockViewModel.class);
        this.adapter_themeList = new ArrayList<>();
        this.adapter_emojilist = new ArrayList<>();
        // Both lists are still empty here, so the empty-state layout shows until an observer
        // delivers data.
        toggleClick();
        this.clockViewModel.getAllCreationSpeedDatawall().observe(this, new Observer<List<Model_DigitalClock>>() {
            @Override
            public void onChanged(List<Model_DigitalClock> internetSpeeds) {
                CreationWallpaperActivity.this.adapter_themeList = new ArrayList<>();
                CreationWallpaperActivity.this.adapter_themeList = internetSpeeds;
                CreationWallpaperActivity.this.settingDigitalThemeData();
                // "Show more" is visible only when the row has 5 or more entries: a size of 0 or 1
                // to 4 hides it (for example 3 gives GONE), while 7 gives VISIBLE.
                if (CreationWallpaperActivity.this.adapter_themeList.size() > 0 && CreationWallpaperActivity.this.adapter_themeList.size() < 5) {
                    CreationWallpaperActivity.this.binding.showmoredigital.setVisibility(8);
                } else if (CreationWallpaperActivity.this.adapter_themeList.size() == 0) {
                    CreationWallpaperActivity.this.binding.showmoredigital.setVisibility(8);
                } else {
                    CreationWallpaperActivity.this.binding.showmoredigital.setVisibility(0);
                }
            }
        });
        this.clockViewModelemoji.getAllCreationEmojiSpeedDatawall().observe(this, new Observer<List<Model_DigitalClock>>() {
            @Override
            public void onChanged(List<Model_DigitalClock> internetSpeeds) {
                CreationWallpaperActivity.this.adapter_emojilist = new ArrayList<>();
                CreationWallpaperActivity.this.adapter_emojilist = internetSpeeds;
                CreationWallpaperActivity.this.settingEmojiThemeData();
                // The emoji row uses the same rule: fewer than 5 entries, including none, hides
                // its "show more" button.
                if (CreationWallpaperActivity.this.adapter_emojilist.size() > 0 && CreationWallpaperActivity.this.adapter_emojilist.size() < 5) {
                    CreationWallpaperActivity.this.binding.showmoreemoji.setVisibility(8);
                } else if (CreationWallpaperActivity.this.adapter_emojilist.size() == 0) {
                    CreationWallpaperActivity.this.binding.showmoreemoji.setVisibility(8);
                } else {
                    CreationWallpaperActivity.this.binding.showmoreemoji.setVisibility(0);
                }
            }
        });
        this.binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button shares mLastClickTime with both show-more buttons, so any
                // accepted tap blocks all three for the next 1000 ms.
                if (SystemClock.elapsedRealtime() - CreationWallpaperActivity.this.mLastClickTime < 1000) {
                    return;
                }
                CreationWallpaperActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                CreationWallpaperActivity.this.onBackPressed();
            }
        });
        this.binding.showmoredigital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - CreationWallpaperActivity.this.mLastClickTime < 1000) {
                    return;
                }
                CreationWallpaperActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                // GOTOSEEALL 1 makes CreationActivityWallpaperAll load only digital creations; it
                // is started without a result.
                CreationWallpaperActivity.this.startActivity(new Intent(CreationWallpaperActivity.this, CreationActivityWallpaperAll.class).putExtra("GOTOSEEALL", 1));
                AdsHelper.showInterstitialIfLoadedWithoutCallback(CreationWallpaperActivity.this);
            }
        });
        this.binding.showmoreemoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - CreationWallpaperActivity.this.mLastClickTime < 1000) {
                    return;
                }
                CreationWallpaperActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                // GOTOSEEALL 2 makes CreationActivityWallpaperAll load only emoji creations.
                CreationWallpaperActivity.this.startActivity(new Intent(CreationWallpaperActivity.this, CreationActivityWallpaperAll.class).putExtra("GOTOSEEALL", 2));
                AdsHelper.showInterstitialIfLoadedWithoutCallback(CreationWallpaperActivity.this);
            }
        });
    }

    /**
     * Rebuilds the digital row on every delivery. d_themeposition minus 1 indexes
     * Viewmodel_wallpaper_digital.values(), so position 1 maps to index 0 and out-of-range
     * positions throw. The adapter here gets six arguments, where the grid screen passes seven.
     */
    public void settingDigitalThemeData() {
        List<View> items = new ArrayList<>();
        Log.e("gdgdg", "settingDigitalThemeData: " + this.adapter_themeList.size());
        for (int i = 0; i < this.adapter_themeList.size(); i++) {
            View layoutResId = LayoutInflater.from(this).inflate(Viewmodel_wallpaper_digital.values()[this.adapter_themeList.get(i).getD_themeposition() - 1].getLayoutResId(), null);
            items.add(layoutResId);
        }
        this.digitalClockThemesAdapter = new PreDigitalClockWallpaperThemesAdapter(this, this.default_themepostion - 1, this.adapter_themeList, this, false, true);
        // Orientation 0 is RecyclerView.HORIZONTAL, and false keeps the normal item order.
        this.binding.rvcreation.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.binding.rvcreation.setAdapter(this.digitalClockThemesAdapter);
        this.digitalClockThemesAdapter.notifyDataSetChanged();
        toggleClick();
    }

    /**
     * Each title is VISIBLE (0) only when its own list is non-empty, the rows container is GONE
     * (8) only when both lists are empty, and the empty layout shows only in that case. For
     * example, 2 digital and 0 emoji entries show the digital title and hide the emoji title.
     */
    private void toggleClick() {
        if (this.adapter_themeList.size() == 0 && this.adapter_emojilist.size() > 0) {
            this.binding.allrvllayouts.setVisibility(0);
            this.binding.textddclock.setVisibility(8);
            this.binding.texteclock.setVisibility(0);
            this.binding.allemptylayouts.setVisibility(8);
        } else if (this.adapter_emojilist.size() == 0 && this.adapter_themeList.size() > 0) {
            this.binding.allrvllayouts.setVisibility(0);
            this.binding.textddclock.setVisibility(0);
            this.binding.texteclock.setVisibility(8);
            this.binding.allemptylayouts.setVisibility(8);
        } else if (this.adapter_themeList.size() == 0 && this.adapter_emojilist.size() == 0) {
            this.binding.allrvllayouts.setVisibility(8);
            this.binding.textddclock.setVisibility(8);
            this.binding.texteclock.setVisibility(8);
            this.binding.allemptylayouts.setVisibility(0);
        } else {
            this.binding.allrvllayouts.setVisibility(0);
            this.binding.textddclock.setVisibility(0);
            this.binding.texteclock.setVisibility(0);
            this.binding.allemptylayouts.setVisibility(8);
        }
    }

    /**
     * d_themeposition minus 71 indexes Viewmodel_wallpaper_emoji.values(), so position 75 maps to
     * index 4. This fills rvcreationemoji, which is separate from the digital row's rvcreation.
     */
    public void settingEmojiThemeData() {
        List<View> items = new ArrayList<>();
        for (int i = 0; i < this.adapter_emojilist.size(); i++) {
            View layoutResId = LayoutInflater.from(this).inflate(Viewmodel_wallpaper_emoji.values()[this.adapter_emojilist.get(i).getD_themeposition() - 71].getLayoutResId(), null);
            items.add(layoutResId);
        }
        this.emojiClockThemesAdapter = new PreEmojiClockWallpaperThemesAdapter(this, this.default_themeemojipostion - 71, this.adapter_emojilist, this, false, true);
        this.binding.rvcreationemoji.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.binding.rvcreationemoji.setAdapter(this.emojiClockThemesAdapter);
        this.emojiClockThemesAdapter.notifyDataSetChanged();
        toggleClick();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("dfdfdf", "onPreDclockThemeClick: ");
        // If the parcelled state exceeds 300 * 1024 bytes, the entire bundle is cleared, not just
        // the oversized part.
        if (getBundleSize(outState) > 307200L) {
            outState.clear();
        }
    }

    /**
     * Measures a bundle by parcelling it and returning dataSize; the parcel is recycled in finally
     * even if writing throws.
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
    public void onPreDclockThemeClick(int position) {
        // The position indexes adapter_themeList with no emptiness check, and the preview is
        // started without a result, so nothing comes back here.
        Intent mIntent = new Intent(this, PreviewWallpaper.class);
        mIntent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", this.adapter_themeList.get(position));
        mIntent.putExtra("ISFROMMYCREATION", true);
        startActivity(mIntent);
        AdsHelper.showInterstitialIfLoadedWithoutCallback(this);
    }

    @Override
    public void onPreemojiclockThemeClick(int position) {
        // This mirrors the digital tap handler but reads from adapter_emojilist.
        Intent mIntent = new Intent(this, PreviewWallpaper.class);
        mIntent.putExtra("INTENT_MODEL_FOR_PREVIEWAOD", this.adapter_emojilist.get(position));
        mIntent.putExtra("ISFROMMYCREATION", true);
        startActivity(mIntent);
        AdsHelper.showInterstitialIfLoadedWithoutCallback(this);
    }
}
