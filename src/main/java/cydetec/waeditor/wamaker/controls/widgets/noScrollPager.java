/*
 * A ViewPager that refuses every touch: it never intercepts touches from its pages and never
 * consumes them itself, so swiping cannot change the page.
 */
package cydetec.waeditor.wamaker.controls.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class noScrollPager extends ViewPager {

  public noScrollPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return false;
  }
}
