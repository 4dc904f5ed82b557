/*
 * Carries Java ints across the native boundary as four-byte values. The int overloads do the work,
 * while the Object overrides convert any Number with intValue and forward. read and write move
 * four bytes through a ByteBuffer, and the RustBuffer paths use FfiConverter.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterInt implements FfiConverter {

    public static final int $stable = 0;
    public static final FfiConverterInt INSTANCE = new FfiConverterInt();

    private FfiConverterInt() {}

    public long allocationSize(int i) {
        return 4L;
    }

    public Integer lift(int i) {
        return Integer.valueOf(i);
    }

    /**
     * Identity conversion, only boxing the int.
     */
    public Integer lower(int i) {
        return i;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(int i) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, i);
    }

    @Override
    public Integer read(ByteBuffer byteBuffer) {
        return Integer.valueOf(byteBuffer.getInt());
    }

    public void write(int i, ByteBuffer byteBuffer) {
        byteBuffer.putInt(i);
    }

    @Override
    public Object lift(Object o) {
        // intValue keeps the low 32 bits, so a Long of 4294967297 lifts to 1.
        return lift(((Number) o).intValue());
    }

    @Override
    public Integer liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public Object lower(Object o) {
        return lower(((Number) o).intValue());
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        write(((Number) o).intValue(), buffer);
    }

    @Override
    public long allocationSize_I7RO_PI(Object o) {
        return allocationSize(((Number) o).intValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return lowerIntoRustBuffer(((Number) o).intValue());
    }
}
