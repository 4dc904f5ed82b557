/*
 * Row that pairs a DiscreteSeekBar with plus and minus buttons, inflated from a layout. The
 * buttons move the bar by the step field through SliderStepListener, which sets the progress as if
 * the user had moved the bar. The other methods forward min, max, value and listener settings to
 * the bar.
 */
package widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import digitalclock.wallplive.dispaod.R;

import app.editor.actions.AppConstants;

import callbacks.IntBoolCallback;

import cydetec.waeditor.wamaker.controls.SeekBar.DiscreteSeekBar;

public final class SliderRow extends LinearLayout {
  public SliderRow(Context context, int min, int max, int value) {
    super(context);

    View.inflate(getContext(), R.layout.slider_ui, this);

    plusButton = findViewById(R.id.value_plus);
    minusButton = findViewById(R.id.value_minus);

    seekBar = findViewById(R.id.seekbar_value);

    final int valueColor = Color.parseColor("#FFFFFF");
    final int ringColor = Color.parseColor("#FFFFFF");
    this.seekBar.setThumbColor(valueColor, ringColor);

    final int iconColor = AppConstants.FILTER_COLOR;
    plusButton.setColorFilter(iconColor);
    minusButton.setColorFilter(iconColor);

    // Listener id 0 adds the step; any other id subtracts it.
    plusButton.setOnClickListener(new SliderStepListener(this, 0));
    minusButton.setOnClickListener(new SliderStepListener(this, 1));

    this.seekBar.setBubbleEnabled(false);
    this.seekBar.setMax(max);
    this.seekBar.setMin(min);
    this.seekBar.setProgress(value);
  }

  public final void hideButtons() {
    plusButton.setVisibility(GONE);
    minusButton.setVisibility(GONE);
  }

  public int getBarValue() {
    return seekBar.getProgress();
  }

  public int getMax() {
    return seekBar.getMax();
  }

  public int getMin() {
    return seekBar.getMin();
  }

  public void setBarMax(int max) {
    seekBar.setMax(max);
  }
  public void setBarMin(int min) {
    seekBar.setMin(min);
  }

  /**
   * Sets progress directly, whereas setValueFromUser uses the bar's user-change path, the same one
   * the plus and minus buttons use.
   */
  public void setBarValue(int value) {
    seekBar.setProgress(value);
  }

  public void setNotifyButtonAsStopTrack(boolean stopTracking) {
    seekBar.setNotifyButtonAsStopTrack(stopTracking);
  }

  public void setNotifyValueChange(IntBoolCallback callback) {
    seekBar.setOnProgressChangeListener(callback);
  }

  /**
   * The step is read on every button click, so a new value applies from the next click; it is not
   * range-checked here.
   */
  public void setStep(int step) {
    this.step = step;
  }

  public void setValueFromUser(int value) {
    seekBar.setProgressAsIfTheUserHadDoneSo(value);
  }

  public final DiscreteSeekBar seekBar;
  public final ImageButton plusButton;
  public final ImageButton minusButton;
  public int step = 1;
}
