/*
 * Full-screen splash that starts loading an app-open ad and then waits COUNTER_TIME seconds. It
 * then asks BaseApplication to show the ad and opens MainActivity from the completion callback. If
 * the application is not a BaseApplication, MainActivity opens at once.
 */
package digitalclock.wallplive.dispaod.Activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import digitalclock.wallplive.dispaod.Application.BaseApplication;

public class SplashActivity extends AppCompatActivity {

    /**
     * Countdown length in seconds; createTimer multiplies it by 1000, so 4 gives a 4000 ms wait.
     */
    private static final long COUNTER_TIME = 4;
    private static final String LOG_TAG = "SplashActivity";
    private long secondsRemaining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        createTimer(COUNTER_TIME);

    }

    /**
     * Create the countdown timer for ads.
     *
     * @param seconds The length of the countdown in seconds
     */
    private void createTimer(long seconds) {
        // The ad load starts before the countdown, so the ad has the whole countdown to arrive
        // before showAdIfAvailable runs.
        BaseApplication.getAppOpenAdManager().loadAd(SplashActivity.this);
        CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds up to whole seconds. Example: 2500 ms left gives 2 + 1 = 3.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                    }

                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;
                        Application application = getApplication();
                        // Fallback: if the cast would fail, the app logs it and goes straight to
                        // the main screen, so the user is never stuck on the splash.
                        if (!(application instanceof BaseApplication)) {
                            Log.e(LOG_TAG, "Failed to cast application to BaseApplication.");
                            startMainActivity();
                            return;
                        }
                        ((BaseApplication) application).showAdIfAvailable(
                                SplashActivity.this, () -> startMainActivity());
                    }
                };
        countDownTimer.start();
    }

    public void startMainActivity() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // Finishing removes the splash from the back stack, so a back press from MainActivity does
        // not return here.
        finish();
    }

}
