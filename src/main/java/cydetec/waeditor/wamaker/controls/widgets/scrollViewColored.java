/*
 * A HorizontalScrollView that reports a fixed solid colour, which Android uses when painting its
 * fading edges.
 */
package cydetec.waeditor.wamaker.controls.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class scrollViewColored extends HorizontalScrollView {


  public scrollViewColored(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public int getSolidColor() {
    return -3355444;
  }
}
