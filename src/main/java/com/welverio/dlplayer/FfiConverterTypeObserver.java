/*
 * Passes Observer callback objects across the native boundary as 8-byte handles. Outgoing values
 * are stored in a static UniffiHandleMap, and the handle returned by insert becomes the Pointer
 * value; incoming pointers are wrapped in a new ObserverImpl. write and read carry that same value
 * as a long in a byte buffer.
 */
package com.welverio.dlplayer;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeObserver implements FfiConverter<Observer, Pointer> {
    public static final int $stable;
    public static final FfiConverterTypeObserver INSTANCE = new FfiConverterTypeObserver();
    /**
     * Shared by every use of this converter through INSTANCE and reachable from outside via
     * getHandleMap$welverio_release.
     */
    private static final UniffiHandleMap<Observer> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeObserver() {
    }

    @Override
    public long allocationSize_I7RO_PI(Observer value) {
        return 8L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Observer bufValue) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, bufValue);
    }

    @Override
    public Observer liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public Observer lift(Pointer pointer) {
        return new ObserverImpl(pointer);
    }

    @Override
    public Pointer lower(Observer value) {
        // The callback object is registered in the handle map; its handle is passed as the pointer.
        return new Pointer(handleMap.insert(value));
    }

    @Override
    public Observer read(ByteBuffer buf) {
        // The long read here is wrapped in an ObserverImpl directly; the handle map is not
        // consulted on this path.
        return lift(new Pointer(buf.getLong()));
    }

    @Override
    public void write(Observer value, ByteBuffer buf) {
        buf.putLong(Pointer.nativeValue(lower(value)));
    }

    public final UniffiHandleMap<Observer> getHandleMap$welverio_release() {
        return handleMap;
    }

    static {
        $stable = 8;
    }
}
