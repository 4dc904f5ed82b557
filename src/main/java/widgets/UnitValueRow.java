/*
 * Horizontal row of three grey text views: a label, a value and a unit suffix. The constructor
 * fixes the unit and the visibility, and the later setters change only the label and value text.
 */
package widgets;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.Bidi;

public final class UnitValueRow extends LinearLayout {
  public UnitValueRow(Context context, String label, boolean showUnit,
      int value, int unit) {
    super(context);

    labelView = new TextView(context);
    valueView = new TextView(context);
    TextView unitView = new TextView(context);

    final int textPrimaryColor = Color.parseColor("#B0B0B0");
    this.labelView.setTextColor(textPrimaryColor);
    this.valueView.setTextColor(textPrimaryColor);
    unitView.setTextColor(textPrimaryColor);

    this.valueView.setVisibility(showUnit? VISIBLE : GONE);
    // The unit shows only when the value shows and the unit code is not 3. Codes 1, 2 and 5 map to
    // a degree sign, a percent sign and px; any other code gives an empty suffix.
    unitView.setVisibility(showUnit && unit != 3 ? VISIBLE : GONE);

    this.labelView.setText(label);
    this.valueView.setText(String.valueOf(value));

    CharSequence unitStr =
        unit == 1 ? "°" :
            unit == 2 ? "%" :
                unit == 5 ? "px" : "";
    unitView.setText(unitStr);

    setOrientation(LinearLayout.HORIZONTAL);

    // Finds the label's base direction, defaulting to left-to-right. Because children appear in
    // the order they are added, a right-to-left label is added last so it sits after the value and
    // unit.
    final boolean leftToRight = new Bidi(label, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
        .baseIsLeftToRight();

    if (leftToRight)
      addView(this.labelView);

    addView(this.valueView);
    addView(unitView);

    if (!leftToRight)
      addView(this.labelView);
  }

  public void setDisplayText(String text) {
    labelView.setText(text);
  }
  public void setValue(int value) {
    valueView.setText(String.valueOf(value));
  }

  public final TextView labelView;
  public final TextView valueView;
}
