/*
 * JNA Structure laying out a byte return value followed by a call status, in the order fixed by
 * the FieldOrder annotation. Instances are built from explicit values or through a bitmask
 * constructor that substitutes defaults. uniffiSetValue copies another instance's fields. The
 * UniffiByValue subclass keeps the same layout but is passed by value.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import markers.DefaultArgsMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructU8 extends Structure {

    // Each set bit in i replaces the matching argument with its default value.
    public UniffiForeignFutureStructU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int i, DefaultArgsMarker defaultConstructorMarker) {
        // For example i = 2 keeps returnValue and replaces callStatus with a new ByValue; the
        // marker argument is never read.
        this((i & 1) != 0 ? (byte) 0 : returnValue, (i & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureStructU8() {
        // Mask 3 sets both bits, so returnValue becomes 0 and callStatus a fresh ByValue, whatever
        // was passed here.
        this((byte)0, null, 3, null);
    }

    public UniffiForeignFutureStructU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Copies the byte and the callStatus reference, so both structures then share one status
    // object.
    public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructU8 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureStructU8 implements Structure.ByValue {
        public UniffiByValue(byte b, UniffiRustCallStatus.ByValue byValue, int i, DefaultArgsMarker defaultConstructorMarker) {
            super(b, byValue, i,  defaultConstructorMarker);
        }

        public UniffiByValue(byte b, UniffiRustCallStatus.ByValue callStatus) {
            super(b, callStatus);
        }

        public UniffiByValue() {
            super();
        }
    }
}
