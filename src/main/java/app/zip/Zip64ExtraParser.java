package app.zip;

import ga.m_2;

import java.io.IOException;

import app.functions.e_2;

import sa.i_2;
import sa.p_2;
import sa.r_2;

import ub.h0_2;
import ub.k_2;

public final class Zip64ExtraParser extends i_2 implements e_2 {
	public final p_2 state;
	public final long minimumLength;
	public final r_2 compressedSizeRef;
	public final k_2 source;
	public final r_2 sizeRef;
	public final r_2 offsetRef;
	public Zip64ExtraParser(p_2 state, long minimumLength, r_2 compressedSizeRef,
	                               h0_2 source,
	                               r_2 sizeRef, r_2 offsetRef) {
		super(2);
		this.state = state;
		this.minimumLength = minimumLength;
		this.compressedSizeRef = compressedSizeRef;
		this.source = source;
		this.sizeRef = sizeRef;
		this.offsetRef = offsetRef;
	}
	@Override
	public final Object f(Object p1, Object p2) {
		try {
			int headerId = ((Number) p1).intValue();
			long dataSize = ((Number) p2).longValue();
			// Header id 1 is the ZIP64 extended information extra field.
			if (headerId == 1) {
				// A second ZIP64 extra in the same entry is rejected.
				if (state.a) {
					throw new IOException("bad zip: zip64 extra repeated");
				}
				state.a = true;
				// minimumLength must cover every marker field read below, or these reads run past
				// the extra.
				if (dataSize < minimumLength) {
					throw new IOException("bad zip: zip64 extra too short");
				}
				// Only fields holding the 0xFFFFFFFF marker are present in the extra.
				// Each field is read only when its 32-bit value was the marker. Reads happen in
				// the format's fixed order size, compressed size, offset.
				sizeRef.a = sizeRef.a == 4294967295L ?
						source.M() : sizeRef.a;
				compressedSizeRef.a = compressedSizeRef.a == 4294967295L ?
						source.M() : compressedSizeRef.a;
				offsetRef.a = offsetRef.a == 4294967295L ?
						source.M() : offsetRef.a;
			}
			// Extras with other header ids are left untouched here.
			return m_2.a;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Lets a checked exception leave a method that does not declare it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
