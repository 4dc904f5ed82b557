/*
 * Coroutine body that, when run, sets the shared Holder's value to an empty string and completes
 * with Unit. invoke builds a fresh instance through create, bound to the same holder and the given
 * completion, and runs invokeSuspend on it at once.
 */
package app.handlers;

import continuations.Continuation;

import coroutines.SuspendLambda;

import app.functions.TwoArgFunction;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import refs.Holder;

import scopes.CoroutineScope;

public final class ClearFieldContinuation extends SuspendLambda implements TwoArgFunction {
   public final Holder stateHolder;

   public ClearFieldContinuation(Holder holder, Continuation continuation) {
      super(2, continuation);
      this.stateHolder = holder;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ClearFieldContinuation(this.stateHolder, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ClearFieldContinuation continuation = (ClearFieldContinuation) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // invoke ignores invokeSuspend's result and returns Unit itself.
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.bumptech.glide.d_2.P(value);
      // The field is cleared without suspending, so this returns Unit rather than
      // COROUTINE_SUSPENDED.
      this.stateHolder.value = "";
      return Unit.INSTANCE;
   }
}
