/*
 * Shows the user's saved clock creations in two horizontal rows, one for digital themes and one
 * for emoji themes, each fed by its own LiveData from AddClockViewModel. Each stream's observer
 * replaces its list, rebuilds that row's adapter and reruns toggleClick. toggleClick uses both
 * list sizes together to decide which titles, rows and empty-state layout are visible. "Show more"
 * buttons open CreationActivityAll with GOTOSEEALL set to 1 or 2, and tapping an item opens
 * PreviewAOD with that model. Saved instance state is measured and dropped when it exceeds 300 KB.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import digitalclock.wallplive.dispaod.Adapters.PreDigitalClockThemesAdapter;
import digitalclock.wallplive.dispaod.Adapters.PreEmojiClockThemesAdapter;
import digitalclock.wallplive.dispaod.Interfaces.PreDclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Interfaces.PreemojiclockThemesPositionListener;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Models.Viewmodel_digital;
import digitalclock.wallplive.dispaod.Models.Viewmodel_emoji;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.ViewModels.AddClockViewModel;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;
import digitalclock.wallplive.dispaod.databinding.ActivityCreationBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both item-click listener interfaces so the two adapters can report the tapped
 * position, which is then used as an index into adapter_themeList or adapter_emojilist.
 */
public class CreationActivity extends AppCompatActivity implements PreDclockThemesPositionListener, PreemojiclockThemesPositionListener {
    ActivityCreationBinding binding;

    PreDigitalClockThemesAdapter digitalClockThemesAdapter;
    PreEmojiClockThemesAdapter emojiClockThemesAdapter;


    public AddClockViewModel clockViewModel;
    public AddClockViewModel clockViewModelemoji;


    /**
     * Digital theme positions start at 1 and emoji positions at 71; subtracting these bases gives
     * both the adapter's start value and the enum index, so 1 becomes 0 and 71 becomes 0.
     */
    public int default_themepostion = 1;
    public int default_themeemojipostion = 71;



    /**
     * Both lists start empty rather than null so toggleClick can run in onCreate before either
     * LiveData has delivered; each observer then swaps in the list it receives.
     */
    private List<Model_DigitalClock> adapter_themeList;
    private List<Model_DigitalClock> adapter_emojilist;



    /**
     * Shared by all three buttons, so a tap on any one of them blocks taps on every other for 1000
     * ms.
     */
    public long mLastClickTime = 0;
    /**
     * Limit in kilobytes; onSaveInstanceState compares the bundle against 300 * 1024 = 307200
     * bytes.
     */
    public final int MAX_BUNDLE_SIZE = 300;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreationBinding
                .inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdsHelper.loadNativeAd(this, this, binding
                .getRoot().findViewById(R.id.fl_native_small_placeholder), false);

        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        // ViewModelProvider returns the same instance for the same owner and class, so both fields
        // refer to one AddClockViewModel; the two names only separate the digital and emoji
        // streams read from it.
        clockViewModelemoji = new ViewModelProvider(this).get(AddClockViewModel.class);



        adapter_themeList = new ArrayList<>();
        adapter_emojilist = new ArrayList<>();

        clockViewModel.getAllCreationSpeedData().observe (this, new Observer<List<Model_DigitalClock>>() {
            @Override
            public void onChanged(@Nullable List<Model_DigitalClock> internetSpeeds) {
                adapter_themeList = new ArrayList<>();
                adapter_themeList = internetSpeeds;
                settingDigitalThemeData();

                // The "show more" button appears only with five or more creations: sizes 1 to 4
                // and 0 all hide it, so 4 items hide it and 5 show it.
                if(adapter_themeList.size() > 0 && adapter_themeList.size() < 5){
                    binding.showmoredigital.setVisibility(View.GONE);
                } else if(adapter_themeList.size() == 0){
                    binding.showmoredigital.setVisibility(View.GONE);
                }else{
                    binding.showmoredigital.setVisibility(View.VISIBLE);

                }


            }
        });



        clockViewModelemoji.getAllCreationEmojiSpeedData().observe (this, new Observer<List<Model_DigitalClock>>() {
            @Override
            public void onChanged(@Nullable List<Model_DigitalClock> internetSpeeds) {
                adapter_emojilist = new ArrayList<>();
                adapter_emojilist = internetSpeeds;
                settingEmojiThemeData();

                // Same threshold as the digital row, applied to the emoji "show more" button.
                if(adapter_emojilist.size() > 0 && adapter_emojilist.size() < 5){
                    binding.showmoreemoji.setVisibility(View.GONE);
                } else if(adapter_emojilist.size() == 0){
                    binding.showmoreemoji.setVisibility(View.GONE);
                }else{
                    binding.showmoreemoji.setVisibility(View.VISIBLE);

                }

            }
        });




        // Runs while both lists are still empty, so the empty-state layout shows until an observer
        // delivers data and calls toggleClick again.
        toggleClick();


        binding.backBtn.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();

        });
        // GOTOSEEALL 1 asks CreationActivityAll for the digital list; the emoji button below sends
        // 2.
        binding.showmoredigital.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent i1 = new Intent(CreationActivity.this, CreationActivityAll.class)
                    .putExtra("GOTOSEEALL", 1);
            startActivity(i1);
        });
        binding.showmoreemoji.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent i1 = new Intent(CreationActivity.this, CreationActivityAll.class)
                    .putExtra("GOTOSEEALL", 2);
            startActivity(i1);
        });



    }


    /**
     * Rebuilds the digital row from adapter_themeList. For each item it inflates the layout of the
     * Viewmodel_digital constant at getD_themeposition() - 1, so position 1 uses the first
     * constant, and any position below 1 or above the constant count throws
     * ArrayIndexOutOfBoundsException. Every delivery replaces the adapter and the horizontal
     * LinearLayoutManager with new ones.
     */
    public void settingDigitalThemeData() {
        ArrayList<View> themeViews = new ArrayList<>();
        for (int i = 0; i < adapter_themeList.size(); i++) {
            View digitalView = LayoutInflater.from(this).inflate(Viewmodel_digital.values()[adapter_themeList.get(i).getD_themeposition() - 1].getLayoutResId(), null);
            themeViews.add(digitalView);
        }


            digitalClockThemesAdapter = new PreDigitalClockThemesAdapter(this, default_themepostion - 1, adapter_themeList, this, false, true);

        binding.rvcreation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvcreation.setAdapter(digitalClockThemesAdapter);
        digitalClockThemesAdapter.notifyDataSetChanged();


        // Rechecks visibility because this list may have just become empty or non-empty.
        toggleClick();
    }


    /**
     * Chooses one of four layouts from the two list sizes: only emoji (digital title hidden), only
     * digital (emoji title hidden), neither (rows hidden, empty layout shown), or both. Example: 0
     * digital and 3 emoji creations take the first branch.
     */
    private void toggleClick() {

        Log.e("ckeckper", adapter_themeList.size()+"---"+adapter_emojilist.size());
        if(adapter_themeList.size() == 0 && adapter_emojilist.size() > 0){
            binding.allrvllayouts.setVisibility(View.VISIBLE);
            binding.textddclock.setVisibility(View.GONE);
            binding.texteclock.setVisibility(View.VISIBLE);
            binding.allemptylayouts.setVisibility(View.GONE);
        }else if(adapter_emojilist.size() == 0 && adapter_themeList.size() > 0){
            binding.allrvllayouts.setVisibility(View.VISIBLE);
            binding.textddclock.setVisibility(View.VISIBLE);
            binding.texteclock.setVisibility(View.GONE);
            binding.allemptylayouts.setVisibility(View.GONE);
        }else if(adapter_themeList.size() == 0 && adapter_emojilist.size() == 0){
            binding.allrvllayouts.setVisibility(View.GONE);
            binding.textddclock.setVisibility(View.GONE);
            binding.texteclock.setVisibility(View.GONE);
            binding.allemptylayouts.setVisibility(View.VISIBLE);
        }else{
            binding.allrvllayouts.setVisibility(View.VISIBLE);
            binding.textddclock.setVisibility(View.VISIBLE);
            binding.texteclock.setVisibility(View.VISIBLE);
            binding.allemptylayouts.setVisibility(View.GONE);
        }
    }

    /**
     * Works like settingDigitalThemeData for the emoji row, except the enum index is
     * getD_themeposition() - 71. Position 71 therefore maps to the first Viewmodel_emoji constant,
     * and positions below 71 throw.
     */
    public void settingEmojiThemeData() {
        ArrayList<View> emojie_themeViews = new ArrayList<>();
        for (int i = 0; i < adapter_emojilist.size(); i++) {
            View emojiView = LayoutInflater.from(this).inflate(Viewmodel_emoji.values()[adapter_emojilist.get(i).getD_themeposition() - 71].getLayoutResId(), null);
            emojie_themeViews.add(emojiView);
        }
            emojiClockThemesAdapter = new PreEmojiClockThemesAdapter(this, default_themeemojipostion - 71, adapter_emojilist, this, false, true);

        binding.rvcreationemoji.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvcreationemoji.setAdapter(emojiClockThemesAdapter);
        emojiClockThemesAdapter.notifyDataSetChanged();


        toggleClick();
    }





    /**
     * The size is measured after super has written the view hierarchy state, so the check covers
     * everything the framework added. Clearing the bundle means nothing is restored when the
     * activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
                Log.e("dfdfdf", "onPreDclockThemeClick: ");
        if (getBundleSize(outState) > MAX_BUNDLE_SIZE * 1024) {
            // drop the saved state when it grows too large
            outState.clear();
        }

    }




    /**
     * Writes the bundle into a Parcel taken from the pool and returns its byte count; the finally
     * block recycles the Parcel even if writeBundle throws.
     */
    private long getBundleSize(Bundle bundle) {
        Parcel p = Parcel.obtain();
        try {
            p.writeBundle(bundle);
            return p.dataSize();
        } finally {
            p.recycle();
        }
    }


    /**
     * Opens PreviewAOD with the tapped model and ISFROMMYCREATION set to true, then asks AdsHelper
     * to show an interstitial. i must be a valid index in adapter_themeList.
     */
    @Override
    public void onPreDclockThemeClick(int i) {
        Intent i1 = new Intent(CreationActivity.this, PreviewAOD.class)
                .putExtra("INTENT_MODEL_FOR_PREVIEWAOD", adapter_themeList.get(i))
                .putExtra("ISFROMMYCREATION", true);
        startActivity(i1);
        AdsHelper.showInterstitialIfLoadedWithoutCallback(this);
    }

    /**
     * Emoji counterpart of onPreDclockThemeClick; it reads the model from adapter_emojilist.
     */
    @Override
    public void onPreemojiclockThemeClick(int i) {
        Intent i1 = new Intent(CreationActivity.this, PreviewAOD.class)
                .putExtra("INTENT_MODEL_FOR_PREVIEWAOD", adapter_emojilist.get(i))
                .putExtra("ISFROMMYCREATION", true);
        startActivity(i1);
        AdsHelper.showInterstitialIfLoadedWithoutCallback(this);
    }
}
