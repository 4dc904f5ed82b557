/*
 * Carries Java floats across the native boundary as four-byte IEEE values. The float overloads do
 * the work; the Object overrides convert any Number with floatValue and forward. read and write
 * move four bytes through a ByteBuffer, and the RustBuffer paths delegate to
 * FfiConverter.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterFloat implements FfiConverter {

    public static final int $stable = 0;
    public static final FfiConverterFloat INSTANCE = new FfiConverterFloat();

    private FfiConverterFloat() {}

    public long allocationSize(float f) {
        return 4L;
    }

    public Float lift(float v) {
        return Float.valueOf(v);
    }

    /**
     * Identity conversion apart from boxing, so lift and lower are inverses.
     */
    public Float lower(float v2) {
        return v2;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(float v2) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, v2);
    }

    @Override
    public Float read(ByteBuffer byteBuffer) {
        return Float.valueOf(byteBuffer.getFloat());
    }

    public void write(float f, ByteBuffer byteBuffer) {
        byteBuffer.putFloat(f);
    }

    @Override
    public Object lift(Object o) {
        // floatValue narrows wider types, so a Double of 0.1 becomes the nearest float and loses
        // precision.
        return lift(((Number) o).floatValue());
    }

    @Override
    public Float liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public Object lower(Object o) {
        return lower(((Number) o).floatValue());
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        write(((Number) o).floatValue(), buffer);
    }

    @Override
    public long allocationSize_I7RO_PI(Object o) {
        // The size is fixed at four bytes, so the value itself is never used.
        return allocationSize(((Number) o).floatValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return lowerIntoRustBuffer(((Number) o).floatValue());
    }
}
