/*
 * A compound option control inflated from the option_ui layout, made of an image button and a text
 * label and configured from optionUi XML attributes at construction. Click listeners and the
 * enabled state go to the icon button only, while setClickEnabled also dims the whole control.
 */
package cydetec.waeditor.wamaker.controls.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import digitalclock.wallplive.dispaod.R;


public class option_ui extends RelativeLayout {

  public final ImageButton icon;

  public final int style;

  public option_ui(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(getContext(), R.layout.option_ui, this);
    this.icon = (ImageButton) findViewById(R.id.option_ui_icon);
    TextView text = (TextView) findViewById(R.id.option_ui_label);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.optionUi);
    // Styleable indices: 1 is the icon, 2 hides the label, 3 selects the dark button background
    // and 4 is the label text; index 0, read last, is the style.
    Drawable image1 = a.getDrawable(1);
    boolean hideLabel = a.getBoolean(2, false);
    boolean darkBackground = a.getBoolean(3, false);

    if (darkBackground)
    {icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_flat_button_style));
    }
    if (image1 != null) {

      this.icon.setImageDrawable(image1);
    }
    // The label is hidden both on request and when no text is given, so an absent label takes no
    // space.
    if (hideLabel || a.getText(4) == null){
      text.setVisibility(View.GONE);
    }else{
      text.setText(a.getText(4));
    }

    this.style = a.getInt(0, 0);
    a.recycle();
  }

  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
  }

  public void setActionEvent(View.OnClickListener watcher) {
    this.icon.setOnClickListener(watcher);
  }


  public void setClickEnabled(boolean enabled) {
    // A disabled control is drawn at half opacity, and only the icon stops taking clicks.
    setAlpha(enabled ? 1.0f : 0.5f);
    this.icon.setEnabled(enabled);
  }
}
