/*
 * Handles clicks on a SliderRow's buttons. Id 0 raises the bar's progress by the row's step, and
 * any other id lowers it, both through the user-change setter. For example, progress 10 with step
 * 5 gives 15 or 5.
 */
package widgets;

import android.view.View;

import cydetec.waeditor.wamaker.controls.SeekBar.DiscreteSeekBar;

public final class SliderStepListener
    implements View.OnClickListener {
  public SliderStepListener(SliderRow slider, int id) {
    this.id = id;
    this.panel = slider;
  }

  @Override
  public final void onClick(View view) {
    final int type = this.id;
    final SliderRow panel = this.panel;
    DiscreteSeekBar seekBar;

    switch (type) {
      case 0:
        seekBar = panel.seekBar;
        seekBar.setProgressAsIfTheUserHadDoneSo(seekBar.getProgress() + panel.step);
        return;
      default:
        seekBar = panel.seekBar;
        seekBar.setProgressAsIfTheUserHadDoneSo(seekBar.getProgress() - panel.step);
    }
  }

  public final SliderRow panel;
  public final int id;
}
