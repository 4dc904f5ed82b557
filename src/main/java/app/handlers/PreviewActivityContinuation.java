/*
 * Continuation object for PreviewActivity.resolveTemplatePath that keeps the suspended call's
 * label, result and holder. On resumption it stores the incoming value and calls
 * resolveTemplatePath again with itself, so that call continues from its saved label.
 */
package app.handlers;

import continuations.Continuation;

import coroutines.BaseContinuation;

import digitalclock.wallplive.dispaod.activities.PreviewActivity;

import refs.Holder;

public final class PreviewActivityContinuation extends BaseContinuation {
   public Holder holder;
   public Object result;
   public int label;
   public final PreviewActivity activity;

   public PreviewActivityContinuation(PreviewActivity activity, Continuation continuation) {
      super(continuation);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // flag the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return PreviewActivity.resolveTemplatePath(this.activity, null, this);
   }
}
