/*
 * Passes callback objects across the native boundary as 64-bit handles rather than as the objects
 * themselves. Lowering stores the object in this converter's own handle map and sends the returned
 * handle; lifting looks the handle up again. A handle stays valid until drop$welverio_release
 * removes it, so a lift must come after the matching lower and before the drop.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public abstract class FfiConverterCallbackInterface<CallbackInterface> implements FfiConverter {

    public static final int $stable = 8;
    /**
     * Each converter instance has its own map, so a handle is meaningful only to the converter
     * that issued it.
     */
    private final UniffiHandleMap<CallbackInterface> handleMap = new UniffiHandleMap<>();

    public final UniffiHandleMap<CallbackInterface> getHandleMap$welverio_release() {
        return this.handleMap;
    }

    @Override
    public Object lift(Object o) {
        return lift(((Number) o).longValue());
    }

    public CallbackInterface lift(long handle) {
        // A plain lookup: the entry stays in the map, so the same handle can be lifted repeatedly.
        return handleMap.get(handle);
    }

    @Override
    public CallbackInterface read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public Long lower(CallbackInterface value) {
        return handleMap.insert(value);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        // A handle always takes eight bytes, the size written by putLong.
        return 8L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        // Writing inserts the value into the handle map as a side effect before the handle is
        // stored.
        buf.putLong(lower((CallbackInterface) value).longValue());
    }

    @Override
    public CallbackInterface liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, o);
    }

    public final void drop$welverio_release(long handle) throws InternalException {
        handleMap.remove(handle);
    }
}
