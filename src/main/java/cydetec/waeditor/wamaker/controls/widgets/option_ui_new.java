/*
 * A variant of the option control with an icon image view and two labels inside a LinearLayout,
 * configured from optionUiNew attributes. The LinearLayout receives the click listener and the
 * enabled state, so the whole row acts as the touch target. setClickEnabled also halves the
 * control's opacity when it is disabled.
 */
package cydetec.waeditor.wamaker.controls.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import digitalclock.wallplive.dispaod.R;


public class option_ui_new extends RelativeLayout {

  public final LinearLayout ll;

  public final int style;

  public option_ui_new(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(getContext(), R.layout.option_ui_new, this);
    this.ll = (LinearLayout) findViewById(R.id.lin_option_ui_new);


    ImageView icon = (ImageView) findViewById(R.id.option_ui_icon_1);
    TextView text1 = (TextView) findViewById(R.id.option_ui_label_1);
    TextView text2 = (TextView) findViewById(R.id.option_ui_label_2);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.optionUiNew);
    Drawable image1 = a.getDrawable(1);
    // One flag hides both labels at once, and each label is also hidden on its own when its text
    // attribute (index 4 or 5) is missing.
    boolean hideLabels = a.getBoolean(2, false);
    boolean darkBackground = a.getBoolean(3, false);

    // The dark background is applied to the icon view only, not to the row.
    if (darkBackground)
    {icon.setBackgroundDrawable(getResources().getDrawable(R.drawable.dark_flat_button_style));
    }
    if (image1 != null) {

      icon.setImageDrawable(image1);
    }
    if (hideLabels || a.getText(4) == null){
      text1.setVisibility(View.GONE);
    }else{
      text1.setText(a.getText(4));
    }
    if (hideLabels || a.getText(5) == null){
      text2.setVisibility(View.GONE);
    }else{
      text2.setText(a.getText(5));
    }

    // Read from index 0 with a default of 0 and exposed as a public field.
    this.style = a.getInt(0, 0);
    a.recycle();
  }

  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
  }

  public void setActionEvent(View.OnClickListener watcher) {
    this.ll.setOnClickListener(watcher);
  }


  public void setClickEnabled(boolean enabled) {
    setAlpha(enabled ? 1.0f : 0.5f);
    this.ll.setEnabled(enabled);
  }
}
