/*
 * Maps a nullable String to a tagged byte layout: one tag byte, 0 for null and 1 otherwise, then
 * FfiConverterString's encoding when present. The size method counts exactly what write emits, so
 * buffers sized from it fit.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();
    private FfiConverterOptionalString() {
    }

    @Override
    public String read(ByteBuffer buf) {
        // A zero tag byte marks an absent value
        if (buf.get() == (byte)0) {
            return null;
        }
        // Only 0 is tested, so any other tag byte is taken as present and the string starts right
        // after it.
        return FfiConverterString.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte)0);
        } else {
            buf.put((byte)1);
            FfiConverterString.INSTANCE.write(value, buf);
        }
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        // These four conversions pass this instance to FfiConverterRustBuffer.DefaultImpls; the
        // byte layout itself is set only by read, write and the size method.
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

}
