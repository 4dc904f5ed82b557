package app.handlers;

import continuations.Continuation;

import coroutines.SuspendLambda;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import app.functions.TwoArgFunction;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import scopes.CoroutineScope;

import app.support.NullChecks;

import utils.DebugLog;

/**
 * Coroutine body that shows the something_want_wrong string and then sets isDownloading back to
 * false.
 */
public final class ErrorMessageContinuation extends SuspendLambda implements TwoArgFunction {
   public final PreviewActivity activity;

   public ErrorMessageContinuation(PreviewActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ErrorMessageContinuation(this.activity, completion);
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      ErrorMessageContinuation continuation = (ErrorMessageContinuation) this.create((CoroutineScope) firstArg, (Continuation) secondArg);
      Unit unit = Unit.INSTANCE;
      // The result of invokeSuspend is dropped, so invoke always returns Unit.
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.bumptech.glide.d_2.P(value);
      PreviewActivity activity = this.activity;
      String message = activity.getResources().getString(R.string.something_want_wrong);
      // The check throws rather than passing a null message on.
      NullChecks.checkNotNullExpressionValue(message, "getString(...)");
      DebugLog.show(activity, message);
      // Reset only after the message has been shown.
      activity.isDownloading = false;
      return Unit.INSTANCE;
   }
}
