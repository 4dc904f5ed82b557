/*
 * Encodes a nullable list of ManifestTheme values as a presence byte, with the list encoding from
 * FfiConverterSequenceTypeManifestTheme following when present. The element layout belongs to that
 * converter; this class only frames it with the marker. allocationSize_I7RO_PI, write and read
 * follow the same marker-then-body order, and the RustBuffer paths go through
 * FfiConverterRustBuffer.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterOptionalSequenceTypeManifestTheme implements FfiConverterRustBuffer<List<ManifestTheme>> {

    public static final int $stable = 0;
    public static final FfiConverterOptionalSequenceTypeManifestTheme INSTANCE = new FfiConverterOptionalSequenceTypeManifestTheme();

    private FfiConverterOptionalSequenceTypeManifestTheme() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<ManifestTheme> value) {
        if (value == null) {
            return 1L;
        }
        // The inner converter's size plus one marker byte, keeping the size equal to the bytes
        // write produces.
        return FfiConverterSequenceTypeManifestTheme.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public List<ManifestTheme> read(ByteBuffer byteBuffer) {
        // A zero marker yields null; any other marker hands the remaining bytes to the sequence
        // converter.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterSequenceTypeManifestTheme.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(List<ManifestTheme> value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // Empty lists are written as present, so they come back as empty lists rather than null.
        byteBuffer.put((byte) 1);
        FfiConverterSequenceTypeManifestTheme.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public List<ManifestTheme> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<ManifestTheme> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ManifestTheme> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<ManifestTheme> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
