/*
 * Wraps one call to onComplete on a captured Observer as a zero-argument function, so the
 * onComplete callback can run it inside its try block and report whatever it throws.
 */
package com.welverio.dlplayer;

import app.core.Unit;

import app.functions.ZeroArgFunction;

import app.lambdas.MessagingService;

final class uniffiCallbackInterfaceObserver$onComplete$callback$makeCall$1 extends MessagingService implements ZeroArgFunction {
    final Observer uniffiObj;

    public uniffiCallbackInterfaceObserver$onComplete$callback$makeCall$1(Observer observer) {
        // The zero passed up matches ZeroArgFunction's argument count.
        super(0);
        uniffiObj = observer;
    }

    public final void invoke_2() {
        uniffiObj.onComplete();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }
}
