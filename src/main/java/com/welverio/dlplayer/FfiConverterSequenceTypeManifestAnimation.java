/*
 * Maps a List<ManifestAnimation> to bytes: a 4-byte int count, then each animation in list order
 * as FfiConverterTypeManifestAnimation encodes it. read consumes the count and then exactly that
 * many entries, and the size method adds up the same pieces write emits, so the three must change
 * together.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeManifestAnimation implements FfiConverterRustBuffer<List<ManifestAnimation>> {
    public static final FfiConverterSequenceTypeManifestAnimation INSTANCE = new FfiConverterSequenceTypeManifestAnimation();
    private FfiConverterSequenceTypeManifestAnimation() {
    }

    @Override
    public List<ManifestAnimation> read(ByteBuffer buf) {
        int len = buf.getInt();
        // Capacity comes straight from the count read, so a negative count makes ArrayList throw
        // IllegalArgumentException.
        List<ManifestAnimation> builder = new ArrayList<ManifestAnimation>(len);
        for (int i = 0; i < len; i++) {
            builder.add(
                FfiConverterTypeManifestAnimation.INSTANCE.read(buf)
            );
        }
        return builder;
    }

    @Override
    public long allocationSize_I7RO_PI(List<ManifestAnimation> value) {
        // Worked size: an empty list is 4 bytes; two animations sized 10 and 12 give 4 + 10 + 12 =
        // 26.
        long sizeForLength = 4L;
        
        long sizeForItems = 
        value.stream().mapToLong(s -> 
        FfiConverterTypeManifestAnimation.INSTANCE.allocationSize_I7RO_PI(s)
        ).sum();
        
        return sizeForLength + sizeForItems;
    }

    @Override
    public void write(List<ManifestAnimation> value, ByteBuffer buf) {
        // The count goes first because read needs it before any element.
        buf.putInt(value.size());
        for (ManifestAnimation sealed_ : value) {
            FfiConverterTypeManifestAnimation.INSTANCE.write(sealed_, buf);
        }
    }

    @Override
    public List<ManifestAnimation> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public List<ManifestAnimation> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<ManifestAnimation> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ManifestAnimation> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

}
