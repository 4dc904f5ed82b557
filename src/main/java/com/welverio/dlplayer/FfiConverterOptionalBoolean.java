/*
 * Encodes a nullable Boolean as a presence byte, followed by the boolean byte only when a value is
 * present. write, read and allocationSize_I7RO_PI share that layout, reusing FfiConverterBoolean
 * for the inner byte. The RustBuffer paths go through FfiConverterRustBuffer.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalBoolean implements FfiConverterRustBuffer<Boolean> {

    public static final int $stable = 0;
    public static final FfiConverterOptionalBoolean INSTANCE = new FfiConverterOptionalBoolean();

    private FfiConverterOptionalBoolean() {
    }

    // One presence byte, plus the value when present
    @Override
    public long allocationSize_I7RO_PI(Boolean bool) {
        if (bool == null) {
            return 1;
        }
        // For example, true is written as bytes 1, 1 and needs 1 + 1 = 2 bytes, while null needs
        // only its marker byte.
        return FfiConverterBoolean.INSTANCE.allocationSize(bool) + 1;
    }

    @Override
    public Boolean read(ByteBuffer byteBuffer) {
        // Only a zero marker means absent; write always emits 1, but any nonzero marker is treated
        // as present here.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterBoolean.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(Boolean value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterBoolean.INSTANCE.write(value.booleanValue(), byteBuffer);
    }

    @Override
    public Boolean lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Boolean value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Boolean value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }
}
