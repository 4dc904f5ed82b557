/*
 * Maps a List<ManifestTheme> to bytes: a 4-byte int count followed by each theme in order, encoded
 * by FfiConverterTypeManifestTheme. Each method hands per-element work to that converter's
 * INSTANCE, and RustBuffer conversions go through FfiConverterRustBuffer.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeManifestTheme implements FfiConverterRustBuffer<List<ManifestTheme>> {
    public static final FfiConverterSequenceTypeManifestTheme INSTANCE = new FfiConverterSequenceTypeManifestTheme();
    private FfiConverterSequenceTypeManifestTheme() {
    }

    @Override
    public List<ManifestTheme> read(ByteBuffer buf) {
        int len = buf.getInt();
        // The list is presized from the count read; a negative count throws
        // IllegalArgumentException in the ArrayList constructor.
        List<ManifestTheme> builder = new ArrayList<ManifestTheme>(len);
        for (int i = 0; i < len; i++) {
            builder.add(
                FfiConverterTypeManifestTheme.INSTANCE.read(buf)
            );
        }
        return builder;
    }

    @Override
    public long allocationSize_I7RO_PI(List<ManifestTheme> value) {
        // Total is 4 for the count plus each theme's size; e.g. three themes of 8 bytes each give
        // 4 + 24 = 28, and an empty list gives 4.
        long sizeForLength = 4L;
        
        long sizeForItems = 
        value.stream().mapToLong(s -> 
        FfiConverterTypeManifestTheme.INSTANCE.allocationSize_I7RO_PI(s)
        ).sum();
        
        return sizeForLength + sizeForItems;
    }

    @Override
    public void write(List<ManifestTheme> value, ByteBuffer buf) {
        // Write the count before the themes, since read takes it first to know how many follow.
        buf.putInt(value.size());
        for (ManifestTheme sealed_ : value) {
            FfiConverterTypeManifestTheme.INSTANCE.write(sealed_, buf);
        }
    }

    @Override
    public List<ManifestTheme> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public List<ManifestTheme> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<ManifestTheme> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ManifestTheme> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

}
