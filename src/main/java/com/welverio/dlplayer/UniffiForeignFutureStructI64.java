/*
 * Lays out a native struct holding a 64-bit long result followed by a by-value call status, with a
 * by-value subclass so the struct can cross the JNA boundary whole. Each constructor path settles
 * defaults from mask_ and ends in the two-argument constructor, which runs a null check on
 * callStatus. uniffiSetValue$welverio_release reassigns both fields from another instance.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructI64 extends Structure {
	public long returnValue;
	
	public UniffiRustCallStatus.ByValue callStatus;
	
	public UniffiForeignFutureStructI64() {
		this(0L, null, 3, null);
	}
	
	public UniffiForeignFutureStructI64(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
		// With mask_ 1 and returnValue 42, the result becomes 0 while the supplied callStatus is
		// kept.
		this((mask_ & 1) != 0 ? 0L : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
	
	public UniffiForeignFutureStructI64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
		super();
		NullChecks.checkNotNullParameter(callStatus, "callStatus");
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructI64 other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.returnValue = other.returnValue;
		// Reassigning the Java fields leaves the native copy unchanged until JNA next writes the
		// structure.
		this.callStatus = other.callStatus;
	}
	
	public static final class UniffiByValue extends UniffiForeignFutureStructI64 implements Structure.ByValue {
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
