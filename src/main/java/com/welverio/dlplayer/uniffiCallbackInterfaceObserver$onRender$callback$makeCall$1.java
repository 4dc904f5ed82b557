/*
 * Captures an Observer and the raw frame number given to the onRender callback. Invoking it passes
 * that number through FfiConverterFloat.lift to the observer's onRender.
 */
package com.welverio.dlplayer;

import app.core.Unit;

import app.functions.ZeroArgFunction;

import app.lambdas.MessagingService;

final class uniffiCallbackInterfaceObserver$onRender$callback$makeCall$1 extends MessagingService implements ZeroArgFunction {
    final Observer uniffiObj;
    final float frameNo;

    public uniffiCallbackInterfaceObserver$onRender$callback$makeCall$1(Observer observer, float frameNo) {
        super(0);
        uniffiObj = observer;
        this.frameNo = frameNo;
    }

    public final void invoke_2() {
        uniffiObj.onRender(FfiConverterFloat.INSTANCE.lift(frameNo));
    }

    @Override
    public Object invoke() {
        // The returned Unit becomes the argument that writeReturn checks.
        invoke_2();
        return Unit.INSTANCE;
    }
}
