/*
 * Carries a protobuf field tag and an intEncoding choice as an instance of the e_2 annotation
 * type. ProtobufDataEncoderContext casts field configs to this class to read both values.
 */
package protobuf.encoding;

import java.lang.annotation.Annotation;

import protobuf.encoding.d_2;
import protobuf.encoding.e_2;

public final class ProtobufConfig implements e_2 {
  public final int tag;
  public final d_2 intEncoding;

  public ProtobufConfig(int tag, d_2 intEncoding) {
    this.tag = tag;
    this.intEncoding = intEncoding;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return e_2.class;
  }

  /**
   * Two configs are equal when tag and intEncoding both match, and hashCode mixes the same two
   * values so equal configs hash alike.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof e_2)) {
      return false;
    }

    ProtobufConfig other = (ProtobufConfig) o;
    return (this.tag == other.tag) && this.intEncoding.equals(other.intEncoding);
  }

  @Override
  public int hashCode() {
    return (0xde0d66 ^ tag) + (0x79ad669e ^ intEncoding.hashCode());
  }

  @Override
  public String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag
        + "intEncoding=" + intEncoding
        + ")";
  }
}
