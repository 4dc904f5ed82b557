/*
 * Handles one zip extra field for each call of f(headerId, dataSize). For the extended timestamp
 * header 0x5455, it reads a flag byte and then up to three timestamps from source into the shared
 * modified, access and create holders. Any other header ID returns at once without reading a byte,
 * so skipping that field's data is left to the caller. Every call that does not throw returns
 * m_2.a.
 */
package app.zip;

import ga.m_2;

import java.io.IOException;

import app.functions.e_2;

import sa.i_2;
import sa.s_2;

import ub.h0_2;
import ub.k_2;

public final class ExtendedTimestampParser extends i_2 implements e_2 {
	public final k_2 source;
	public final s_2 modifiedTimeRef;
	public final s_2 accessTimeRef;
	public final s_2 createTimeRef;
	public ExtendedTimestampParser(h0_2 source, s_2 modifiedTimeRef,
	                                     s_2 accessTimeRef,
	                               s_2 createTimeRef) {
		super(2);
		this.source = source;
		this.modifiedTimeRef = modifiedTimeRef;
		this.accessTimeRef = accessTimeRef;
		this.createTimeRef = createTimeRef;
	}
	@Override
	public final Object f(Object p1, Object p2) {
		try {
			int headerId = ((Number) p1).intValue();
			long dataSize = ((Number) p2).longValue();
			if (headerId == 0x5455) {
				if (dataSize < 1L) {
					throw new IOException("bad zip: extended timestamp extra too short");
				}
				byte flags = source.readByte();
				boolean hasModifiedDate = ((flags & 1) == 1);
				boolean hasAccessDate = ((flags & 2) == 2);
				boolean hasCreateDate = ((flags & 4) == 4);
				// The extra needs one flag byte plus four bytes for each flagged time. For flags 5
				// (modified and create), this gives 5 + 4 = 9.
				long requiredLength = hasModifiedDate ? 5L : 1L;
				if (hasAccessDate) {
					requiredLength += 4L;
				}
				if (hasCreateDate) {
					requiredLength += 4L;
				}
				if (dataSize < requiredLength) {
					throw new IOException("bad zip: extended timestamp extra too short");
				}
				if (hasModifiedDate) {
					// Each value from source.E() is multiplied by 1000 before it is stored, so a
					// read of 1700 becomes 1700000.
					modifiedTimeRef.a = source.E() * 1000L;
				}
				if (hasAccessDate) {
					accessTimeRef.a = source.E() * 1000L;
				}
				if (hasCreateDate) {
					createTimeRef.a = source.E() * 1000L;
				}
			}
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
