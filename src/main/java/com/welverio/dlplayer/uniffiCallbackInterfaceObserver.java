/*
 * Lets native code call a Java Observer through a table of function objects. Each method class
 * receives a handle and looks up the Observer stored under it in FfiConverterTypeObserver's handle
 * map. It then runs the matching Observer method through a makeCall function and passes the Unit
 * result to a writeReturn function. An Exception raised while those two run is not thrown back to
 * the caller. Instead it is written into the given UniffiRustCallStatus as code 2 with the
 * exception's text. The table is built once in a static field, register$welverio_release hands it
 * to the library's init function, and the uniffiFree entry removes handles from the same map the
 * callbacks read.
 */
package com.welverio.dlplayer;

import com.sun.jna.Pointer;

import app.support.NullChecks;

import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;

public final class uniffiCallbackInterfaceObserver {
    /**
     * The constructor is private, so this is the only instance; the table itself lives in a static
     * field shared by every caller.
     */
    public static final uniffiCallbackInterfaceObserver INSTANCE = new uniffiCallbackInterfaceObserver();
    /**
     * The constructor arguments are positional. The order is onComplete through onStop and then
     * uniffiFree, which matches the Method0 to Method8 interface numbers of the classes below. The
     * field is not final, so setVtable$welverio_release can replace it.
     */
    private static UniffiVTableCallbackInterfaceObserver.UniffiByValue vtable = 
        new UniffiVTableCallbackInterfaceObserver.UniffiByValue(
            onComplete.INSTANCE,
            onFrame.INSTANCE,
            onLoad.INSTANCE,
            onLoadError.INSTANCE,
            onLoop.INSTANCE,
            onPause.INSTANCE,
            onPlay.INSTANCE,
            onRender.INSTANCE,
            onStop.INSTANCE,
            uniffiFree.INSTANCE
        );

    private uniffiCallbackInterfaceObserver() {}

    /**
     * Handles release of a handle: it removes the Observer stored under that handle from the map,
     * so the map no longer holds it for later lookups.
     */
    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) throws InternalException {
            FfiConverterTypeObserver.INSTANCE.getHandleMap$welverio_release().remove(handle);
        }
    }

    /**
     * Fills slot 0 of the table. Each of the nine method classes below has this same shape. They
     * differ only in which makeCall and writeReturn they use and whether they forward a float or
     * int argument.
     */
    public static final class onComplete implements UniffiCallbackInterfaceObserverMethod0 {
        public static final onComplete INSTANCE = new onComplete();
        private onComplete() {}

        @Override
        public void callback(
            long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus
        ) {
            // These checks run before the try block, so anything they raise is not converted into
            // a call status.
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            
            // The lookup and the cast to Observer also sit outside the try, so an exception from
            // either one propagates to the caller instead of being recorded in uniffiCallStatus.
            Observer observer = (Observer) FfiConverterTypeObserver.INSTANCE.getHandleMap$welverio_release().get(uniffiHandle);
            // makeCall only captures the observer at this point; the onComplete call itself
            // happens when it is invoked inside the try.
            ZeroArgFunction makeCall = new uniffiCallbackInterfaceObserver$onComplete$callback$makeCall$1(observer);
            OneArgFunction writeReturn = uniffiCallbackInterfaceObserver$onComplete$callback$writeReturn$1.INSTANCE;
            try {
                // writeReturn only checks the Unit it receives, so nothing is ever written to
                // uniffiOutReturn. On success uniffiCallStatus is left exactly as it was passed
                // in.
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                // Unexpected error status; the message goes back to the native side
                uniffiCallStatus.code = 2;
                // Only Exception is caught, so an Error still propagates. e.toString() yields the
                // class name plus ": message" when a message exists, for example
                // "java.lang.IllegalStateException: boom", and that string is lowered into the
                // error buffer.
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class onFrame implements UniffiCallbackInterfaceObserverMethod1 {
        public static final onFrame INSTANCE = new onFrame();
        private onFrame() {}

        @Override
        public void callback(
            long uniffiHandle, float frameNo, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus
        ) {
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            
            Observer observer = (Observer) FfiConverterTypeObserver.INSTANCE.getHandleMap$welverio_release().get(uniffiHandle);
            // frameNo is captured as a raw float and only converted by FfiConverterFloat.lift when
            // makeCall runs. Because that happens inside the try, a conversion failure lands in
            // the call status.
            ZeroArgFunction makeCall = new uniffiCallbackInterfaceObserver$onFrame$callback$makeCall$1(observer, frameNo);
            OneArgFunction writeReturn = uniffiCallbackInterfaceObserver$onFrame$callback$writeReturn$1.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class onLoad implements UniffiCallbackInterfaceObserverMethod2 {
        public static final onLoad INSTANCE = new onLoad();
        private onLoad() {}

        @Override
        public void callback(
            long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus
        ) {
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            
            Observer observer = (Observer) FfiConverterTypeObserver.INSTANCE.getHandleMap$welverio_release().get(uniffiHandle);
            // The onLoad call is deferred to makeCall so that it runs under the try below.
            ZeroArgFunction makeCall = new uniffiCallbackInterfaceObserver$onLoad$callback$makeCall$1(observer);
            OneArgFunction writeReturn = uniffiCallbackInterfaceObserver$onLoad$callback$writeReturn$1.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class onLoadError implements UniffiCallbackInterfaceObserverMethod3 {
        public static final onLoadError INSTANCE = new onLoadError();
        private onLoadError() {}

        @Override
        public void callback(
            long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus
        ) {
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            
            Observer observer = (Observer) FfiConverterTypeObserver.INSTANCE.getHandleMap$welverio_release().get(uniffiHandle);
            // The onLoadError call is deferred to makeCall so that it runs under the try below.
            ZeroArgFunction makeCall = new uniffiCallbackInterfaceObserver$onLoadError$callback$makeCall$1(observer);
            OneArgFunction writeReturn = uniffiCallbackInterfaceObserver$onLoadError$callback$writeReturn$1.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class onLoop implements UniffiCallbackInterfaceObserverMethod4 {
        public static final onLoop INSTANCE = new onLoop();
        private onLoop() {}

        @Override
        public void callback(
            long uniffiHandle, int loopCount, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus
        ) {
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            
            Observer observer = (Observer) FfiConverterTypeObserver.INSTANCE.getHandleMap$welverio_release().get(uniffiHandle);
            // loopCount stays a raw int until makeCall converts it with
            // FfiConverterUInt.lift_OGnWXxg inside the try, so a failure in that conversion is
            // caught and reported as code 2.
            ZeroArgFunction makeCall = new uniffiCallbackInterfaceObserver$onLoop$callback$makeCall$1(observer, loopCount);
            OneArgFunction writeReturn = uniffiCallbackInterfaceObserver$onLoop$callback$writeReturn$1.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class onPause implements UniffiCallbackInterfaceObserverMethod5 {
        public static final onPause INSTANCE = new onPause();
        private onPause() {}

        @Override
        public void callback(
            long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus
        ) {
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            
            Observer observer = (Observer) FfiConverterTypeObserver.INSTANCE.getHandleMap$welverio_release().get(uniffiHandle);
            // The onPause call is deferred to makeCall so that it runs under the try below.
            ZeroArgFunction makeCall = new uniffiCallbackInterfaceObserver$onPause$callback$makeCall$1(observer);
            OneArgFunction writeReturn = uniffiCallbackInterfaceObserver$onPause$callback$writeReturn$1.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class onPlay implements UniffiCallbackInterfaceObserverMethod6 {
        public static final onPlay INSTANCE = new onPlay();
        private onPlay() {}

        @Override
        public void callback(
            long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus
        ) {
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            
            Observer observer = (Observer) FfiConverterTypeObserver.INSTANCE.getHandleMap$welverio_release().get(uniffiHandle);
            // The onPlay call is deferred to makeCall so that it runs under the try below.
            ZeroArgFunction makeCall = new uniffiCallbackInterfaceObserver$onPlay$callback$makeCall$1(observer);
            OneArgFunction writeReturn = uniffiCallbackInterfaceObserver$onPlay$callback$writeReturn$1.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class onRender implements UniffiCallbackInterfaceObserverMethod7 {
        public static final onRender INSTANCE = new onRender();
        private onRender() {}

        @Override
        public void callback(
            long uniffiHandle, float frameNo, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus
        ) {
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            
            Observer observer = (Observer) FfiConverterTypeObserver.INSTANCE.getHandleMap$welverio_release().get(uniffiHandle);
            // As in onFrame, the float stays unconverted until makeCall runs inside the try.
            ZeroArgFunction makeCall = new uniffiCallbackInterfaceObserver$onRender$callback$makeCall$1(observer, frameNo);
            OneArgFunction writeReturn = uniffiCallbackInterfaceObserver$onRender$callback$writeReturn$1.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class onStop implements UniffiCallbackInterfaceObserverMethod8 {
        public static final onStop INSTANCE = new onStop();
        private onStop() {}

        @Override
        public void callback(
            long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus
        ) {
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            
            Observer observer = (Observer) FfiConverterTypeObserver.INSTANCE.getHandleMap$welverio_release().get(uniffiHandle);
            // The onStop call is deferred to makeCall so that it runs under the try below.
            ZeroArgFunction makeCall = new uniffiCallbackInterfaceObserver$onStop$callback$makeCall$1(observer);
            OneArgFunction writeReturn = uniffiCallbackInterfaceObserver$onStop$callback$writeReturn$1.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    /**
     * Passes the library whatever table the field holds at the time of this call. A later
     * setVtable$welverio_release only reassigns the field and does not call the library again, so
     * a replaced table takes effect only when this method is called again.
     */
    public final void register$welverio_release(UniffiLib lib) {
        NullChecks.checkNotNull(lib, "lib");
        lib.uniffi_welverio_player_fn_init_callback_vtable_observer(vtable);
    }

    /**
     * Returns the current static table, which is the one built at class load unless the setter has
     * replaced it.
     */
    public final UniffiVTableCallbackInterfaceObserver.UniffiByValue getVtable$welverio_release() {
        return vtable;
    }

    /**
     * Replaces the shared table for every user of this class. The replacement is used by the next
     * register$welverio_release call, and the value is checked for null before it is assigned.
     */
    public final void setVtable$welverio_release(
        UniffiVTableCallbackInterfaceObserver.UniffiByValue uniffiByValue
    ) {
        NullChecks.checkNotNull(uniffiByValue, "<set-?>");
        vtable = uniffiByValue;
    }
}
