package digitalclock.wallplive.dispaod.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.emoji2.text.a0_2;

import billing.BillingConnection;
import billing.BillingOptions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.nativetemplates.utils.AdConfig;
import com.google.nativetemplates.utils.BaseApplication;

import config.ActivateStep;
import config.ConfigClient;
import config.ConfigComponent;

import continuations.FetchContinuation;

import core.AppContainer;

import digitalclock.wallplive.dispaod.Utils.Type;

import executors.DirectExecutor;

import fetch.ConfigMetadata;
import fetch.ConfigValues;

import app.handlers.BillingSetupListener;
import app.handlers.SplashCountDownTimer;
import app.handlers.TaskCompleteListener;

import java.util.HashMap;
import java.util.concurrent.Executor;

import listeners.ErrorHandler;

import receivers.ActivityRef;

import work.FetchTask;

/**
 * First screen. It starts the in-app update screen and fetches remote config at the same time,
 * then moves on to billing from the update result.
 */
public final class SplashActivity extends ActivityRef {

    public static final int DEFAULT_VALUE = 0;

    // Define the splash loading delay in seconds
    public final long splashDelaySeconds = 4L;

    /**
     * Must match the check in onActivityResult, or the update result is ignored.
     */
    public final int updateRequestCode = 123;



    /**
     * Ads are prepared only when they are not disabled and a config exists. The delay is in
     * seconds, so 4 gives a 4000 ms countdown.
     */
    public static final void startSplashCountdown(SplashActivity activity, long delaySeconds) {

        if (!BaseApplication.adsDisabled) {
            AdConfig adConfig = BaseApplication.adConfig;
            if (adConfig != null) {
                adConfig.prepare(activity);
            }
        }

        // Start the countdown timer
        SplashCountDownTimer timer = new SplashCountDownTimer(activity,
                delaySeconds * 1000, 1);
        timer.start();
    }

    /**
     * Pending one-time purchases are required; oneTimeProducts is set true just below, so the
     * exception branch is not taken here.
     */
    public final void startBillingConnection() {
        BillingOptions options = new BillingOptions();
        options.oneTimeProducts = true;
        options.prepaidPlans = false;


        ErrorHandler listener = new ErrorHandler(8);

        if (options.oneTimeProducts) {
            BillingConnection client = new BillingConnection(options, this, listener);  // Initialize a billing client
            client.startConnection(new BillingSetupListener(this, client,0));
        } else {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }


    }


    /**
     * The splash finishes after launching the main screen, so back does not return to it.
     */
    public final void openMainActivity() {
        Intent intent = new Intent(this, AllCategoryMainWallpaperActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result from the update screen goes on to billing, except the one case below that
        // closes the splash.
        if (requestCode == updateRequestCode) {
            // result of the InAppUpdate activity
            if (resultCode == Activity.RESULT_OK) {
              // start the billing connection
              startBillingConnection();

            } else if(data !=null){
                // Defaults to 0 when absent. Only a value of exactly 123456 finishes the activity
                // instead of starting billing.
                int userInput = data.getIntExtra("from",0);
                int expectedValue = 123456;
                if (userInput == expectedValue) {
                    finish();
                } else {
                    // start the billing connection
                    startBillingConnection();
                }

            } else {
                // start the billing connection
                startBillingConnection();
            }

        }



    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // startActivityForResult returns at once, so the config fetch below runs while the update
        // screen is open. The enum travels as a serializable extra under "key".
        Intent intent = new Intent(this, InAppUpdate.class);  // update type: IMMEDIATE or FLEXIBLE
        intent.putExtra("key", Type.FLEXIBLE);
        startActivityForResult(intent, updateRequestCode);





        AppContainer app = AppContainer.getInstance();
        app.ensureActive();
        // All the process related to the Firebase configuration
        ConfigClient remoteConfig = ((ConfigComponent) app.components.get(ConfigComponent.class)).getDefault();
        long defaultInterval = ConfigValues.defaultFetchInterval;      // default minimum fetch interval

        // Set the interval
        a0_2 settings = new a0_2();
        settings.a = 60L;
        settings.b = 3600L;
        FetchTask applySettings = new FetchTask(3, remoteConfig, settings);
        Executor executor = remoteConfig.executor;
        // This task is not awaited, so the fetch below does not wait for these settings to be
        // applied.
        Tasks.call(executor, applySettings);

        ConfigValues fetchHandler = remoteConfig.fetchHandler;
        ConfigMetadata metadata = fetchHandler.metadata;
        // Falls back to the default interval when no minimum interval has been stored yet.
        long minimumInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // A copy of the handler's headers, so adding the fetch type header leaves the handler's
        // own map unchanged.
        HashMap headers = new HashMap<>(fetchHandler.headers);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cached = fetchHandler.cache.get();
        // The fetch runs after the cached values load. Each onSuccessTask step is skipped on
        // failure, and the complete listener runs on both success and failure.
        FetchContinuation fetch = new FetchContinuation(fetchHandler, minimumInterval, headers);

        // Handle the response from fetching the configuration
        cached.continueWithTask(fetchHandler.executor, fetch)
                .onSuccessTask(DirectExecutor.INSTANCE, new ErrorHandler(6))
                .onSuccessTask(executor, new ActivateStep(remoteConfig))
                .addOnCompleteListener(new TaskCompleteListener(remoteConfig, 0));

    }


}
