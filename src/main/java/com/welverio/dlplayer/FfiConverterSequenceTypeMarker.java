/*
 * Maps a List<Marker> to bytes as a 4-byte int count and then each marker in order via
 * FfiConverterTypeMarker. The count lets read stop after exactly the written items, and the size
 * method sums the same parts write produces.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeMarker implements FfiConverterRustBuffer<List<Marker>> {
    public static final FfiConverterSequenceTypeMarker INSTANCE = new FfiConverterSequenceTypeMarker();
    private FfiConverterSequenceTypeMarker() {
    }

    @Override
    public List<Marker> read(ByteBuffer buf) {
        int len = buf.getInt();
        // Capacity is set from the count; a negative count throws IllegalArgumentException.
        List<Marker> builder = new ArrayList<Marker>(len);
        for (int i = 0; i < len; i++) {
            builder.add(
                FfiConverterTypeMarker.INSTANCE.read(buf)
            );
        }
        return builder;
    }

    @Override
    public long allocationSize_I7RO_PI(List<Marker> value) {
        // The count takes 4 bytes from putInt; markers sized 6, 6 and 7 give 4 + 19 = 23 in all.
        long sizeForLength = 4L;
        
        long sizeForItems = 
        value.stream().mapToLong(s -> 
        FfiConverterTypeMarker.INSTANCE.allocationSize_I7RO_PI(s)
        ).sum();
        
        return sizeForLength + sizeForItems;
    }

    @Override
    public void write(List<Marker> value, ByteBuffer buf) {
        // The count is written first so read knows how many markers follow; an empty list writes
        // only it.
        buf.putInt(value.size());
        for (Marker sealed_ : value) {
            FfiConverterTypeMarker.INSTANCE.write(sealed_, buf);
        }
    }

    @Override
    public List<Marker> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public List<Marker> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<Marker> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Marker> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

}
