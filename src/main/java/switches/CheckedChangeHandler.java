/*
 * Switch listener that stops the AOD service when the user turns it off. When the user turns it
 * on, it starts the service only if the phone-state runtime permission and the overlay permission
 * are both held; otherwise it unchecks the switch and opens the permission dialog.
 */
package switches;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity;
import p9.PermissionDialogFragment;

/**
 * The AOD switch of the home screen (kind 1). Turning it on starts the AOD service when the phone
 * state and draw-over permissions are both held; otherwise the switch goes back off and the
 * permission dialog asks for them (its answer comes to onAodPermissionResult). Turning it off
 * stops the service.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final AllCategoryMainWallpaperActivity activity;
    public final int kind;

    public CheckedChangeHandler(AllCategoryMainWallpaperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only a user's tap decides; the screen also sets the switch from the stored state.
        if (!button.isPressed()) {
            return;
        }
        // Turning off needs no permission, so the service stops at once.
        if (!isChecked) {
            activity.startStopAodService(false);
            return;
        }
        boolean phoneState = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        // Overlay access is a special setting checked apart from the runtime permission; both must
        // hold.
        boolean overlay = Settings.canDrawOverlays(activity);
        if (phoneState && overlay) {
            activity.startStopAodService(true);
            return;
        }
        // The switch goes back off before asking, so it never shows on while the service is not
        // running.
        button.setChecked(false);
        PermissionDialogFragment dialog = new PermissionDialogFragment(activity, activity);
        // The dialog is also kept in the activity's contentAdapter field.
        activity.contentAdapter = dialog;
        dialog.show(activity.getSupportFragmentManager(), "aod_permissions");
    }
}
