/*
 * Turns gestures reported by a GestureDetector into actions, with the action value given at
 * construction choosing the behaviour. In mode 0 the listener is an AODActivity. A confirmed
 * single tap, a double tap or a vertical fling is compared with the activity's exitGesture string.
 * On a match the device optionally vibrates and scheduleDelayedAction is called; on a mismatch
 * showTapHint is called instead. Other modes use the SimpleOnGestureListener defaults, except
 * single taps, which take a PreviewActivity out of preview mode.
 */
package app.handlers;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import digitalclock.wallplive.dispaod.activities.AODActivity;
import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AODGestureListener extends GestureDetector.SimpleOnGestureListener {
   /**
    * Chooses the behaviour: 0 casts listener to AODActivity, any other value uses defaults or, for
    * single taps, PreviewActivity.
    */
   public final int action;
   /**
    * Must be an AODActivity when action is 0 and a PreviewActivity otherwise, or the casts below
    * throw ClassCastException.
    */
   public final AppCompatActivity listener;

   public AODGestureListener(AppCompatActivity listener, int action) {
      super();
      this.action = action;
      this.listener = listener;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      switch (this.action) {
         case 0:
            {
               Intrinsics.checkNotNullParameter(event, "e");
               AODActivity activity = (AODActivity) this.listener;
               boolean handled;
               // Exits only when exitGesture equals "Double tap" exactly; areEqual is null-safe,
               // so a null setting just leads to the hint.
               if (Intrinsics.areEqual(activity.exitGesture, "Double tap")) {
                  if (activity.vibrationEnabled) {
                     AODActivity.vibrateDevice(activity);
                  }

                  activity.scheduleDelayedAction();
                  handled = true;
               } else {
                  // Returning false tells the detector the double tap was not consumed.
                  activity.showTapHint();
                  handled = false;
               }

               return handled;
            }
         default:
            return super.onDoubleTap(event);
      }
   }

   @Override
   public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      switch (this.action) {
         case 0:
            {
               Intrinsics.checkNotNullParameter(end, "motionEvent2");
               Intrinsics.checkNotNull(start);
               // Positive when the finger moved up, since screen Y grows downward; e.g. start 600,
               // end 500 gives 100.
               float upDistance = start.getY() - end.getY();
               boolean handled = false;
               AppCompatActivity target = this.listener;
               // More than 50 pixels of vertical travel counts as a swipe; velocity is never
               // consulted.
               if (upDistance > 50.0F) {
                  AODActivity activity = (AODActivity) target;
                  if (!Intrinsics.areEqual(activity.exitGesture, "Swipe up")) {
                     activity.showTapHint();
                     return handled;
                  }

                  if (activity.vibrationEnabled) {
                     Log.e("rr", "onFling: ");
                     AODActivity.vibrateDevice(activity);
                  }

                  activity.scheduleDelayedAction();
               } else {
                  // Downward travel must also exceed 50, so travel between -50 and 50 inclusive,
                  // such as a sideways fling, goes to the default handler.
                  if (!(end.getY() - start.getY() > 50.0F)) {
                     return super.onFling(start, end, velocityX, velocityY);
                  }

                  AODActivity activity = (AODActivity) target;
                  if (!Intrinsics.areEqual(activity.exitGesture, "Swipe down")) {
                     activity.showTapHint();
                     return handled;
                  }

                  if (activity.vibrationEnabled) {
                     AODActivity.vibrateDevice(activity);
                  }

                  activity.scheduleDelayedAction();
               }

               // Reached only after a matching swipe has called scheduleDelayedAction, because
               // mismatches return false earlier.
               return true;
            }
         default:
            return super.onFling(start, end, velocityX, velocityY);
      }
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      int action = this.action;
      boolean handled = true;
      AppCompatActivity target = this.listener;
      switch (action) {
         case 0:
            {
               Intrinsics.checkNotNullParameter(event, "e");
               AODActivity activity = (AODActivity) target;
               // Uses the same matching as onDoubleTap with "Single tap"; this callback fires only
               // after the detector rules out a double tap, so the two never both trigger.
               if (Intrinsics.areEqual(activity.exitGesture, "Single tap")) {
                  if (activity.vibrationEnabled) {
                     AODActivity.vibrateDevice(activity);
                  }

                  activity.scheduleDelayedAction();
               } else {
                  activity.showTapHint();
                  handled = false;
               }

               return handled;
            }
         default:
            {
               Intrinsics.checkNotNullParameter(event, "e");
               // Every non-zero mode treats the listener as a PreviewActivity and leaves preview
               // mode on each confirmed single tap.
               PreviewActivity activity = (PreviewActivity) target;
               int value = PreviewActivity.DEFAULT_VALUE;
               activity.setPreviewMode(false);
               return true;
            }
      }
   }
}
