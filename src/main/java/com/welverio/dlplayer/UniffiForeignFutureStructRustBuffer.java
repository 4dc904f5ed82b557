/*
 * Lays out a native struct holding a by-value RustBuffer result followed by a by-value call
 * status, in @Structure.FieldOrder order, plus a by-value subclass for passing it whole. The
 * two-argument constructor runs null checks on both fields, so the masked constructor supplies new
 * RustBuffer.ByValue and UniffiRustCallStatus.ByValue objects as defaults.
 * uniffiSetValue$welverio_release then reassigns both references from another instance.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructRustBuffer extends Structure {
	public RustBuffer.ByValue returnValue;
	
	public UniffiRustCallStatus.ByValue callStatus;
	
	public UniffiForeignFutureStructRustBuffer() {
		this(null, null, 3, null);
	}
	
	public UniffiForeignFutureStructRustBuffer(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
		// mask_ 3, used by the no-argument constructor, builds a new buffer and a new status;
		// mask_ 1 builds only the buffer and keeps the given status.
		this((mask_ & 1) != 0 ? new RustBuffer.ByValue() : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
	
	public UniffiForeignFutureStructRustBuffer(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus) {
		super();
		// returnValue gets a null check here as well, since it is a structure object rather than a
		// primitive.
		NullChecks.checkNotNullParameter(returnValue, "returnValue");
		NullChecks.checkNotNullParameter(callStatus, "callStatus");
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructRustBuffer other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.returnValue = other.returnValue;
		// The buffer object is shared with other, so both instances then refer to the same
		// RustBuffer.ByValue.
		this.callStatus = other.callStatus;
	}
	
	public static final class UniffiByValue extends UniffiForeignFutureStructRustBuffer implements Structure.ByValue {
		public static final int $stable = 0;
		
		public UniffiByValue() {
			this(null, null, 3, null);
		}
		
		public UniffiByValue(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
			this((mask_ & 1) != 0 ? new RustBuffer.ByValue() : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}
		
		public UniffiByValue(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
			NullChecks.checkNotNullParameter(returnValue, "returnValue");
			NullChecks.checkNotNullParameter(callStatus, "callStatus");
		}
	}
}
