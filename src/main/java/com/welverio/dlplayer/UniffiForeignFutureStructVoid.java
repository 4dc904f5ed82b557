/*
 * JNA Structure with a single call-status field, built either directly or through a one-bit mask
 * that substitutes a fresh status. The UniffiByValue subclass has the same layout and is passed by
 * value.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import markers.DefaultArgsMarker;

@Structure.FieldOrder("callStatus")
public class UniffiForeignFutureStructVoid extends Structure {

    // A set bit 1 in i replaces callStatus with its default value.
    public UniffiForeignFutureStructVoid(UniffiRustCallStatus.ByValue callStatus, int i, DefaultArgsMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureStructVoid() {
        // Mask 1 makes the delegating constructor ignore the null argument and create a new
        // ByValue, so callStatus is never null here.
        this( null, 1, null);
    }

    public UniffiForeignFutureStructVoid(UniffiRustCallStatus.ByValue callStatus) {
        super();
        this.callStatus = callStatus;
    }

    public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructVoid other) {
        // Copies the reference only, so both structures share the same status object.
        this.callStatus = other.callStatus;
    }

    public static final class UniffiByValue extends UniffiForeignFutureStructVoid implements Structure.ByValue {
        public UniffiByValue( UniffiRustCallStatus.ByValue byValue, int i, DefaultArgsMarker defaultConstructorMarker) {
            super( byValue, i,  defaultConstructorMarker);
        }

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
            super(callStatus);
        }

        public UniffiByValue() {
            super();
        }
    }
}
