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
		InAppUpdate activity = this.activity;
		int status = installState.installStatus();
		// DOWNLOADED leads to onUpdateDownloaded and INSTALLED to onUpdateInstalled. Progress
		// statuses are ignored; any other status shows a long toast and backs out of the screen.
		if (status == InstallStatus.DOWNLOADED) {
			activity.onUpdateDownloaded();
		} else if (status == InstallStatus.PENDING || status == InstallStatus.DOWNLOADING
				|| status == InstallStatus.INSTALLING) {
			// still in progress; wait for a later state
		} else if (status != InstallStatus.INSTALLED) {
			Toast.makeText(activity.getApplicationContext(), "InstallStateUpdatedListener: state: " + status, Toast.LENGTH_LONG).show();
			activity.onBackPressed();
		} else {
			activity.onUpdateInstalled();
		}
	}
}
