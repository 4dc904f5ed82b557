/*
 * Sends the user to the system notification-listener settings when the settings screen lacks
 * notification access. It records which feature asked for access before leaving.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import digitalclock.wallplive.dispaod.activities.AODSettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAccessClickListener implements View.OnClickListener {
	public final AODSettingActivity settingsActivity;
	public final Dialog dialog;
	public final boolean isPrimary;

	public NotificationAccessClickListener(AODSettingActivity settingsActivity, Dialog dialog, boolean isPrimary) {
		this.settingsActivity = settingsActivity;
		this.dialog = dialog;
		this.isPrimary = isPrimary;
	}

	@Override
	public final void onClick(View view) {
		AODSettingActivity settingsActivity = this.settingsActivity;
		Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
		Dialog dialog = this.dialog;
		Intrinsics.checkNotNullParameter(dialog, "$notificationDialog");
		// With access already granted, the click does nothing and the dialog stays open.
		if (!AODSettingActivity.isNotificationListenerEnabled(settingsActivity)) {
			dialog.dismiss();
			// True marks the notification feature as pending and false the music feature, so each
			// click sets exactly one flag.
			if (isPrimary) {
				settingsActivity.notificationShowPending = true;
			} else {
				settingsActivity.musicShowPending = true;
			}
			// The notification-on-AOD preference is written off before the settings screen opens,
			// whichever feature asked.
			settingsActivity.getUtilSharedPre().setKeyNotificationShowAOD(false);
			settingsActivity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
		}
	}
}
