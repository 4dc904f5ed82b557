/*
 * Drives one Play Core update check per launch. onCreate reads the requested type, registers an
 * InstallStateListener for FLEXIBLE only, then asks for AppUpdateInfo. onUpdateInfo either starts
 * the Play flow, offers to restart into an update already downloaded, or finishes with RESULT_OK.
 * The flow's answer comes back in onActivityResult under UPDATE_REQUEST_CODE, while
 * onUpdateDownloaded and onUpdateInstalled are public entry points that end the flow. onDestroy
 * unregisters the listener when one was registered.
 */
package digitalclock.wallplive.dispaod.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.handlers.InstallStateListener;
import app.handlers.UpdateDialogClickListener;
import app.media.callbacks.MultiCallback;
import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.Utils.Type;

/**
 * Play in-app update, started by SplashActivity for result with the update type (Utils.Type) under
 * "key". Without an update (or when the check fails) it finishes at once and the splash goes on.
 * A FLEXIBLE update downloads in the background and asks to restart once downloaded; an
 * IMMEDIATE update that the user refuses returns "from" = 123456, which closes the splash.
 */
public class InAppUpdate extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Request code of the Play update flow.
     */
    public static final int UPDATE_REQUEST_CODE = 530;

    public AppUpdateManager appUpdateManager;
    public InstallStateListener installStateListener;
    public int updateType = AppUpdateType.FLEXIBLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object type = getIntent().getSerializableExtra("key");
        // Anything other than Type.IMMEDIATE, including a missing extra, selects FLEXIBLE.
        updateType = type == Type.IMMEDIATE ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Only the FLEXIBLE flow downloads in the background and reports install state, so only it
        // needs the listener.
        if (updateType == AppUpdateType.FLEXIBLE) {
            installStateListener = new InstallStateListener(this);
            appUpdateManager.registerListener(installStateListener);
        }
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(this::onUpdateInfo)
                .addOnFailureListener(new MultiCallback(this, 0));
    }

    private void onUpdateInfo(AppUpdateInfo info) {
        // An update that is available but not allowed for the requested type goes on to the
        // DOWNLOADED check, and otherwise to finishing with RESULT_OK.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
            try {
                // On success the activity stays open and waits for onActivityResult. If starting
                // throws, the error is logged and the code falls through to finish with RESULT_OK.
                appUpdateManager.startUpdateFlowForResult(info, this, AppUpdateOptions.defaultOptions(updateType), UPDATE_REQUEST_CODE);
                return;
            } catch (Exception e) {
                Log.e("update", "startUpdateFlowForResult: " + e.getMessage());
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            // Downloaded earlier but not yet installed.
            onUpdateDownloaded();
            return;
        }
        // Reached when no update is usable or the flow failed to start; RESULT_OK lets the caller
        // continue.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests are ignored.
        if (requestCode != UPDATE_REQUEST_CODE) {
            return;
        }
        // An IMMEDIATE flow that returns RESULT_OK matches neither branch, so this activity stays
        // open.
        if (resultCode != Activity.RESULT_OK && updateType == AppUpdateType.IMMEDIATE) {
            // A required update was refused: the splash closes the app.
            Intent intent = new Intent();
            intent.putExtra("from", 123456);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        } else if (updateType == AppUpdateType.FLEXIBLE) {
            // The download goes on in the background; the app continues meanwhile.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Asks to restart into the downloaded update: "Restart" completes the update, the other
     * button leaves it for later.
     */
    public final void onUpdateDownloaded() {
        // No prompt is shown once the activity is finishing, since the dialog needs a live window.
        if (isFinishing()) {
            return;
        }
        // The dialog cannot be cancelled, so it closes only through one of its two buttons;
        // UpdateDialogClickListener receives 0 for the restart button and 1 for cancel.
        new AlertDialog.Builder(this)
                .setMessage(R.string.home_update_downloaded)
                .setCancelable(false)
                .setPositiveButton(R.string.home_restart, new UpdateDialogClickListener(this, 0))
                .setNegativeButton(R.string.cancel, new UpdateDialogClickListener(this, 1))
                .show();
    }

    /**
     * Finishes with RESULT_OK so the caller continues past the update step.
     */
    public final void onUpdateInstalled() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only FLEXIBLE registered a listener; for IMMEDIATE installStateListener is null and
        // there is nothing to unregister.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        super.onDestroy();
    }
}
