/*
 * Maps a List<String> to bytes as a 4-byte int count followed by each string in order, encoded by
 * FfiConverterString. The count written by write drives how many strings read consumes, so both
 * must walk the list in the same order.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer<List<String>> {
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();
    private FfiConverterSequenceString() {
    }

    @Override
    public List<String> read(ByteBuffer buf) {
        int len = buf.getInt();
        // The list is presized from the count; a negative count throws IllegalArgumentException
        // from ArrayList.
        List<String> builder = new ArrayList<String>(len);
        for (int i = 0; i < len; i++) {
            builder.add(
                FfiConverterString.INSTANCE.read(buf)
            );
        }
        return builder;
    }

    @Override
    public long allocationSize_I7RO_PI(List<String> value) {
        long sizeForLength = 4L;
        
        // Sums each string's own size as reported by FfiConverterString; e.g. items sized 5 and 9
        // give 4 + 5 + 9 = 18 bytes.
        long sizeForItems = 
        value.stream().mapToLong(s -> 
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(s)
        ).sum();
        
        return sizeForLength + sizeForItems;
    }

    @Override
    public void write(List<String> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (String sealed_ : value) {
            FfiConverterString.INSTANCE.write(sealed_, buf);
        }
    }

    @Override
    public List<String> lift(RustBuffer.ByValue value) {
        // RustBuffer conversions go through FfiConverterRustBuffer.DefaultImpls with this
        // instance.
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<String> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

}
