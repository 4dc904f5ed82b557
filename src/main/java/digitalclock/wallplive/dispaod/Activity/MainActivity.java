/*
 * Home screen that loads a small native ad and sends taps from seven views through one onClick
 * switch. The flag if_Main_ll_is_Visible is shared by the menu toggle, onResume and onBackPressed
 * to track whether the extra panel ll_more is hidden. The navigation, share, rate and privacy
 * buttons share one 1000 ms debounce stamp. A back press first closes the panel; otherwise it runs
 * the rating check, and the task is moved to the background when that check returns false.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import comread.examplejson.myapplication.RateUsDialog;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.adutils.AdsHelper;
import digitalclock.wallplive.dispaod.adutils.RateUsUtils;
import digitalclock.wallplive.dispaod.databinding.ActivityMainBinding;


public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = MainActivity.class.getName();

    ActivityMainBinding binding;

    /**
     * True while ll_more is hidden and the menu button shows ic_more; getMoreViewvisible clears it
     * and getMainViewvisible sets it.
     */
    public boolean if_Main_ll_is_Visible = true;

    /**
     * Elapsed-realtime stamp of the last accepted tap, shared by tab1, tab2, share, rate and
     * privacy_policy, so a fast tap on any of them blocks the others too. Example: last accepted
     * at 5000 ms, next tap at 5800 ms gives 800 < 1000, and the tap is dropped.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdsHelper.loadNativeAd(MainActivity.this,this, (FrameLayout) findViewById(R.id.fl_native_small_placeholder), true);
        findViewById(R.id.morebtn).setOnClickListener(this);
        findViewById(R.id.tab1).setOnClickListener(this);
        findViewById(R.id.tab2).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.rate).setOnClickListener(this);
        findViewById(R.id.privacy_policy).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            // The menu button and the close button run the same toggle and are not debounced, so
            // each tap flips the panel.
            case R.id.morebtn:
            case R.id.btn_close :
                if (if_Main_ll_is_Visible) {
                    getMoreViewvisible();
                } else {
                    getMainViewvisible();
                }
                break;

            case R.id.tab1:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                // The stamp is updated before the screen is launched, so a second tap that arrives
                // while the new activity starts is dropped.
                mLastClickTime = SystemClock.elapsedRealtime();

                intent = new Intent(this, Main_wallpaper_clock_Activity.class);
                startActivity(intent);
                AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(MainActivity.this);
                break;

            case R.id.tab2:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                intent = new Intent(this, Main_aod_clock_Activity.class);
                startActivity(intent);
                AdsHelper.showInterstitialIfLoadedWithCountWithoutCallback(MainActivity.this);

                break;

            case R.id.share:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Any exception while building or starting the chooser is printed and swallowed,
                // so a failed share leaves this screen running.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getResources().getString(R.string.app_name));
                    String sAux = "Download "+ getApplicationContext().getResources().getString(R.string.app_name) + " application from   - https://play.google.com/store/apps/details?id=" +getPackageName();
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "Share Application"));
                } catch(Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rate:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Passes false here, while onBackPressed passes true and acts on the returned
                // value; on this path the result is ignored.
                RateUsDialog rateUsUtils = RateUsUtils.initRating(this);
                rateUsUtils.check(this, false);
                break;

            case R.id.privacy_policy:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                intent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the panel: swaps the menu icon to a close icon, shows ll_more and clears the flag.
     */
    private void getMoreViewvisible() {
        ((ImageView)findViewById(R.id.morebtn)).setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_close ));
        findViewById(R.id.ll_more).setVisibility(View.VISIBLE);
        if_Main_ll_is_Visible = false;
    }

    private void getMainViewvisible() {
        ((ImageView)findViewById(R.id.morebtn)).setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_more ));
        findViewById(R.id.ll_more).setVisibility(View.GONE);
        if_Main_ll_is_Visible = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the main view on every resume, so after returning from a launched screen the
        // panel is always closed.
        getMainViewvisible();
    }

    @Override
    public void onBackPressed() {
        // An open panel takes the back press first, and the rating check is skipped.
        if (!if_Main_ll_is_Visible) {
            getMainViewvisible();
        } else {
            RateUsDialog rateUsUtils = RateUsUtils.initRating(MainActivity.this);

            if (!rateUsUtils.check(MainActivity.this, true)) {
                // Sends the whole task to the background instead of finishing, so the activity
                // stays alive for the next launch.
                moveTaskToBack(true);
            }
        }
    }
}
