/*
 * Converts a Marker between its object form and bytes: a name string, then a time float, then a
 * duration float. The size, write and read methods each go through those three converters in that
 * order, and the RustBuffer entry points hand off to FfiConverterRustBuffer.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMarker implements FfiConverterRustBuffer<Marker> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMarker INSTANCE = new FfiConverterTypeMarker();

    private FfiConverterTypeMarker() {
    }

    @Override
    public Marker lift(RustBuffer.ByValue bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, bufValue);
    }

    @Override
    public Marker liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(Marker bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, bufValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Marker bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, bufValue);
    }

    @Override
    public long allocationSize_I7RO_PI(Marker value) {
        // The size is the name's encoded size plus one float size each for time and duration; it
        // has to cover exactly what write emits.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI(value.getTime()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI(value.getDuration());
    }

    @Override
    public void write(Marker value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterFloat.INSTANCE.write(value.getTime(), buf);
        FfiConverterFloat.INSTANCE.write(value.getDuration(), buf);
    }

    @Override
    public Marker read(ByteBuffer buf) {
        // time and duration share a type, so swapping them in write or in read alone would still
        // decode without error, but with the two values exchanged.
        return new Marker(FfiConverterString.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf));
    }
}
