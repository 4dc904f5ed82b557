/*
 * Encodes a ManifestTheme as its id string followed by its list of animation strings, and decodes
 * it in that same order. allocationSize_I7RO_PI adds the two parts' sizes, and the lift and lower
 * methods delegate to the shared FfiConverterRustBuffer defaults.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeManifestTheme implements FfiConverterRustBuffer<ManifestTheme> {
    public static final int $stable = 0;
    public static final FfiConverterTypeManifestTheme INSTANCE = new FfiConverterTypeManifestTheme();

    private FfiConverterTypeManifestTheme() {
    }

    @Override
    public ManifestTheme lift(RustBuffer.ByValue bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, bufValue);
    }

    @Override
    public ManifestTheme liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(ManifestTheme bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, bufValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ManifestTheme bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, bufValue);
    }

    @Override
    public long allocationSize_I7RO_PI(ManifestTheme value) {
        return (0 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getAnimations());
    }

    @Override
    public void write(ManifestTheme value, ByteBuffer buf) {
        // Both fields use non-optional converters, so both are always present in the encoding;
        // read takes them in this same order.
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getAnimations(), buf);
    }

    @Override
    public ManifestTheme read(ByteBuffer buf) {
        // Constructor arguments evaluate left to right, so the id is read before the list.
        return new ManifestTheme(FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf));
    }
}
