/*
 * Wraps a source and adds the size of each read to bytesRead. It throws an IOException when the
 * data ends before expectedLength bytes or goes past that length. With enforceLength set, each
 * read is capped to the bytes still owed, and -1 is returned exactly at the limit. Without it,
 * reads pass through uncapped, and any overshoot is trimmed from buffer before the exception is
 * thrown.
 */
package app.zip;

import java.io.IOException;

import ub.i_2;
import ub.n0_2;
import ub.u_2;

public final class LengthLimitedSource extends u_2 {
	public final long expectedLength;
	public long bytesRead;
	public final boolean enforceLength;

	public LengthLimitedSource(n0_2 source, long expectedLength, boolean enforceLength) {
		super(source);
		this.expectedLength = expectedLength;
		this.enforceLength = enforceLength;
	}
	@Override
	public final long read(i_2 buffer, long byteCount) {
		try {
			if (bytesRead > expectedLength) {
				byteCount = 0L;
			} else if (enforceLength) {
				long remaining = expectedLength - bytesRead;
				if (remaining == 0L) {
					return -1L;
				}
				// For example, with 10 bytes expected and 8 already read, a request for 8192 bytes
				// is cut to 2.
				byteCount = Math.min(byteCount, remaining);
			}
			long target = super.read(buffer, byteCount);
			if (target != -1L) {
				bytesRead += target;
			}
			if (bytesRead < expectedLength && target == -1L ||
					bytesRead > expectedLength) {
				if (target > 0L && bytesRead > expectedLength) {
					// Keep only the bytes up to the expected length before failing.
					long excessCount = buffer.b - (bytesRead - expectedLength);
					i_2 excess = new i_2();
					excess.r(buffer);
					buffer.write(excess, excessCount);
					excess.d();
				}
				throw new IOException(
						"expected " + expectedLength + " bytes but got " + bytesRead);
			}
			return target;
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
