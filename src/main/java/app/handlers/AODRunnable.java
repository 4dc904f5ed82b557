/*
 * A Runnable posted for an AODActivity, whose index picks the task. Index 0 restores the saved
 * brightness when custom brightness is on, then closes the activity. Any other index hides the tap
 * animation view.
 */
package app.handlers;

import digitalclock.wallplive.dispaod.activities.AODActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AODRunnable implements Runnable {
   public final int index;
   public final AODActivity activity;

   public AODRunnable(AODActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int index = this.index;
      AODActivity activity = this.activity;
      switch (index) {
         case 0:
            {
               int state = AODActivity.INITIAL_STATE;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // Puts originalBrightness back before finishing, but only when a custom level was
               // in use.
               if (activity.customBrightnessEnabled) {
                  activity.setScreenBrightness(activity.originalBrightness, true);
               }

               activity.finish();
               return;
            }
         default:
            {
               int state = AODActivity.INITIAL_STATE;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // 8 is View.GONE, which removes the view from layout.
               activity.getBinding().lottieTap.setVisibility(8);
               return;
            }
      }
   }
}
