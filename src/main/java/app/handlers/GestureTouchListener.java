/*
 * Touch listener that forwards each MotionEvent to a GestureDetector wrapping an
 * AODGestureListener. That listener is built in mode 0 for an AODActivity or mode 1 for a
 * PreviewActivity. Both modes behave the same here: they feed the detector, call performClick and
 * return true, so the view keeps receiving the rest of the gesture.
 */
package app.handlers;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import digitalclock.wallplive.dispaod.activities.AODActivity;
import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements android.view.View.OnTouchListener {
   public final int mode;
   public final GestureDetector detector;

   public GestureTouchListener(AODActivity activity) {
      this.mode = 0;
      this.detector = new GestureDetector(activity, new AODGestureListener(activity, 0));
   }

   public GestureTouchListener(PreviewActivity activity) {
      this.mode = 1;
      this.detector = new GestureDetector(activity, new AODGestureListener(activity, 1));
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      GestureDetector detector = this.detector;
      switch (mode) {
         case 0:
            Intrinsics.checkNotNullParameter(view, "v");
            Intrinsics.checkNotNullParameter(event, "event");
            detector.onTouchEvent(event);
            // performClick keeps accessibility click handling working, because the touch is
            // consumed here.
            view.performClick();
            return true;
         default:
            Intrinsics.checkNotNullParameter(view, "v");
            Intrinsics.checkNotNullParameter(event, "event");
            detector.onTouchEvent(event);
            view.performClick();
            return true;
      }
   }
}
