/*
 * Encodes a nullable list of strings as a presence byte, with the list encoded by
 * FfiConverterSequenceString appended when present. The list layout itself belongs entirely to
 * that converter, and this class only adds or strips the marker. Size, write and read all follow
 * the same marker-then-body order, and the RustBuffer paths delegate to
 * FfiConverterRustBuffer.DefaultImpls.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterOptionalSequenceString implements FfiConverterRustBuffer<List<String>> {

    public static final int $stable = 0;
    public static final FfiConverterOptionalSequenceString INSTANCE = new FfiConverterOptionalSequenceString();

    private FfiConverterOptionalSequenceString() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<String> value) {
        if (value == null) {
            return 1L;
        }
        // The size of the inner encoding plus one marker byte.
        return FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public List<String> read(ByteBuffer byteBuffer) {
        // The marker must be consumed before the sequence converter reads its own data, or the
        // list would be decoded one byte off.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterSequenceString.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(List<String> value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // An empty list still takes this branch, so null and an empty list stay distinct: null
        // writes only a 0, and an empty list writes 1 followed by the sequence converter's
        // encoding.
        byteBuffer.put((byte) 1);
        FfiConverterSequenceString.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public List<String> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<String> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
