package app.handlers;

import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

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
				i7.e_2 updateManager = inAppUpdate.appUpdateManager;
				// With no update manager, the click does nothing.
				if (updateManager != null) {
					String packageName = updateManager.c.getPackageName();
					i7.k_2 updateService = updateManager.a;
					j7.q_2 serviceConnection = updateService.a;
					// Without a service connection, no request is posted. Error -9 is logged and a
					// failed task is built.
					if (serviceConnection == null) {
						Object[] errorArgs = {-9};
						q4.a_2 logger = i7.k_2.e;
						logger.getClass();
						if (Log.isLoggable("PlayCore", 6)) {
							Log.e("PlayCore", q4.a_2.d(logger.a, "onError(%d)", errorArgs));
						}
						Tasks.forException(new k7.a_2(-9, 0));
						return;
					}
					Object[] updateArgs = {packageName};
					i7.k_2.e.c("completeUpdate(%s)", updateArgs);
					TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
					// The request is posted, so this click returns before it runs.
					serviceConnection.a().post(new i7.g_2(serviceConnection, taskCompletionSource, taskCompletionSource, new i7.g_2(updateService, taskCompletionSource, taskCompletionSource, packageName, 1), 2));
					taskCompletionSource.getTask();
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
