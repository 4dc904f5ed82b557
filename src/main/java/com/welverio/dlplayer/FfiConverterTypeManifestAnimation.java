/*
 * Converts a ManifestAnimation record to and from a byte buffer, field by field, with a nested
 * converter for each field. The order is autoplay, default theme, direction, hover, id,
 * intermission, loop, loop count, play mode, speed and theme color, and allocationSize_I7RO_PI,
 * write and read all follow it. Only id uses the non-optional string converter; every other field
 * goes through an Optional converter. The four lift and lower methods defer to
 * FfiConverterRustBuffer.DefaultImpls, passing this converter.
 */
package com.welverio.dlplayer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeManifestAnimation implements FfiConverterRustBuffer<ManifestAnimation> {
    public static final int $stable = 0;
    public static final FfiConverterTypeManifestAnimation INSTANCE = new FfiConverterTypeManifestAnimation();

    private FfiConverterTypeManifestAnimation() {
    }

    @Override
    public ManifestAnimation lift(RustBuffer.ByValue bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, bufValue);
    }

    @Override
    public ManifestAnimation liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(ManifestAnimation bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, bufValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ManifestAnimation bufValue) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, bufValue);
    }

    @Override
    public long allocationSize_I7RO_PI(ManifestAnimation value) {
        // The leading 0 adds nothing; the result is the sum of the eleven field sizes, matching
        // the eleven writes below.
        return (0 + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAutoplay())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDefaultTheme()) + FfiConverterOptionalByte.INSTANCE.allocationSize_I7RO_PI(value.getDirection()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getHover()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getIntermission_0hXNFcg()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getLoop()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getLoopCount_0hXNFcg()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPlayMode()) + FfiConverterOptionalFloat.INSTANCE.allocationSize_I7RO_PI(value.getSpeed()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getThemeColor());
    }

    @Override
    public void write(ManifestAnimation value, ByteBuffer buf) {
        FfiConverterOptionalBoolean.INSTANCE.write(value.getAutoplay(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDefaultTheme(), buf);
        // direction goes through FfiConverterOptionalByte and speed through
        // FfiConverterOptionalFloat; changing a field's type means changing its converter in all
        // three of the size, write and read methods.
        FfiConverterOptionalByte.INSTANCE.write(value.getDirection(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getHover(), buf);
        // id is written with FfiConverterString rather than FfiConverterOptionalString, so it is
        // always present at this position, between hover and intermission.
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getIntermission_0hXNFcg(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getLoop(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getLoopCount_0hXNFcg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPlayMode(), buf);
        FfiConverterOptionalFloat.INSTANCE.write(value.getSpeed(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getThemeColor(), buf);
    }

    @Override
    public ManifestAnimation read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so each read pulls the next field off the buffer
        // in write order; the constructor's parameter order has to stay aligned with that
        // sequence.
        return new ManifestAnimation(FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalByte.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalFloat.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }
}
