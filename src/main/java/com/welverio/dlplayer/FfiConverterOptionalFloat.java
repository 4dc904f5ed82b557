/*
 * Encodes a nullable Float as a presence byte, followed by the four-byte float when a value is
 * present. FfiConverterFloat writes and reads the inner value, and allocationSize_I7RO_PI counts
 * the same bytes that write emits. The RustBuffer paths go through
 * FfiConverterRustBuffer.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalFloat implements FfiConverterRustBuffer<Float> {

    public static final int $stable = 0;
    public static final FfiConverterOptionalFloat INSTANCE = new FfiConverterOptionalFloat();

    private FfiConverterOptionalFloat() {}

    @Override
    public long allocationSize_I7RO_PI(Float f) {
        if (f == null) {
            return 1L;
        }
        // A present float needs 4 + 1 = 5 bytes and null needs 1.
        return FfiConverterFloat.INSTANCE.allocationSize(f.floatValue()) + 1;
    }

    @Override
    public Float read(ByteBuffer byteBuffer) {
        // A zero marker returns null without touching the following bytes; any other marker reads
        // four float bytes.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterFloat.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(Float f, ByteBuffer byteBuffer) {
        if (f == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterFloat.INSTANCE.write(f.floatValue(), byteBuffer);
        }
    }

    @Override
    public Float lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Float f) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, f);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Float f) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, f);
    }

    @Override
    public Float liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }
}
