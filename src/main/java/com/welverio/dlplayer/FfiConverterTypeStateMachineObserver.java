/*
 * Carries StateMachineObserver callbacks across the native boundary as 8-byte handle values. lower
 * stores the object in a static UniffiHandleMap and wraps the handle from insert in a Pointer.
 * lift goes the other way by wrapping an incoming Pointer in a StateMachineObserverImpl. read and
 * write move the same value through a byte buffer as a long.
 */
package com.welverio.dlplayer;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStateMachineObserver implements FfiConverter<StateMachineObserver, Pointer> {
    public static final int $stable;
    public static final FfiConverterTypeStateMachineObserver INSTANCE = new FfiConverterTypeStateMachineObserver();
    private static final UniffiHandleMap<StateMachineObserver> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeStateMachineObserver() {
    }

    @Override
    public long allocationSize_I7RO_PI(StateMachineObserver value) {
        // Always 8 bytes, the width of the long that write stores.
        return 8L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(StateMachineObserver bufValue) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, bufValue);
    }

    @Override
    public StateMachineObserver liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public StateMachineObserver lift(Pointer pointer) {
        return new StateMachineObserverImpl(pointer);
    }

    @Override
    public Pointer lower(StateMachineObserver value) {
        // The callback object is registered in the handle map; its handle is passed as the pointer.
        return new Pointer(handleMap.insert(value));
    }

    @Override
    public StateMachineObserver read(ByteBuffer buf) {
        return lift(new Pointer(buf.getLong()));
    }

    @Override
    public void write(StateMachineObserver value, ByteBuffer buf) {
        // write goes through lower, so every call inserts the value into the handle map again
        // before its handle is written.
        buf.putLong(Pointer.nativeValue(lower(value)));
    }

    public final UniffiHandleMap<StateMachineObserver> getHandleMap$welverio_release() {
        return handleMap;
    }

    static {
        $stable = 8;
    }
}
