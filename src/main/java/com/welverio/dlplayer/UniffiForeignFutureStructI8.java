/*
 * Lays out a native struct of an 8-bit byte result followed by a by-value call status, ordered by
 * @Structure.FieldOrder, plus a by-value subclass for passing it whole through JNA. Masked and
 * default constructors resolve to the two-argument one, which runs a null check on callStatus
 * before storing both fields. uniffiSetValue$welverio_release copies another instance's fields
 * into this one.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructI8 extends Structure {
	public byte returnValue;
	
	public UniffiRustCallStatus.ByValue callStatus;
	
	public UniffiForeignFutureStructI8() {
		this((byte) 0, null, 3, null);
	}
	
	public UniffiForeignFutureStructI8(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
		// Bit 2 of mask_ builds a new status, so even a null callStatus argument is replaced
		// before it reaches the check; mask_ 2 with returnValue 3 keeps 3.
		this((mask_ & 1) != 0 ? (byte) 0 : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
	
	public UniffiForeignFutureStructI8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
		super();
		NullChecks.checkNotNullParameter(callStatus, "callStatus");
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructI8 other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.returnValue = other.returnValue;
		// The status reference is shared with other rather than duplicated.
		this.callStatus = other.callStatus;
	}
	
	public static final class UniffiByValue extends UniffiForeignFutureStructI8 implements Structure.ByValue {
		public static final int $stable = 0;
		
		public UniffiByValue() {
			this((byte) 0, null, 3, null);
		}
		
		public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
			this((mask_ & 1) != 0 ? (byte) 0 : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}
		
		public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
			NullChecks.checkNotNullParameter(callStatus, "callStatus");
		}
	}
}
