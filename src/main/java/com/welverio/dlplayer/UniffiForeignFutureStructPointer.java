/*
 * Lays out a native struct holding a Pointer result followed by a by-value call status, with a
 * by-value subclass for passing it whole through JNA. Unlike the numeric variants, the
 * two-argument constructor runs null checks on both fields, so masked defaults must supply real
 * objects: a Pointer at address 0 and a fresh status. uniffiSetValue$welverio_release copies both
 * references from another instance into this one.
 */
package com.welverio.dlplayer;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureStructPointer extends Structure {
	public Pointer returnValue;
	
	public UniffiRustCallStatus.ByValue callStatus;
	
	public UniffiForeignFutureStructPointer() {
		this(null, null, 3, null);
	}
	
	public UniffiForeignFutureStructPointer(Pointer returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
		// The no-argument path passes mask_ 3, so both null arguments are replaced by defaults
		// before the checks in the two-argument constructor; mask_ 2 with a live Pointer keeps
		// that Pointer.
		this((mask_ & 1) != 0 ? defaultPointer() : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
	}
	
	public UniffiForeignFutureStructPointer(Pointer returnValue, UniffiRustCallStatus.ByValue callStatus) {
		super();
		NullChecks.checkNotNullParameter(returnValue, "returnValue");
		NullChecks.checkNotNullParameter(callStatus, "callStatus");
		this.returnValue = returnValue;
		this.callStatus = callStatus;
	}
	
	// Default for returnValue: a Pointer object at address 0, checked as a non-null value
	private static Pointer defaultPointer() {
		// An object at address 0 passes the non-null checks on returnValue that a plain null would
		// not.
		Pointer pointer = new Pointer(0);
		NullChecks.checkNotNullExpressionValue(pointer, "NULL");
		return pointer;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFutureStructPointer other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.returnValue = other.returnValue;
		// Both references are shared with other, so this instance then points at the same Pointer
		// and status object.
		this.callStatus = other.callStatus;
	}
	
	public static final class UniffiByValue extends UniffiForeignFutureStructPointer implements Structure.ByValue {
		public static final int $stable = 0;
		
		public UniffiByValue() {
			this(null, null, 3, null);
		}
		
		public UniffiByValue(Pointer returnValue, UniffiRustCallStatus.ByValue callStatus, int mask_, DefaultMarker defaultMarker) {
			this((mask_ & 1) != 0 ? defaultPointer() : returnValue, (mask_ & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
		}
		
		public UniffiByValue(Pointer returnValue, UniffiRustCallStatus.ByValue callStatus) {
			super(returnValue, callStatus);
			NullChecks.checkNotNullParameter(returnValue, "returnValue");
			NullChecks.checkNotNullParameter(callStatus, "callStatus");
		}
	}
}
