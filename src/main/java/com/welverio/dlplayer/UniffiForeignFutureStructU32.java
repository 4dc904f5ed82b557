/*
 * Lays out a native struct holding a 32-bit int result followed by a by-value call status, ordered
 * by @Structure.FieldOrder, plus a by-value subclass so JNA can pass it whole. Masked and default
 * constructors flow into the two-argument constructor, which runs a null check on callStatus and
 * assigns both fields. uniffiSetValue$welverio_release overwrites both fields from another
 * instance.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructU32 extends Structure {
	public int returnValue;
	
	public UniffiRustCallStatus.ByValue callStatus;
	
	public UniffiForeignFutureStructU32() {
		this(0, null, 3, null);
	}
	
	public UniffiForeignFutureStructU32(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
		// With mask_ 2 and returnValue 9, the result stays 9 and callStatus is replaced by a new
		// status object.
		this((mask_ & 1) != 0 ? 0 : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
	
	public UniffiForeignFutureStructU32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
		super();
		NullChecks.checkNotNullParameter(callStatus, "callStatus");
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructU32 other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.returnValue = other.returnValue;
		// The native memory picks up these values only when JNA next writes the structure.
		this.callStatus = other.callStatus;
	}
	
	public static final class UniffiByValue extends UniffiForeignFutureStructU32 implements Structure.ByValue {
		public static final int $stable = 0;
		
		public UniffiByValue() {
			this(0, null, 3, null);
		}
		
		public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
			this((mask_ & 1) != 0 ? 0 : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}
		
		public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
			NullChecks.checkNotNullParameter(callStatus, "callStatus");
		}
	}
}
