/*
 * A ScrollView whose height is capped by a maxHeight read from XML attributes, so it grows with
 * its content up to the cap and scrolls beyond it. The constructor reads the cap once, and
 * onMeasure rewrites the parent's height spec before the normal ScrollView measure runs.
 */
package cydetec.waeditor.wamaker.controls.widgets;

import digitalclock.wallplive.dispaod.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;


public class AdaptableScrollView extends ScrollView {

  /**
   * Cap in pixels; zero or less turns the cap off in onMeasure.
   */
  public int maxHeight = 0;

  public AdaptableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.adaptableScrollView);
    // Reads styleable index 0 as pixels, defaulting to 100 px when the attribute is absent.
    maxHeight = a.getDimensionPixelSize(0, 100);
    a.recycle();
  }

  // Caps the measured height at maxHeight while keeping the parent's measure mode.
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (maxHeight > 0)
    {
      int hSize = MeasureSpec.getSize(heightMeasureSpec);
      int hMode = MeasureSpec.getMode(heightMeasureSpec);
      switch (hMode){
        case MeasureSpec.AT_MOST:
          // Example: the parent offers at most 800 px and maxHeight is 300, so the view may take
          // at most 300.
          heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), MeasureSpec.AT_MOST);
          break;
        case MeasureSpec.UNSPECIFIED:
          // With no parent limit, the cap becomes an upper bound, so short content can still make
          // the view smaller than maxHeight.
          heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
          break;
        case MeasureSpec.EXACTLY:
          heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), MeasureSpec.EXACTLY);
          break;
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
