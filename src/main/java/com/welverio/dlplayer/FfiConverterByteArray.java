/*
 * Encodes a byte array as a four-byte int length followed by the raw bytes. write emits that
 * layout, read rebuilds it in the same order, and allocationSize_I7RO_PI reports the matching
 * size. The RustBuffer lift and lower paths go through FfiConverterRustBuffer.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {

    public static final int $stable = 0;
    public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();

    private FfiConverterByteArray() {}

    // Length prefix (4 bytes) followed by the raw bytes
    @Override
    public long allocationSize_I7RO_PI(byte[] bArr) {
        // A 3-byte array therefore needs 3 + 4 = 7 bytes.
        return (bArr.length) + 4L;
    }

    @Override
    public byte[] read(ByteBuffer byteBuffer) {
        // The length must be read before the array is sized; a negative length throws
        // NegativeArraySizeException.
        byte[] bArr = new byte[byteBuffer.getInt()];
        // Fills the whole array, throwing BufferUnderflowException if fewer bytes remain than the
        // length announced.
        byteBuffer.get(bArr);
        return bArr;
    }

    @Override
    public void write(byte[] bArr, ByteBuffer byteBuffer) {
        byteBuffer.putInt(bArr.length);
        byteBuffer.put(bArr);
    }

    @Override
    public byte[] lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(byte[] bArr) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, bArr);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(byte[] bArr) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, bArr);
    }

    @Override
    public byte[] liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }
}
