/*
 * Holds one final AODActivity reference, set once by the constructor and never reassigned
 * afterwards.
 */
package app.handlers;

import digitalclock.wallplive.dispaod.activities.AODActivity;

public final class AODActivityHolder {
   public final AODActivity activity;

   public AODActivityHolder(AODActivity activity) {
      this.activity = activity;
   }
}
