/*
 * Takes the Unit result of an onLoad call and only checks that it is not null, because onLoad
 * returns nothing to write back.
 */
package com.welverio.dlplayer;

import app.core.Unit;

import app.support.NullChecks;

import app.functions.OneArgFunction;

import app.lambdas.MessagingService;

final class uniffiCallbackInterfaceObserver$onLoad$callback$writeReturn$1 extends MessagingService implements OneArgFunction {
    final public static uniffiCallbackInterfaceObserver$onLoad$callback$writeReturn$1 INSTANCE = new uniffiCallbackInterfaceObserver$onLoad$callback$writeReturn$1();

    public uniffiCallbackInterfaceObserver$onLoad$callback$writeReturn$1() {
        super(1);
    }

    public final void invoke(Unit unit) {
        NullChecks.checkNotNull(unit, "<anonymous parameter 0>");
    }

    @Override
    public Object invoke(Object result) {
        // A result that is not a Unit fails this cast, and the caller's catch records that
        // failure.
        invoke((Unit) result);
        return Unit.INSTANCE;
    }
}
