/*
 * Row with a labeled switch, inflated from a layout. The constructor sets the initial checked
 * state before attaching the listener, so setting that initial value does not fire the listener.
 * getState reads the switch, and setOnCheckedChange replaces the listener.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import digitalclock.wallplive.dispaod.R;

public final class ToggleRow extends LinearLayout {

  public ToggleRow(Context context, boolean value,
                   CompoundButton.OnCheckedChangeListener listener) {
    super(context);

    View.inflate(getContext(), R.layout.option_toggle, this);

    toggle = (SwitchCompat) findViewById(R.id.toggle_handle);
    label = (TextView) findViewById(R.id.toggle_action_label);

    toggle.setChecked(value);
    toggle.setOnCheckedChangeListener(listener);
  }

  public boolean getState() {
    return toggle.isChecked();
  }

  public void setOnCheckedChange(CompoundButton.OnCheckedChangeListener listener) {
    toggle.setOnCheckedChangeListener(listener);
  }

  public void setToggleLabel(String label) {
    this.label.setText(label);
  }

  public final SwitchCompat toggle;
  public final TextView label;
}
