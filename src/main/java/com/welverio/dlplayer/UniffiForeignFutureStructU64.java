/*
 * Lays out a native struct of a 64-bit long result followed by a by-value call status, with a
 * by-value subclass for passing it whole through JNA. Each constructor path resolves mask_
 * defaults and ends in the two-argument form, which runs a null check on callStatus before storing
 * both fields. uniffiSetValue$welverio_release reassigns both fields from another instance.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructU64 extends Structure {
	public long returnValue;
	
	public UniffiRustCallStatus.ByValue callStatus;
	
	public UniffiForeignFutureStructU64() {
		this(0L, null, 3, null);
	}
	
	public UniffiForeignFutureStructU64(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
		// Bit 1 of mask_ zeroes the result and bit 2 builds a new status; mask_ 1 with returnValue
		// 100 gives 0 but keeps the given callStatus.
		this((mask_ & 1) != 0 ? 0L : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
	
	public UniffiForeignFutureStructU64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
		super();
		NullChecks.checkNotNullParameter(callStatus, "callStatus");
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructU64 other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.returnValue = other.returnValue;
		// callStatus is shared by reference, so both instances then hold one status object.
		this.callStatus = other.callStatus;
	}
	
	public static final class UniffiByValue extends UniffiForeignFutureStructU64 implements Structure.ByValue {
		public static final int $stable = 0;
		
		public UniffiByValue() {
			this(0L, null, 3, null);
		}
		
		public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
			this((mask_ & 1) != 0 ? 0L : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}
		
		public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
			NullChecks.checkNotNullParameter(callStatus, "callStatus");
		}
	}
}
