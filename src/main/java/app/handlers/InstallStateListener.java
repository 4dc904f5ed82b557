package app.handlers;

import android.widget.Toast;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import digitalclock.wallplive.dispaod.activities.InAppUpdate;

public final class InstallStateListener implements InstallStateUpdatedListener {
	public final InAppUpdate activity;

	public InstallStateListener(InAppUpdate activity) {
		this.activity = activity;
	}

	@Override
	public final void onStateUpdate(InstallState installState) {
		int i = InAppUpdate.DEFAULT_CODE;
		InAppUpdate activity = this.activity;
		activity.getClass();
		int status = installState.installStatus();
		// Status 11 leads to onUpdateDownloaded and 4 to onUpdateInstalled. Progress statuses are
		// ignored; any other status shows a long toast and backs out of the screen.
		if (status == 11) {
			activity.onUpdateDownloaded();
		} else if (status == InstallStatus.PENDING || status == InstallStatus.DOWNLOADING
				|| status == InstallStatus.INSTALLING) {
			// still in progress; wait for a later state
		} else if (status != 4) {
			Toast.makeText(activity.getApplicationContext(), "InstallStateUpdatedListener: state: " + status, 1).show();
			activity.onBackPressed();
		} else {
			activity.onUpdateInstalled();
		}
	}
}
