package app.handlers;

import android.content.DialogInterface;

import com.google.android.play.core.appupdate.AppUpdateManager;

import digitalclock.wallplive.dispaod.activities.InAppUpdate;

/**
 * Mode 0 asks the update manager to complete an update. Other modes finish the activity.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
	public final int mode;
	public final InAppUpdate activity;

	public UpdateDialogClickListener(InAppUpdate inAppUpdate, int i) {
		this.mode = i;
		this.activity = inAppUpdate;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		int i2 = mode;
		InAppUpdate inAppUpdate = this.activity;
		switch (i2) {
			case 0:
				AppUpdateManager updateManager = inAppUpdate.appUpdateManager;
				// With no update manager, the click does nothing. The request runs in the
				// background, so this click returns before it completes.
				if (updateManager != null) {
					updateManager.completeUpdate();
					return;
				}
				return;
			default:
				// Finishes the activity before dismissing the dialog.
				inAppUpdate.finish();
				dialogInterface.dismiss();
				return;
		}
	}
}
