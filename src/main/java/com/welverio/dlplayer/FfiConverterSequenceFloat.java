/*
 * Maps a List<Float> to bytes as a 4-byte int count followed by each element in order, encoded by
 * FfiConverterFloat. read takes the count first and then reads exactly that many floats, so write
 * must put the count before the elements.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceFloat implements FfiConverterRustBuffer<List<Float>> {
    public static final FfiConverterSequenceFloat INSTANCE = new FfiConverterSequenceFloat();
    private FfiConverterSequenceFloat() {
    }

    @Override
    public List<Float> read(ByteBuffer buf) {
        int len = buf.getInt();
        // The count presizes the list; a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        List<Float> builder = new ArrayList<Float>(len);
        for (int i = 0; i < len; i++) {
            builder.add(
                FfiConverterFloat.INSTANCE.read(buf)
            );
        }
        return builder;
    }

    @Override
    public long allocationSize_I7RO_PI(List<Float> value) {
        // Four bytes for the count from putInt, plus each element's size; an empty list costs 4.
        long sizeForLength = 4L;
        
        // Each element is unboxed with floatValue, so a null element throws NullPointerException,
        // as it also does in write's float loop.
        long sizeForItems = 
        value.stream().mapToLong(s -> 
        FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI(s.floatValue())
        ).sum();
        
        return sizeForLength + sizeForItems;
    }

    @Override
    public void write(List<Float> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (float sealed_ : value) {
            FfiConverterFloat.INSTANCE.write(sealed_, buf);
        }
    }

    @Override
    public List<Float> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public List<Float> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<Float> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Float> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

}
