/*
 * Captures an Observer and the raw int loop count given to the onLoop callback. Invoking it
 * converts the count with FfiConverterUInt.lift_OGnWXxg and passes the result to onLoop_WZ4Q5Ns.
 */
package com.welverio.dlplayer;

import app.core.Unit;

import app.functions.ZeroArgFunction;

import app.lambdas.MessagingService;

final class uniffiCallbackInterfaceObserver$onLoop$callback$makeCall$1 extends MessagingService implements ZeroArgFunction {
    final Observer uniffiObj;
    final int loopCount;

    public uniffiCallbackInterfaceObserver$onLoop$callback$makeCall$1(Observer observer, int loopCount) {
        super(0);
        uniffiObj = observer;
        this.loopCount = loopCount;
    }

    public final void invoke_2() {
        uniffiObj.onLoop_WZ4Q5Ns(FfiConverterUInt.INSTANCE.lift_OGnWXxg(loopCount));
    }

    @Override
    public Object invoke() {
        // The returned Unit becomes the argument that writeReturn checks.
        invoke_2();
        return Unit.INSTANCE;
    }
}
