/*
 * Maps a nullable Manifest to bytes: a tag byte of 0 for null, or 1 followed by
 * FfiConverterTypeManifest's encoding. The stateless singleton INSTANCE is shared, and the size
 * method must match write byte for byte.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeManifest implements FfiConverterRustBuffer<Manifest> {
    public static final FfiConverterOptionalTypeManifest INSTANCE = new FfiConverterOptionalTypeManifest();
    private FfiConverterOptionalTypeManifest() {
    }

    @Override
    public Manifest read(ByteBuffer buf) {
        // A zero tag byte marks an absent value
        if (buf.get() == (byte)0) {
            return null;
        }
        // Any nonzero tag means present; the Manifest's bytes begin right after the tag.
        return FfiConverterTypeManifest.INSTANCE.read(buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Manifest value) {
        if (value == null) {
            return 1L;
        } else {
            // Example: a Manifest whose own encoding is n bytes needs n + 1, the extra byte being
            // the tag; null needs just 1.
            return 1L + FfiConverterTypeManifest.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public void write(Manifest value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte)0);
        } else {
            buf.put((byte)1);
            FfiConverterTypeManifest.INSTANCE.write(value, buf);
        }
    }

    @Override
    public Manifest lift(RustBuffer.ByValue value) {
        // Conversions to and from RustBuffer are left to FfiConverterRustBuffer.DefaultImpls,
        // given this instance.
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public Manifest liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(Manifest value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Manifest value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

}
