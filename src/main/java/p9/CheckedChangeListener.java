package p9;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

/**
 * Switches of the AOD permission dialog, by kind: 0 phone state (asks for it), 1 draw over other
 * apps (opens its settings screen, result code 88), 2 the extra MIUI permission page.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PermissionDialogFragment fragment;
    public final int kind;

    public CheckedChangeListener(PermissionDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked || !button.isEnabled()) {
            return;
        }
        switch (kind) {
            case 0:
                if (!fragment.phoneStateGranted) {
                    fragment.askCallPermissionsTask();
                }
                return;
            case 1:
                if (!Settings.canDrawOverlays(fragment.requireContext())) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + fragment.requireContext().getPackageName()));
                    fragment.startActivityForResult(intent, 88);
                }
                return;
            default:
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
                intent.putExtra("extra_pkgname", fragment.requireContext().getPackageName());
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    button.setChecked(false);
                }
        }
    }
}
