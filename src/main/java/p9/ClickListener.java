package p9;

import android.view.View;

/**
 * Clicks of the AOD permission dialog, by kind: 0 cancel (closes, nothing granted counts), 1 the
 * phone-state switch (asks for the permission), 2 OK (closes and reports both permissions).
 */
public final class ClickListener implements View.OnClickListener {
    public final PermissionDialogFragment fragment;
    public final int kind;

    public ClickListener(PermissionDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.dismiss();
                if (fragment.permissionStore != null) {
                    fragment.permissionStore.onAodPermissionResult(false, false);
                }
                return;
            case 1:
                if (!fragment.phoneStateGranted) {
                    fragment.askCallPermissionsTask();
                }
                return;
            default:
                fragment.dismiss();
                if (fragment.permissionStore != null) {
                    fragment.permissionStore.onAodPermissionResult(fragment.phoneStateGranted, fragment.overlayGranted);
                }
        }
    }
}
