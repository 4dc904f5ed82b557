/*
 * Shows a short toast with the something_want_wrong string on the PreviewActivity, then clears its
 * isDownloading flag.
 */
package app.handlers;

import android.widget.Toast;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageContinuation {
   public final PreviewActivity activity;

   public ErrorMessageContinuation(PreviewActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs the body; PreviewLoadContinuation calls it when no template could be prepared.
    */
   public final Object invokeSuspend(Object value) {
      PreviewActivity activity = this.activity;
      String message = activity.getResources().getString(R.string.something_want_wrong);
      Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      // Reset only after the toast has been shown.
      activity.isDownloading = false;
      return Unit.INSTANCE;
   }
}
