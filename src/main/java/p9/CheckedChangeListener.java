/*
 * Acts only on a switch turned on by the user's own press. Turning a switch off, or a checked
 * change made in code (where isPressed is false), does nothing. Kind 0 runs the dialog's
 * phone-state request. Kind 1 opens the system overlay-permission screen for this package with
 * request code 88, so the answer comes back to the dialog's onActivityResult. Any other kind tries
 * a vendor permission editor and falls back to the app-details settings page.
 */
package p9;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

/**
 * The permission dialog's switches: 0 phone state, 1 drawing over other apps (the settings screen
 * answers with request code 88), 2 MIUI's extra permission screen.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final PermissionDialogFragment dialog;
    private final int kind;

    public CheckedChangeListener(PermissionDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked || !buttonView.isPressed()) {
            return;
        }
        String packageName = dialog.requireContext().getPackageName();
        switch (kind) {
            case 0:
                dialog.askCallPermissionsTask();
                break;
            case 1:
                dialog.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + packageName)), 88);
                break;
            default:
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setComponent(new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"));
                intent.putExtra("extra_pkgname", packageName);
                // startActivity throws ActivityNotFoundException, a RuntimeException, when no
                // activity matches the explicit component. The catch then opens the app's details
                // settings instead.
                try {
                    dialog.startActivity(intent);
                } catch (RuntimeException e) {
                    dialog.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + packageName)));
                }
                break;
        }
    }
}
