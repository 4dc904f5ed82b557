/*
 * Runs startup. onCreate opens InAppUpdate for a result with the FLEXIBLE mode, then configures
 * Firebase Remote Config and starts fetchAndActivate with TaskCompleteListener. When the update
 * screen returns, onActivityResult connects to Play Billing unless the result's "from" extra
 * equals 123456, in which case the splash closes. startSplashCountdown prepares ads if they are
 * enabled and starts the countdown timer. openMainActivity moves on to the category screen and
 * removes this one.
 */
package digitalclock.wallplive.dispaod.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.nativetemplates.utils.BaseApplication;
import com.google.nativetemplates.utils.ServiceHelper;

import digitalclock.wallplive.dispaod.Utils.Type;

import app.handlers.BillingSetupListener;
import app.handlers.SplashCountDownTimer;
import app.handlers.TaskCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    // Define the splash loading delay in seconds
    public final long splashDelaySeconds = 4L;

    /**
     * Ties the InAppUpdate launch in onCreate to its result in onActivityResult.
     */
    public final int updateRequestCode = 123;



    /**
     * Static and given the activity explicitly; delaySeconds * 1000 converts to milliseconds, so 4
     * seconds becomes 4000.
     */
    public static final void startSplashCountdown(SplashActivity activity, long delaySeconds) {

        // Ad preparation is skipped when adsDisabled is set, which MyApplication copies from the
        // premium flag, and also when no adConfig exists.
        if (!BaseApplication.adsDisabled) {
            ServiceHelper adConfig = BaseApplication.adConfig;
            if (adConfig != null) {
                adConfig.prepare(activity);
            }
        }

        // Start the countdown timer
        SplashCountDownTimer timer = new SplashCountDownTimer(activity,
                delaySeconds * 1000, 1);
        timer.start();
    }

    public final void startBillingConnection() {
        // The BillingClient builder needs pending purchases enabled before build(); here only
        // one-time products are covered.
        PendingPurchasesParams options = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

        // Purchases are not made on this screen, so updates are ignored.
        PurchasesUpdatedListener listener = (billingResult, purchases) -> { };

        BillingClient client = BillingClient.newBuilder(this).setListener(listener).enablePendingPurchases(options).build();  // Initialize a billing client
        // startConnection returns at once; BillingSetupListener gets the client so it can act once
        // setup finishes.
        client.startConnection(new BillingSetupListener(this, client,0));


    }


    public final void openMainActivity() {
        Intent intent = new Intent(this, AllCategoryMainWallpaperActivity.class);
        startActivity(intent);
        // finish removes the splash so Back from the main screen does not return here.
        finish();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == updateRequestCode) {
            // result of the InAppUpdate activity
            if (resultCode == Activity.RESULT_OK) {
              // start the billing connection
              startBillingConnection();

            } else if(data !=null){
                // "from" defaults to 0 when absent, so only an explicit 123456 finishes the
                // splash; every other non-OK result, including one with null data, starts billing.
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


        Intent intent = new Intent(this, InAppUpdate.class);  // update type: IMMEDIATE or FLEXIBLE
        // Enums are Serializable, so this uses the putExtra overload for Serializable values.
        intent.putExtra("key", Type.FLEXIBLE);
        startActivityForResult(intent, updateRequestCode);





        // All the process related to the Firebase configuration
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // Set the interval
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(60L)
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        // With a 3600-second minimum interval, fetches within an hour of the last successful one
        // use cached values; each fetch times out after 60 seconds.
        remoteConfig.setConfigSettingsAsync(settings);

        // Handle the response from fetching the configuration; the complete listener runs on
        // both success and failure.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new TaskCompleteListener(remoteConfig, 0));

    }


}
