/*
 * Writes objects to an output stream in the protobuf wire format, each field as a varint key (tag
 * shifted left 3 bits, plus a wire type) followed by its value. encodeObject picks the encoding
 * from the value's runtime type. It hands other objects to encoders registered by exact class and
 * uses the fallback encoder last. Nested values get a length prefix by being encoded twice in
 * encodeWithEncoder: once into a CountingOutputStream to learn the size, then into the real
 * stream. Because out is swapped during that first pass, one context must not serve two encodings
 * at once.
 */
package protobuf.encoding;

import receivers.i_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufDataEncoderContext implements o8.e_2 {

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static final o8.c_2 KEY_DESCRIPTOR;

  public static final o8.c_2 VALUE_DESCRIPTOR;

  /**
   * Used as the encoder for each Map entry, so every entry is written as its own length-delimited
   * nested value under the map's field.
   */
  public static final q8.a_2 DEFAULT_SIZE_CONFIG;

  static {
    d5.c_2 keyBuilder = o8.c_2.a("key");
    i_2 keyOptions = i_2.c();
    keyOptions.a = 1;
    KEY_DESCRIPTOR = n4.b_2.h(keyOptions, keyBuilder);
    d5.c_2 valueBuilder = o8.c_2.a("value");
    i_2 valueOptions = i_2.c();
    valueOptions.a = 2;
    VALUE_DESCRIPTOR = n4.b_2.h(valueOptions, valueBuilder);
    DEFAULT_SIZE_CONFIG = new q8.a_2(1);
  }

  /**
   * One shared context handed to value encoders; encodeObject reloads its field, skipDefault and
   * flag a before every use.
   */
  public final r8.h_2 scalarContext = new r8.h_2(this);

  public OutputStream out;
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final o8.d_2 fallbackEncoder;

  public ProtobufDataEncoderContext(ByteArrayOutputStream outputStream, Map objectEncoders,
                             Map valueEncoders,
      o8.d_2 fallbackEncoder) {
    this.out = outputStream;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;

  }

  public static int getFieldTag(o8.c_2 field) {
    return ((ProtobufConfig) getProtobufConfig(field)).tag;
  }

  private static r8.e_2 getProtobufConfig(o8.c_2 field) {
    // The config is looked up in the field's map under the r8.e_2 class; a field without one makes
    // any write to it throw o8.b_2.
    r8.e_2 protobuf = (r8.e_2) field.b.get(r8.e_2.class);
    if (protobuf == null) {
      throw new o8.b_2("Field has no @Protobuf config");
    }
    return protobuf;
  }


  /**
   * These interface writers always skip defaults, so zero numbers, false, empty strings and empty
   * byte arrays write nothing; each returns this so calls can be chained.
   */
  @Override
  public o8.e_2 f(o8.c_2 field, Object value) throws IOException {
    encodeObject(field, value, true);
    return this;
  }

  @Override
  public o8.e_2 c(o8.c_2 field, long value) throws IOException {
    encodeLong(field, value, true);
    return this;
  }

  @Override
  public o8.e_2 b(o8.c_2 field, int value) throws IOException {
    encodeInt(field, value, true);
    return this;
  }

  @Override
  public o8.e_2 d(o8.c_2 field, double value) throws IOException {
    encodeDouble(field, value, true);
    return this;
  }

  @Override
  public o8.e_2 a(o8.c_2 field, boolean value) throws IOException {
    encodeInt(field, value ? 1 : 0, /*skipDefault=*/ true);
    return this;
  }

  public final void encodeObject(o8.c_2 field, Object obj, boolean skipDefault)
      throws IOException {
    if (obj == null) {
      return;
    }

    if (obj instanceof CharSequence) {
      CharSequence str = (CharSequence) obj;
      // With skipDefault an empty string is omitted; otherwise it is written as a key and length
      // 0. For tag 3 and "hi", the bytes are 26 (3 << 3 | 2), then 2, then the two UTF-8 bytes.
      if (skipDefault && str.length() == 0) {
        return;
      }
      // write tag
      writeVarint32((getFieldTag(field) << 3) | 2);
      byte[] encodedStr = str.toString().getBytes(UTF_8);
      writeVarint32(encodedStr.length);
      out.write(encodedStr);
    } else if (obj instanceof Collection) {
      // Don't skip setting the field for empty collections
      Collection<?> values = (Collection<?>) obj;
      for (Object value : values) {
        // Each element repeats the same field with skipDefault off, so empty strings and zeros
        // inside a list are still written; null elements and an empty collection write nothing.
        encodeObject(field, value, /*skipDefault=*/ false);
      }
    } else if (obj instanceof Map) {
      Map<?, Object> map = (Map<?, Object>) obj;
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        encodeWithEncoder(DEFAULT_SIZE_CONFIG, field, entry, false);
      }
    } else if (obj instanceof Double) {
      Double value = (Double) obj;
      encodeDouble(field, value, skipDefault);
    } else if (obj instanceof Float) {
      float value = (float) obj;
      // Both 0.0f and -0.0f compare equal to 0, so either is skipped when skipDefault is set;
      // encodeDouble behaves the same way.
      if (skipDefault && value == 0) {
        return;
      }
      writeVarint32((getFieldTag(field) << 3) | 5);
      out.write(
          ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat((float) obj).array());
    } else if (obj instanceof Number) {
      encodeLong(field, ((Number) obj).longValue(), skipDefault);
    } else if (obj instanceof Boolean) {
      encodeInt(field, ((boolean) obj) ? 1 : 0, skipDefault);
    } else if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      if (skipDefault && bytes.length == 0) {
        return;
      }
      writeVarint32((getFieldTag(field) << 3) | 2);
      writeVarint32(bytes.length);
      out.write(bytes);
    } else {
      // Registered encoders are found by exact runtime class, so a subclass of a registered type
      // misses both maps and continues to the checks below.
      o8.d_2 objectEncoder = (o8.d_2) objectEncoders.get(obj.getClass());
      if (objectEncoder != null) {
        encodeWithEncoder(objectEncoder, field, obj, skipDefault);
        return;
      }
      o8.a_2 valueEncoder = (o8.f_2) valueEncoders.get(obj.getClass());
      if (valueEncoder != null) {
        r8.h_2 context = this.scalarContext;
        context.a = false;
        context.c = field;
        context.b = skipDefault;
        valueEncoder.a(obj, context);
        return;
      }
      // r8.c_2 values write the int from a(), and enums write their ordinal; both always skip
      // zero, whatever skipDefault says.
      if (obj instanceof r8.c_2) {
        encodeInt(field, ((r8.c_2) obj).a(), true);
      } else if (obj instanceof Enum<?>) {
        encodeInt(field, ((Enum<?>) obj).ordinal(), true);
      } else {
        encodeWithEncoder(fallbackEncoder, field, obj, skipDefault);
      }
    }

  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void encodeWithEncoder(
      o8.d_2 encoder, o8.c_2 field, Object obj, boolean skipDefault)
      throws IOException {
    long size;
    // The first pass writes into the counter only to measure, and the finally block restores out
    // even if the encoder throws, so later writes never go to the counter.
    try (CountingOutputStream countingStream = new CountingOutputStream()) {
      OutputStream outer = this.out;
      this.out = countingStream;
      try {
        encoder.a(obj, this);
      } finally {
        this.out = outer;
      }
      size = countingStream.count;
    }

    // A nested value that encodes to zero bytes is dropped when skipDefault is set; the map-entry
    // path passes false and so always writes a key and length.
    if (skipDefault && size == 0) {
      return;
    }

    // write tag
    writeVarint32((getFieldTag(field) << 3) | 2);
    writeVarint64(size);
    // The encoder runs a second time for the real bytes, so it must produce the same output on
    // both calls or the length prefix will not match.
    encoder.a(obj, this);
  }

  public final void encodeInt(o8.c_2 field, int value, boolean skipDefault) throws IOException {
    if (skipDefault && value == 0) {
      return;
    }

    ProtobufConfig protobuf = (ProtobufConfig) getProtobufConfig(field);

    // ordinals 0, 1 and 2 select plain varint, zigzag varint and fixed-width encoding
    switch (protobuf.intEncoding.ordinal()) {
      case 0:
        writeVarint32(protobuf.tag << 3);
        // A negative int takes five bytes here because writeVarint32 shifts without sign.
        writeVarint32(value);
        break;
      case 1:
        writeVarint32(protobuf.tag << 3);
        // Zigzag keeps small negatives short: 0 becomes 0, -1 becomes 1, 1 becomes 2, and -2
        // becomes 3.
        writeVarint32((value << 1) ^ (value >> 31));
        break;
      case 2:
        writeVarint32((protobuf.tag << 3) | 5);
        // Fixed width uses wire type 5 and four little-endian bytes; the long variant uses wire
        // type 1 and eight bytes.
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
        break;
    }
  }

  public final void encodeLong(o8.c_2 field, long value, boolean skipDefault)
      throws IOException {
    if (skipDefault && value == 0L) {
      return;
    }
    ProtobufConfig protobuf = (ProtobufConfig) getProtobufConfig(field);

    // ordinals 0, 1 and 2 select plain varint, zigzag varint and fixed-width encoding
    switch (protobuf.intEncoding.ordinal()) {
      case 0:
        writeVarint32(protobuf.tag << 3);
        writeVarint64(value);
        break;
      case 1:
        writeVarint32(protobuf.tag << 3);
        writeVarint64((value << 1) ^ (value >> 63));
        break;
      case 2:
        writeVarint32((protobuf.tag << 3) | 1);
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
        break;
    }
  }

  public final void encodeDouble(o8.c_2 field, double value, boolean skipDefault)
      throws IOException {
    if (skipDefault && value == 0) {
      return;
    }
    writeVarint32((getFieldTag(field) << 3) | 1);
    out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
  }

  public final void writeVarint32(int value) throws IOException {
    while (true) {
      // Emits 7 bits per byte, low bits first, and sets the top bit on every byte but the last.
      // For 300, the first byte is 44 | 128 = 172, and then 300 >>> 7 = 2 is written as the final
      // byte.
      if ((value & ~0x7F) == 0) {
        out.write(value);
        return;
      } else {
        out.write((value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  public final void writeVarint64(long value) throws IOException {
    while (true) {
      // Same scheme for longs; with the unsigned shift, a negative long always takes ten bytes.
      if ((value & ~0x7FL) == 0) {
        out.write((int) value);
        return;
      } else {
        out.write(((int) value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }
}
