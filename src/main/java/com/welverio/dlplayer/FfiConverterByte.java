/*
 * Passes Java bytes across the native boundary unchanged, one byte each way. The byte overloads do
 * the work and the Object overrides narrow any Number with byteValue before forwarding. read and
 * write advance the ByteBuffer by exactly one byte, and the RustBuffer paths use
 * FfiConverter.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterByte implements FfiConverter {

    public static final int $stable = 0;
    public static final FfiConverterByte INSTANCE = new FfiConverterByte();

    private FfiConverterByte() {}

    public long allocationSize(byte b) {
        return 1L;
    }

    public Byte lift(byte b) {
        return Byte.valueOf(b);
    }

    /**
     * Identity conversion: the byte is only boxed, so lift and lower are inverses.
     */
    public Byte lower(byte b) {
        return b;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(byte b) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, b);
    }

    @Override
    public Byte read(ByteBuffer byteBuffer) {
        return Byte.valueOf(byteBuffer.get());
    }

    public void write(byte b, ByteBuffer byteBuffer) {
        byteBuffer.put(b);
    }

    @Override
    public Object lift(Object o) {
        // byteValue keeps only the low eight bits, so an Integer of 300 arrives as 44.
        return lift(((Number) o).byteValue());
    }

    @Override
    public Byte liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public Object lower(Object o) {
        return lower(((Number) o).byteValue());
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        write(((Number) o).byteValue(), buffer);
    }

    @Override
    public long allocationSize_I7RO_PI(Object o) {
        return allocationSize(((Number) o).byteValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return lowerIntoRustBuffer(((Number) o).byteValue());
    }
}
