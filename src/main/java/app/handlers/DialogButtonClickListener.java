/*
 * Handles two dialog buttons on the AOD settings screen, chosen by constructor argument order
 * rather than a flag. With the activity first, it asks the system to exempt this app from battery
 * optimisation and cancels the dialog. With the dialog first, it dismisses the dialog and switches
 * off both the notification and music switches.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import digitalclock.wallplive.dispaod.activities.AODSettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
	/**
	 * Set only by the constructors: 0 for the battery dialog, 1 for the notification dialog.
	 */
	public final int mode;
	public final AODSettingActivity settingsActivity;
	public final Dialog dialog;

	public DialogButtonClickListener(Dialog dialog, AODSettingActivity settingsActivity) {
		this.mode = 1;
		this.dialog = dialog;
		this.settingsActivity = settingsActivity;
	}

	public DialogButtonClickListener(AODSettingActivity settingsActivity, Dialog dialog) {
		this.mode = 0;
		this.settingsActivity = settingsActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		int i = mode;
		AODSettingActivity settingsActivity = this.settingsActivity;
		Dialog dialog = this.dialog;
		switch (i) {
			case 0:
				int i2 = AODSettingActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
				Intrinsics.checkNotNullParameter(dialog, "$batterDialog");
				Intent intent = new Intent();
				intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
				// The system request needs a package: URI naming this app, built from
				// getPackageName().
				intent.setData(Uri.parse("package:" + settingsActivity.getPackageName()));
				settingsActivity.startActivity(intent);
				dialog.cancel();
				return;
			default:
				int i3 = AODSettingActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(dialog, "$notificationDialog");
				Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
				dialog.dismiss();
				// Both switches are turned off together, so notification and music display end in
				// the same off state.
				settingsActivity.getBinding().swNotification.setChecked(false);
				settingsActivity.getBinding().swMusic.setChecked(false);
		}
	}
}
