/*
 * Moves a 32-bit integer boxed in a ga.UIntValue across the foreign boundary, as a boxed Integer
 * for direct calls and as four buffer bytes for serialization. Each Object-typed interface method
 * either unwraps the UIntValue's value field and delegates to a suffixed int method, or wraps that
 * method's int result back into a UIntValue.
 */
package com.welverio.dlplayer;

import ga.UIntValue;

import java.nio.ByteBuffer;

public final class FfiConverterUInt implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_j8A87jM(((UIntValue) value).value);
    }

    public long allocationSize_j8A87jM(int value) {
        return 4L;
    }

    @Override
    public Object lift(Object value) {
        // The incoming value is accepted as any Number and narrowed with intValue, then wrapped;
        // lift_OGnWXxg returns its int unchanged.
        return new UIntValue(lift_OGnWXxg(((Number) value).intValue()));
    }

    public int lift_OGnWXxg(int value) {
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return new UIntValue(liftFromRustBuffer_OGnWXxg(rbuf));
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
        return ((UIntValue) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).value;
    }

    @Override
    public Object lower(Object value) {
        return lower_WZ4Q5Ns(((UIntValue) value).value);
    }

    public Integer lower_WZ4Q5Ns(int value) {
        return Integer.valueOf(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_WZ4Q5Ns(((UIntValue) value).value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UIntValue(value));
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_qim9Vi0(((UIntValue) value).value, buf);
    }

    public void write_qim9Vi0(int value, ByteBuffer buf) {
        // No range or sign check is done: the 32 bits are written as they are, so an int of -1
        // goes out as four 0xFF bytes and read gives back -1.
        buf.putInt(value);
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new UIntValue(read_OGnWXxg(buf));
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        return lift_OGnWXxg(buf.getInt());
    }
}
