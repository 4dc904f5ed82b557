/*
 * Lays out a native struct of a 64-bit double result followed by a by-value call status, in the
 * order fixed by @Structure.FieldOrder, plus a by-value subclass for passing it whole.
 * Constructors resolve defaults through mask_ and then reach the two-argument form, which runs a
 * null check on callStatus and stores both fields. uniffiSetValue$welverio_release copies another
 * instance's fields into this one.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructF64 extends Structure {
	public double returnValue;
	
	public UniffiRustCallStatus.ByValue callStatus;
	
	public UniffiForeignFutureStructF64() {
		this(0.0, null, 3, null);
	}
	
	public UniffiForeignFutureStructF64(double returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
		// With mask_ 2 and returnValue 1.5, the result stays 1.5 and callStatus becomes a fresh
		// UniffiRustCallStatus.ByValue.
		this((mask_ & 1) != 0 ? 0.0 : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
	
	public UniffiForeignFutureStructF64(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
		super();
		NullChecks.checkNotNullParameter(callStatus, "callStatus");
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructF64 other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.returnValue = other.returnValue;
		// Only the Java fields change here; the native memory block follows when JNA next writes
		// the structure.
		this.callStatus = other.callStatus;
	}
	
	public static final class UniffiByValue extends UniffiForeignFutureStructF64 implements Structure.ByValue {
		public static final int $stable = 0;
		
		public UniffiByValue() {
			this(0.0, null, 3, null);
		}
		
		public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
			this((mask_ & 1) != 0 ? 0.0 : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}
		
		public UniffiByValue(double returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
			NullChecks.checkNotNullParameter(callStatus, "callStatus");
		}
	}
}
