/*
 * Lays out a native struct of a 16-bit short result followed by a by-value call status, with a
 * by-value subclass for native calls that take it whole. Constructors settle defaults from mask_
 * and end in the two-argument constructor, which runs a null check on callStatus before storing
 * both fields. uniffiSetValue$welverio_release takes another instance's values into this one.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructU16 extends Structure {
	public short returnValue;
	
	public UniffiRustCallStatus.ByValue callStatus;
	
	public UniffiForeignFutureStructU16() {
		this((short) 0, null, 3, null);
	}
	
	public UniffiForeignFutureStructU16(short returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
		// The no-argument constructor passes mask_ 3, giving a result of 0 and a fresh status;
		// mask_ 0 keeps both arguments unchanged.
		this((mask_ & 1) != 0 ? (short) 0 : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
	
	public UniffiForeignFutureStructU16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
		super();
		NullChecks.checkNotNullParameter(callStatus, "callStatus");
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructU16 other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.returnValue = other.returnValue;
		// Only the Java fields are reassigned; the status object is shared with other.
		this.callStatus = other.callStatus;
	}
	
	public static final class UniffiByValue extends UniffiForeignFutureStructU16 implements Structure.ByValue {
		public static final int $stable = 0;
		
		public UniffiByValue() {
			this((short) 0, null, 3, null);
		}
		
		public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
			this((mask_ & 1) != 0 ? (short) 0 : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}
		
		public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
			NullChecks.checkNotNullParameter(callStatus, "callStatus");
		}
	}
}
