/*
 * Converts Java booleans to and from the single byte used at the native boundary, 1 for true and 0
 * for false. The boolean overloads do the work; the Object overrides required by FfiConverter
 * unbox their argument and forward to them. read and write move one byte through a ByteBuffer, and
 * the RustBuffer paths delegate to the shared FfiConverter.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter {

    public static final int $stable = 0;
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    private FfiConverterBoolean() {}

    /**
     * Any nonzero byte lifts to true, not just 1, so a byte of 2 or -1 still reads as true.
     */
    public Boolean lift(byte value) {
        return Boolean.valueOf(value != 0);
    }

    /**
     * Fixed at one byte whatever the value, matching the single put in write.
     */
    public long allocationSize(boolean value) {
        return 1L;
    }

    public Byte lower(boolean value) {
        return Byte.valueOf(value ? (byte) 1 : (byte) 0);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(boolean value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        return lift(buf.get());
    }

    public void write(boolean value, ByteBuffer buf) {
        buf.put(lower(value).byteValue());
    }

    @Override
    public Object lift(Object o) {
        // The Number is narrowed with byteValue before the zero test, so an Integer of 256 becomes
        // byte 0 and lifts to false.
        return lift(((Number) o).byteValue());
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public Object lower(Object o) {
        return lower(((Boolean) o).booleanValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return lowerIntoRustBuffer(((Boolean) o).booleanValue());
    }

    @Override
    public void write(Object o, ByteBuffer buffer) {
        write(((Boolean) o).booleanValue(), buffer);
    }

    @Override
    public long allocationSize_I7RO_PI(Object o) {
        return allocationSize((Boolean) o);
    }
}
