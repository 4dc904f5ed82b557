/*
 * Kind 0 dismisses the dialog and reports both permissions as refused, whatever was granted. Kind
 * 1 only starts the phone-state request and leaves the dialog open. Any other kind, such as OK,
 * dismisses the dialog and reports the current phoneStateGranted and overlayGranted. The store is
 * optional: without one, the dialog just closes.
 */
package p9;

import android.view.View;

/** The permission dialog's clicks: 0 cancel, 1 the phone-state switch, 2 OK. */
public class ClickListener implements View.OnClickListener {
    private final PermissionDialogFragment dialog;
    private final int kind;

    public ClickListener(PermissionDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                if (dialog.permissionStore != null) {
                    dialog.permissionStore.onAodPermissionResult(false, false);
                }
                break;
            case 1:
                dialog.askCallPermissionsTask();
                break;
            default:
                dialog.dismiss();
                if (dialog.permissionStore != null) {
                    dialog.permissionStore.onAodPermissionResult(dialog.phoneStateGranted, dialog.overlayGranted);
                }
                break;
        }
    }
}
