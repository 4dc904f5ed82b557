/*
 * Lays out a native struct holding a 16-bit short result followed by a by-value call status, with
 * a by-value subclass so JNA can pass the struct whole. Constructors apply mask_ defaults and
 * finish in the two-argument constructor, which runs a null check on callStatus before assigning.
 * uniffiSetValue$welverio_release overwrites both fields from another instance, sharing its status
 * object.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructI16 extends Structure {
	public short returnValue;
	
	public UniffiRustCallStatus.ByValue callStatus;
	
	public UniffiForeignFutureStructI16() {
		this((short) 0, null, 3, null);
	}
	
	public UniffiForeignFutureStructI16(short returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
		// Bit 1 of mask_ gives a result of 0 and bit 2 a new status; mask_ 1 with returnValue 7
		// yields 0 but keeps the given callStatus.
		this((mask_ & 1) != 0 ? (short) 0 : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
	
	public UniffiForeignFutureStructI16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
		super();
		NullChecks.checkNotNullParameter(callStatus, "callStatus");
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructI16 other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.returnValue = other.returnValue;
		// callStatus is assigned by reference, so this instance and other then hold the same
		// status object.
		this.callStatus = other.callStatus;
	}
	
	public static final class UniffiByValue extends UniffiForeignFutureStructI16 implements Structure.ByValue {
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
