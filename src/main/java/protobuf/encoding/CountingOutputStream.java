package protobuf.encoding;

import java.io.OutputStream;

/** Counts the bytes written to it without storing them. */
public final class CountingOutputStream extends OutputStream {
  /**
   * Total so far, kept as a long so large totals do not overflow.
   */
  public long count;

  /**
   * Counts {@code count} bytes of {@code buffer} starting at position {@code index}.
   *
   * @throws IndexOutOfBoundsException if {@code index < 0} or {@code count < 0}, or if {@code index
   *     + count} is greater than the length of {@code buffer}.
   */
  @Override
  public void write(byte[] buffer, int index, int count) {
    // The last check catches int overflow of the sum, e.g. index 10 plus count Integer.MAX_VALUE
    // wraps negative.
    if (index < 0 || index > buffer.length || count < 0
        || index + count > buffer.length || index + count < 0) {
      throw new IndexOutOfBoundsException();
    }
    this.count += count;
  }

  /**
   * Counts one byte.
   */
  @Override
  public void write(int oneByte) {
    // Only the count changes; the byte value is ignored.
    this.count++;
  }

  /**
   * Counts all bytes of {@code buffer}.
   */
  @Override
  public void write(byte[] buffer) {
    this.count += buffer.length;
  }
}
