/*
 * Serializes a Manifest record to and from a byte buffer by chaining per-field converters in one
 * fixed order: active animation id, animations, author, description, generator, keywords,
 * revision, themes, states, version. allocationSize_I7RO_PI, write and read each walk that same
 * order, so the byte layout is the concatenation of each field's encoding. lift and lower only
 * hand this converter to the shared FfiConverterRustBuffer routines, and the single INSTANCE holds
 * no state.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeManifest implements FfiConverterRustBuffer<Manifest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeManifest INSTANCE = new FfiConverterTypeManifest();

    private FfiConverterTypeManifest() {
    }

    @Override
    public Manifest lift(RustBuffer.ByValue bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, bufValue);
    }

    @Override
    public Manifest liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(Manifest bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, bufValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Manifest bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, bufValue);
    }

    @Override
    public long allocationSize_I7RO_PI(Manifest value) {
        // Sums the encoded size of every field, using the same converters that write uses; a field
        // added to write but not here would leave the reported size smaller than the bytes
        // actually written.
        return FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getActiveAnimationId()) + FfiConverterSequenceTypeManifestAnimation.INSTANCE.allocationSize_I7RO_PI(value.getAnimations()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAuthor()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDescription()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getGenerator()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getKeywords()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getRevision_0hXNFcg()) + FfiConverterOptionalSequenceTypeManifestTheme.INSTANCE.allocationSize_I7RO_PI(value.getThemes()) + FfiConverterOptionalSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getStates()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getVersion());
    }

    @Override
    public void write(Manifest value, ByteBuffer buf) {
        // Order matters: read consumes fields in exactly this sequence, so swapping two lines here
        // without swapping the matching constructor arguments in read would misread every later
        // field.
        FfiConverterOptionalString.INSTANCE.write(value.getActiveAnimationId(), buf);
        FfiConverterSequenceTypeManifestAnimation.INSTANCE.write(value.getAnimations(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAuthor(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDescription(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getGenerator(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getKeywords(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getRevision_0hXNFcg(), buf);
        FfiConverterOptionalSequenceTypeManifestTheme.INSTANCE.write(value.getThemes(), buf);
        FfiConverterOptionalSequenceString.INSTANCE.write(value.getStates(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getVersion(), buf);
    }

    @Override
    public Manifest read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, which is what makes each read
        // advance the buffer position in the same order write filled it.
        return new Manifest(FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterSequenceTypeManifestAnimation.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalSequenceTypeManifestTheme.INSTANCE.read(buf), FfiConverterOptionalSequenceString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }
}
