/*
 * Defers a call to onLoad on a captured Observer as a zero-argument function, which the onLoad
 * callback runs inside its try block.
 */
package com.welverio.dlplayer;

import app.core.Unit;

import app.functions.ZeroArgFunction;

import app.lambdas.MessagingService;

final class uniffiCallbackInterfaceObserver$onLoad$callback$makeCall$1 extends MessagingService implements ZeroArgFunction {
    final Observer uniffiObj;

    public uniffiCallbackInterfaceObserver$onLoad$callback$makeCall$1(Observer observer) {
        super(0);
        uniffiObj = observer;
    }

    public final void invoke_2() {
        uniffiObj.onLoad();
    }

    @Override
    public Object invoke() {
        // The returned Unit becomes the argument that writeReturn checks.
        invoke_2();
        return Unit.INSTANCE;
    }
}
