/*
 * Encodes a Mode enum value as a single 4-byte int and turns that int back into the enum constant.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMode implements FfiConverterRustBuffer<Mode> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMode INSTANCE = new FfiConverterTypeMode();

    private FfiConverterTypeMode() {
    }

    @Override
    public Mode lift(RustBuffer.ByValue bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, bufValue);
    }

    @Override
    public Mode liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(Mode bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, bufValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Mode bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, bufValue);
    }

    @Override
    public long allocationSize_I7RO_PI(Mode value) {
        // Every variant costs the same fixed 4 bytes, the width of the putInt in write.
        return 4L;
    }

    @Override
    public void write(Mode value, ByteBuffer buf) {
        // Enum variants are encoded 1-based on the wire.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public Mode read(ByteBuffer buf) {
        try {
            // Subtracting one undoes the offset from write: a stored 2 selects Mode.values()[1],
            // the second constant, while a stored 0 or any number above the variant count falls
            // outside the array.
            return Mode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range index raises ArrayIndexOutOfBoundsException, a subclass of
            // IndexOutOfBoundsException, which is rethrown unchecked with the cause kept.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }
}
