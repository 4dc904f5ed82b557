/*
 * Shows every saved creation of one kind in a three-column grid, choosing digital or emoji from
 * the GOTOSEEALL extra (1, the default, or 2). The matching LiveData from AddClockViewModel is
 * observed in onCreate and again in onResume. Each delivery replaces the list, rebuilds the
 * adapter on the shared rvcreation view and reruns toggleClick. Tapping an item opens PreviewAOD
 * for a result with request code 22 or 23. onActivityResult closes this screen when the only item
 * comes back with result code 0, and saved state over 300 KB is dropped.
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
import androidx.recyclerview.widget.GridLayoutManager;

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
import digitalclock.wallplive.dispaod.databinding.ActivityCreationAllBinding;

import java.util.ArrayList;
import java.util.List;

public class CreationActivityAll extends AppCompatActivity implements PreDclockThemesPositionListener, PreemojiclockThemesPositionListener {
    ActivityCreationAllBinding binding;

    PreDigitalClockThemesAdapter digitalClockThemesAdapter;
    PreEmojiClockThemesAdapter emojiClockThemesAdapter;


    public AddClockViewModel clockViewModel;
    public AddClockViewModel clockViewModelemoji;


    public int default_themepostion = 1;
    public int default_themeemojipostion = 71;



    private List<Model_DigitalClock> adapter_themeList;
    private List<Model_DigitalClock> adapter_emojilist;



    /**
     * Limits the back button to one tap per 1000 ms; MAX_BUNDLE_SIZE is in kilobytes.
     */
    public long mLastClickTime = 0;
    public final int MAX_BUNDLE_SIZE = 300;
    int seeall = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreationAllBinding
                .inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdsHelper.loadNativeAd(this, this, binding
                .getRoot().findViewById(R.id.fl_native_small_placeholder), false);

        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        // Both fields receive the same AddClockViewModel, because ViewModelProvider returns one
        // instance per owner and class.
        clockViewModelemoji = new ViewModelProvider(this).get(AddClockViewModel.class);



        adapter_themeList = new ArrayList<>();
        adapter_emojilist = new ArrayList<>();



        // A missing extra reads as 1, so the digital list is the default. Any other value than 1
        // or 2 registers no observer, which leaves both lists empty and makes toggleClick show the
        // empty-state layout.
        if(getIntent().getIntExtra("GOTOSEEALL",1) == 1) {
            binding.textddclock.setText(getResources().getText(R.string.digitalclock));
            clockViewModel.getAllCreationSpeedData().observe(this, new Observer<List<Model_DigitalClock>>() {
                @Override
                public void onChanged(@Nullable List<Model_DigitalClock> internetSpeeds) {
                    adapter_themeList = new ArrayList<>();
                    adapter_themeList = internetSpeeds;
                    settingDigitalThemeData();


                }
            });
        }else if(getIntent().getIntExtra("GOTOSEEALL",1) == 2) {
            binding.textddclock.setText(getResources().getText(R.string.emojiclock));
            clockViewModelemoji.getAllCreationEmojiSpeedData().observe(this, new Observer<List<Model_DigitalClock>>() {
                @Override
                public void onChanged(@Nullable List<Model_DigitalClock> internetSpeeds) {
                    adapter_emojilist = new ArrayList<>();
                    adapter_emojilist = internetSpeeds;
                    settingEmojiThemeData();

                }
            });
        }







        // Runs before any delivery while both lists are empty, so the empty layout is shown first.
        toggleClick();


        binding.backBtn.setOnClickListener(view -> {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();

        });

    }

    /**
     * Repeats the onCreate setup on every resume, including after PreviewAOD returns. Both lists
     * are reset to empty, the title is set again and a new Observer is registered. LiveData passes
     * its latest value to a newly registered observer once the owner is at least started, which
     * refills the grid. super.onResume is called only after these steps.
     */
    @Override
    protected void onResume() {
        clockViewModel = new ViewModelProvider(this).get(AddClockViewModel.class);
        clockViewModelemoji = new ViewModelProvider(this).get(AddClockViewModel.class);



        adapter_themeList = new ArrayList<>();
        adapter_emojilist = new ArrayList<>();



        if(getIntent().getIntExtra("GOTOSEEALL",1) == 1) {
            binding.textddclock.setText(getResources().getText(R.string.digitalclock));
            clockViewModel.getAllCreationSpeedData().observe(this, new Observer<List<Model_DigitalClock>>() {
                @Override
                public void onChanged(@Nullable List<Model_DigitalClock> internetSpeeds) {
                    adapter_themeList = new ArrayList<>();
                    adapter_themeList = internetSpeeds;
                    Log.e("fhfryh", "onResume:111 "+adapter_themeList.size());

                    settingDigitalThemeData();


                }
            });
        }else if(getIntent().getIntExtra("GOTOSEEALL",1) == 2) {
            binding.textddclock.setText(getResources().getText(R.string.emojiclock));
            clockViewModelemoji.getAllCreationEmojiSpeedData().observe(this, new Observer<List<Model_DigitalClock>>() {
                @Override
                public void onChanged(@Nullable List<Model_DigitalClock> internetSpeeds) {
                    adapter_emojilist = new ArrayList<>();
                    adapter_emojilist = internetSpeeds;
                    settingEmojiThemeData();

                }
            });
        }
        super.onResume();
    }

    /**
     * Handles only results that carry a data Intent. Request code 22 comes from
     * onPreDclockThemeClick and 23 from onPreemojiclockThemeClick, and result code 0 equals
     * Activity.RESULT_CANCELED. The screen finishes only when the list held exactly one item when
     * the result arrived: a grid of 1 digital creation that returns 0 with data finishes, while a
     * grid of 2 stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(data != null){
            if(requestCode == 22){
                Log.e("fghbfh", "onActivityResult: "+adapter_themeList.size());
                if(resultCode == 0 && adapter_themeList.size() == 1){
                    finish();
                }
            }else if(requestCode == 23){
                    if(resultCode == 0 && adapter_emojilist.size() == 1){
                        finish();
                    }
            }
            }

        // finish() does not end this method, so super still runs after a finish.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the digital grid: getD_themeposition() - 1 indexes Viewmodel_digital, so position 1
     * maps to the first constant, and positions outside the constant range throw
     * ArrayIndexOutOfBoundsException.
     */
    public void settingDigitalThemeData() {
        ArrayList<View> themeViews = new ArrayList<>();
        for (int i = 0; i < adapter_themeList.size(); i++) {
            View digitalView = LayoutInflater.from(this).inflate(Viewmodel_digital.values()[adapter_themeList.get(i).getD_themeposition() - 1].getLayoutResId(), null);
            themeViews.add(digitalView);
        }


            digitalClockThemesAdapter = new PreDigitalClockThemesAdapter(this, default_themepostion - 1, adapter_themeList, this, false, true, true);

        // rvcreation also hosts the emoji adapter in mode 2, so each setting method replaces both
        // the three-column GridLayoutManager and the adapter.
        binding.rvcreation.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvcreation.setAdapter(digitalClockThemesAdapter);
        digitalClockThemesAdapter.notifyDataSetChanged();


        toggleClick();
    }


    /**
     * Toggles only the title, the grid container and the empty layout. In mode 2 with 3 emoji
     * items the digital list is empty, so the first branch runs and hides textddclock; in mode 1
     * with 3 digital items the second branch shows it.
     */
    private void toggleClick() {

        if(adapter_themeList.size() == 0 && adapter_emojilist.size() > 0){
            binding.allrvllayouts.setVisibility(View.VISIBLE);
            binding.textddclock.setVisibility(View.GONE);
            binding.allemptylayouts.setVisibility(View.GONE);
        }else if(adapter_emojilist.size() == 0 && adapter_themeList.size() > 0){
            binding.allrvllayouts.setVisibility(View.VISIBLE);
            binding.textddclock.setVisibility(View.VISIBLE);
            binding.allemptylayouts.setVisibility(View.GONE);
        }else if(adapter_themeList.size() == 0 && adapter_emojilist.size() == 0){
            binding.allrvllayouts.setVisibility(View.GONE);
            binding.textddclock.setVisibility(View.GONE);
            binding.allemptylayouts.setVisibility(View.VISIBLE);
        }else{
            binding.allrvllayouts.setVisibility(View.VISIBLE);
            binding.textddclock.setVisibility(View.VISIBLE);
            binding.allemptylayouts.setVisibility(View.GONE);
        }
    }

    /**
     * Emoji version of the grid build: getD_themeposition() - 71 indexes Viewmodel_emoji, so
     * position 71 maps to the first constant.
     */
    public void settingEmojiThemeData() {
        ArrayList<View> emojie_themeViews = new ArrayList<>();
        for (int i = 0; i < adapter_emojilist.size(); i++) {
            View emojiView = LayoutInflater.from(this).inflate(Viewmodel_emoji.values()[adapter_emojilist.get(i).getD_themeposition() - 71].getLayoutResId(), null);
            emojie_themeViews.add(emojiView);
        }
            emojiClockThemesAdapter = new PreEmojiClockThemesAdapter(this, default_themeemojipostion - 71, adapter_emojilist, this, false, true, true);

        binding.rvcreation.setLayoutManager(new GridLayoutManager(this,   3));
        binding.rvcreation.setAdapter(emojiClockThemesAdapter);
        emojiClockThemesAdapter.notifyDataSetChanged();


        toggleClick();
    }





    /**
     * The bundle is measured after super has filled it; above 307200 bytes it is cleared, so
     * nothing is restored on recreation.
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
     * Writes the bundle into a pooled Parcel to get its byte size, and recycles the Parcel in
     * finally even when writing fails.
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
     * Guards against a null or empty list before indexing, though i must still be below the list
     * size. It uses request code 22 so that onActivityResult can tell a digital preview's result
     * apart from an emoji one.
     */
    @Override
    public void onPreDclockThemeClick(int i) {
        if(adapter_themeList != null) {
            if (adapter_themeList.size() > 0) {
                Intent i1 = new Intent(CreationActivityAll.this, PreviewAOD.class)
                        .putExtra("INTENT_MODEL_FOR_PREVIEWAOD", adapter_themeList.get(i))
                        .putExtra("ISFROMMYCREATION", true);
                startActivityForResult(i1, 22);
                AdsHelper.showInterstitialIfLoadedWithoutCallback(this);
            }
        }
    }

    /**
     * Emoji counterpart with request code 23, reading the model from adapter_emojilist.
     */
    @Override
    public void onPreemojiclockThemeClick(int i) {
        if(adapter_emojilist != null) {
            if (adapter_emojilist.size() > 0) {
                Intent i1 = new Intent(CreationActivityAll.this, PreviewAOD.class)
                        .putExtra("INTENT_MODEL_FOR_PREVIEWAOD", adapter_emojilist.get(i))
                        .putExtra("ISFROMMYCREATION", true);
                startActivityForResult(i1, 23);
                AdsHelper.showInterstitialIfLoadedWithoutCallback(this);
            }
        }
    }
}
