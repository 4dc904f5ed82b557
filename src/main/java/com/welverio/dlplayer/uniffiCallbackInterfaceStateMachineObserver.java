/*
 * Connects a native state machine to Java observers over JNA. The singleton holds a vtable of four
 * callback objects, and register passes that vtable to the native library's init function, so
 * native code can reach these callbacks only after register has run. Each of the three event
 * callbacks finds a StateMachineObserver by its handle in the handle map shared through
 * FfiConverterTypeStateMachineObserver. It lifts its RustBuffer arguments to strings and calls the
 * matching observer method. uniffiFree removes the handle from that map.
 */
package com.welverio.dlplayer;

import com.sun.jna.Pointer;

import app.functions.OneArgFunction;
import functions.ZeroArgFunction;
import app.support.NullChecks;
import types.Unit;

public final class uniffiCallbackInterfaceStateMachineObserver {
    public static final uniffiCallbackInterfaceStateMachineObserver INSTANCE = new uniffiCallbackInterfaceStateMachineObserver();
    /**
     * Built once when the class loads and held in a static field, which keeps the JNA callback
     * objects reachable for as long as native code may call them.
     */
    private static UniffiVTableCallbackInterfaceStateMachineObserver.UniffiByValue vtable = new UniffiVTableCallbackInterfaceStateMachineObserver.UniffiByValue(onStateEntered.INSTANCE, onStateExit.INSTANCE, onTransition.INSTANCE, uniffiFree.INSTANCE);

    private uniffiCallbackInterfaceStateMachineObserver() {
    }

    public final UniffiVTableCallbackInterfaceStateMachineObserver.UniffiByValue getVtable$welverio_release() {
        return vtable;
    }

    /**
     * Replacing the vtable after register has no effect on the native side until register is
     * called again, because register hands over the value current at that moment.
     */
    public final void setVtable$welverio_release(UniffiVTableCallbackInterfaceStateMachineObserver.UniffiByValue uniffiByValue) {
        NullChecks.checkNotNull(uniffiByValue, "<set-?>");
        vtable = uniffiByValue;
    }

    public final void register$welverio_release(UniffiLib uniffiLib) {
        NullChecks.checkNotNull(uniffiLib, "lib");
        uniffiLib.uniffi_welverio_player_fn_init_callback_vtable_statemachineobserver(INSTANCE.getVtable$welverio_release());
    }

    public static final class onStateEntered implements UniffiCallbackInterfaceStateMachineObserverMethod0 {
        public static final onStateEntered INSTANCE = new onStateEntered();

        private onStateEntered() {
        }

        @Override
        public void callback(long handle, RustBuffer.ByValue enteringState, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            NullChecks.checkNotNull(enteringState, "enteringState");
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            // The handle is the map key under which the observer was stored; the lookup and cast
            // happen outside the try block.
            StateMachineObserver stateMachineObserver = (StateMachineObserver) FfiConverterTypeStateMachineObserver.INSTANCE.getHandleMap$welverio_release().get(handle);
            // The string is lifted inside makeCall, so a failure while decoding enteringState is
            // also reported through the call status.
            ZeroArgFunction makeCall = () -> {
                stateMachineObserver.onStateEntered(FfiConverterString.INSTANCE.lift(enteringState));
                return Unit.INSTANCE;
            };
            // The observer method returns nothing, so writeReturn ignores the result and nothing
            // is written to uniffiOutReturn.
            OneArgFunction writeReturn = result -> Unit.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                // hand the failure back to the native side
                uniffiCallStatus.code = 2;
                // The message is e.toString() lowered into a RustBuffer string; only Exception is
                // caught, so other throwables propagate to the caller.
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class onStateExit implements UniffiCallbackInterfaceStateMachineObserverMethod1 {
        public static final onStateExit INSTANCE = new onStateExit();

        private onStateExit() {
        }

        @Override
        public void callback(long handle, RustBuffer.ByValue leavingState, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            NullChecks.checkNotNull(leavingState, "leavingState");
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            // The lookup and the lift-then-call sequence are the same as in onStateEntered,
            // applied to leavingState.
            StateMachineObserver stateMachineObserver = (StateMachineObserver) FfiConverterTypeStateMachineObserver.INSTANCE.getHandleMap$welverio_release().get(handle);
            ZeroArgFunction makeCall = () -> {
                stateMachineObserver.onStateExit(FfiConverterString.INSTANCE.lift(leavingState));
                return Unit.INSTANCE;
            };
            OneArgFunction writeReturn = result -> Unit.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                // hand the failure back to the native side
                uniffiCallStatus.code = 2;
                // The same error reporting as in onStateEntered: code 2 with the exception's text
                // in error_buf.
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class onTransition implements UniffiCallbackInterfaceStateMachineObserverMethod2 {
        public static final onTransition INSTANCE = new onTransition();

        private onTransition() {
        }

        @Override
        public void callback(long handle, RustBuffer.ByValue previousState, RustBuffer.ByValue newState, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            NullChecks.checkNotNull(previousState, "previousState");
            NullChecks.checkNotNull(newState, "newState");
            NullChecks.checkNotNull(uniffiOutReturn, "uniffiOutReturn");
            NullChecks.checkNotNull(uniffiCallStatus, "uniffiCallStatus");
            StateMachineObserver stateMachineObserver = (StateMachineObserver) FfiConverterTypeStateMachineObserver.INSTANCE.getHandleMap$welverio_release().get(handle);
            ZeroArgFunction makeCall = () -> {
                FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                // Both states are lifted before the observer runs, previousState first, so a
                // decoding failure in either one skips the call completely.
                stateMachineObserver.onTransition(ffiConverterString.lift(previousState), ffiConverterString.lift(newState));
                return Unit.INSTANCE;
            };
            OneArgFunction writeReturn = result -> Unit.INSTANCE;
            try {
                writeReturn.invoke(makeCall.invoke());
            } catch (Exception e) {
                // hand the failure back to the native side
                uniffiCallStatus.code = 2;
                // The same error reporting as the other two event callbacks.
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
            }
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) throws InternalException {
            // Removing the handle drops the map's reference to the observer, so later events for
            // this handle can no longer reach it.
            FfiConverterTypeStateMachineObserver.INSTANCE.getHandleMap$welverio_release().remove(handle);
        }
    }
}
