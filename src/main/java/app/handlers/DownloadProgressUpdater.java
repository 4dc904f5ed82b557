/*
 * Coroutine body that shows download progress on a PreviewActivity. It turns the count in
 * downloadedState into a percentage of totalLength and writes that to the binding's circular
 * progress indicator and percent text. create copies the captured state with a new completion, and
 * invoke runs that copy's invokeSuspend at once and returns its result. The body never suspends;
 * it returns the Integer result of the Log call.
 */
package app.handlers;

import android.util.Log;
import android.widget.TextView;

import bindings.PreviewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import continuations.Continuation;

import coroutines.SuspendLambda;

import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import app.functions.TwoArgFunction;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import refs.IntHolder;

import scopes.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DownloadProgressUpdater extends SuspendLambda implements TwoArgFunction {
   public final PreviewActivity activity;
   public final ArrayList notifications;
   public final IntHolder progressState;
   public final IntHolder downloadedState;
   /**
    * Divisor for the percentage; it must be non-zero and in the same units as
    * downloadedState.value.
    */
   public final int totalLength;

   public DownloadProgressUpdater(PreviewActivity activity, ArrayList notifications, IntHolder progressState, IntHolder downloadedState, int totalLength, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.notifications = notifications;
      this.progressState = progressState;
      this.downloadedState = downloadedState;
      this.totalLength = totalLength;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      IntHolder downloaded = this.downloadedState;
      int total = this.totalLength;
      return new DownloadProgressUpdater(activity, notifications, progressState, downloaded, total, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DownloadProgressUpdater) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.bumptech.glide.d_2.P(value);
      this.notifications.size();
      int previous = this.progressState.value;
      IntHolder downloaded = this.downloadedState;
      // Multiplying before dividing keeps integer precision, e.g. 350 of 1000 gives 35000 / 1000 =
      // 35; values above about 21 million overflow int here.
      int scaled = downloaded.value * 100;
      int total = this.totalLength;
      int percent = scaled / total;
      PreviewActivity activity = this.activity;
      PreviewBinding binding = activity.binding;
      // An unset binding throws UninitializedPropertyAccessException instead of updating the
      // views.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((CircularProgressIndicator) binding.progressIndicator).setProgress(percent);
      PreviewBinding currentBinding = activity.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((TextView) currentBinding.percentText).setText(percent + "%");
      int logResult = Log.e("lengthOfFile", "downloadData: " + downloaded.value * 100 / total);
      return new Integer(logResult);
   }
}
