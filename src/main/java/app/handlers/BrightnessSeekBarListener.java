/*
 * Saves the AOD custom brightness from a seek bar and shows it as a percentage label.
 */
package app.handlers;

import android.widget.SeekBar;

import digitalclock.wallplive.dispaod.activities.AODSettingActivity;

public final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public final AODSettingActivity activity;

	public BrightnessSeekBarListener(AODSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
		AODSettingActivity activity = this.activity;
		// Saved on every change, including changes made from code, since the from-user flag is not
		// checked; progress 45 shows as "45%".
		activity.getUtilSharedPre().setKeyCustomBrightnessValue(i);
		String str = i + "%";
		activity.getBinding().txtBrightnessPercentage.setText(str);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
