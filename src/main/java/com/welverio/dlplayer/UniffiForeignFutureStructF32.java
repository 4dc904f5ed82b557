/*
 * Lays out a native struct holding a 32-bit float result followed by a by-value call status, with
 * a by-value subclass for passing it whole through JNA. All constructor paths end in the
 * two-argument constructor, which runs a null check on callStatus before storing both fields.
 * uniffiSetValue$welverio_release lets an existing instance take another's values in place.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructF32 extends Structure {
	public float returnValue;
	
	public UniffiRustCallStatus.ByValue callStatus;
	
	public UniffiForeignFutureStructF32() {
		this(0.0F, null, 3, null);
	}
	
	public UniffiForeignFutureStructF32(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
		// mask_ bit 1 forces 0.0F and bit 2 forces a new status, so the no-argument call with
		// mask_ 3 never hands null to the check below.
		this((mask_ & 1) != 0 ? 0.0F : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
	
	public UniffiForeignFutureStructF32(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
		super();
		NullChecks.checkNotNullParameter(callStatus, "callStatus");
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructF32 other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.returnValue = other.returnValue;
		// The status reference is shared with other, not copied, so later changes through either
		// object show in both.
		this.callStatus = other.callStatus;
	}
	
	public static final class UniffiByValue extends UniffiForeignFutureStructF32 implements Structure.ByValue {
		public static final int $stable = 0;
		
		public UniffiByValue() {
			this(0.0F, null, 3, null);
		}
		
		public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
			this((mask_ & 1) != 0 ? 0.0F : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}
		
		public UniffiByValue(float returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
			NullChecks.checkNotNullParameter(callStatus, "callStatus");
		}
	}
}
