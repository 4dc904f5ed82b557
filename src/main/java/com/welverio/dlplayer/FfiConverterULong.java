/*
 * Converts 64-bit integers held in a ga.ServiceHelper's value field, passing them across the
 * foreign boundary as a boxed Long and serializing them as eight buffer bytes. The interface
 * methods take and return Object, unwrap or wrap the ServiceHelper, and forward to suffixed long
 * methods that do the actual work.
 */
package com.welverio.dlplayer;

import ga.ServiceHelper;

import java.nio.ByteBuffer;

public final class FfiConverterULong implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_PUiSbYQ(((ServiceHelper) value).value);
    }

    public long allocationSize_PUiSbYQ(long value) {
        return 8L;
    }

    @Override
    public Object lift(Object value) {
        // Any Number is accepted and narrowed with longValue before being wrapped; lift_I7RO_PI
        // itself returns the long unchanged.
        return new ServiceHelper(lift_I7RO_PI(((Number) value).longValue()));
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return new ServiceHelper(liftFromRustBuffer_I7RO_PI(rbuf));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
        // The shared default's result is cast to ServiceHelper and unwrapped so this method can
        // return a primitive long.
        return ((ServiceHelper) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).value;
    }

    @Override
    public Object lower(Object value) {
        return lower_VKZWuLQ(((ServiceHelper) value).value);
    }

    public Long lower_VKZWuLQ(long value) {
        return Long.valueOf(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_VKZWuLQ(((ServiceHelper) value).value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new ServiceHelper(value));
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write_4PLdz1A(((ServiceHelper) value).value, buf);
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        // putLong writes all 64 bits unchanged, with no sign handling, and the getLong in
        // read_I7RO_PI restores the same bit pattern.
        buf.putLong(value);
    }

    @Override
    public Object read(ByteBuffer buf) {
        return new ServiceHelper(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        return lift_I7RO_PI(buf.getLong());
    }
}
