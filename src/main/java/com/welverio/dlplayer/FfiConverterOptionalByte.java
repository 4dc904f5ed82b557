/*
 * Encodes a nullable Byte as a presence byte, followed by the byte itself when a value is present.
 * write, read and allocationSize_I7RO_PI agree on that layout, and FfiConverterByte handles the
 * inner byte. The RustBuffer paths delegate to FfiConverterRustBuffer.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalByte implements FfiConverterRustBuffer<Byte> {

    public static final int $stable = 0;
    public static final FfiConverterOptionalByte INSTANCE = new FfiConverterOptionalByte();

    private FfiConverterOptionalByte() {}

    @Override
    public long allocationSize_I7RO_PI(Byte b) {
        if (b == null) {
            return 1L;
        }
        // A present byte therefore takes two bytes in total, and null takes one.
        return FfiConverterByte.INSTANCE.allocationSize(b.byteValue()) + 1;
    }

    @Override
    public Byte read(ByteBuffer byteBuffer) {
        // The marker is consumed first, so the inner read starts on the value byte. Any nonzero
        // marker counts as present.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterByte.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(Byte b, ByteBuffer byteBuffer) {
        if (b == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterByte.INSTANCE.write(b.byteValue(), byteBuffer);
        }
    }

    @Override
    public Byte lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Byte b) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, b);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Byte b) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, b);
    }

    @Override
    public Byte liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }
}
