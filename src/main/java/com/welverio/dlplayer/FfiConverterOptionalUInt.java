/*
 * Maps an optional j_2 to a tag byte followed, when present, by the int in its field a as encoded
 * by FfiConverterUInt. read rebuilds a j_2 from that int, and write and the size method take the
 * int back out of field a.
 */
package com.welverio.dlplayer;

import ga.j_2;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<j_2> {
    public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();
    private FfiConverterOptionalUInt() {
    }

    @Override
    public j_2 read(ByteBuffer buf) {
        // A zero tag byte marks an absent value
        if (buf.get() == (byte)0) {
            return null;
        }
        // Any nonzero tag means present; the int is read right after the tag and wrapped in a new
        // j_2.
        int valueTmp = FfiConverterUInt.INSTANCE.read_OGnWXxg(buf);
        return new j_2(valueTmp);
    }

    @Override
    public long allocationSize_I7RO_PI(j_2 value) {
        if (value == null) {
            return 1L;
        } else {
            // Size is the tag byte plus FfiConverterUInt's size for field a, matching the two
            // writes below.
            return 1L + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.a);
        }
    }

    @Override
    public void write(j_2 value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte)0);
        } else {
            buf.put((byte)1);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(value.a, buf);
        }
    }

    @Override
    public j_2 lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public j_2 liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(j_2 value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(j_2 value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

}
