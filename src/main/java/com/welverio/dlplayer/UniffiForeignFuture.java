/*
 * Lays out a two-field native struct for JNA, a 64-bit handle followed by a free callback, in the
 * order given by @Structure.FieldOrder, with a by-value subclass for native calls that pass the
 * struct whole. Every constructor ends in the two-argument one, which stores both fields without
 * checks. uniffiSetValue$welverio_release overwrites this instance's fields from another.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import app.support.NullChecks;

import markers.DefaultMarker;

@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFuture extends Structure {
	public long handle;
	
	public UniffiForeignFutureFree free;
	
	public UniffiForeignFuture() {
		this(0L, null, 3, null);
	}
	
	public UniffiForeignFuture(long handle, UniffiForeignFutureFree free, int mask_, DefaultMarker defaultMarker) {
		// Bit 1 of mask_ replaces handle with 0 and bit 2 replaces free with null; mask_ 1 with
		// handle 5 gives handle 0 but keeps free.
		this((mask_ & 1) != 0 ? 0L : handle, (mask_ & 2) != 0 ? null : free);
	}
	
	public UniffiForeignFuture(long handle, UniffiForeignFutureFree free) {
		this.handle = handle;
		this.free = free;
	}
	
	public final void uniffiSetValue$welverio_release(UniffiForeignFuture other) {
		NullChecks.checkNotNullParameter(other, "other");
		this.handle = other.handle;
		this.free = other.free;
	}
	
	public static final class UniffiByValue extends UniffiForeignFuture implements Structure.ByValue {
		public static final int $stable = 0;
		
		public UniffiByValue() {
			this(0L, null, 3, null);
		}
		
		public UniffiByValue(long handle, UniffiForeignFutureFree free, int mask_, DefaultMarker defaultMarker) {
			this((mask_ & 1) != 0 ? 0L : handle, (mask_ & 2) != 0 ? null : free);
		}
		
		public UniffiByValue(long handle, UniffiForeignFutureFree free) {
			super(handle, free);
		}
	}
}
