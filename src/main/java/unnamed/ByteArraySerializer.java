/*
 * Serializes byte[] values for kotlinx.serialization as arrays of byte elements. On decoding, a
 * ByteArrayBuilder is filled one element at a time. On encoding, the first size bytes are written
 * in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ByteArraySerializer extends ArraySerializerBase {

  /**
   * Single shared serializer built on the byte element serializer.
   */
  public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(ByteSerializers.BYTE);

  @Override
  public final int sizeOf(Object receiver) {
    return ((byte[]) receiver).length;
  }

  @Override
  public final void readElement(CompositeDecoder decoder, int index, Object builder) {
    ByteArrayBuilder byteArrayBuilder = (ByteArrayBuilder) builder;
    byte v = decoder.decodeByteElement(descriptor, index);

    PrimitiveArrayBuilder.validate(byteArrayBuilder);
    byte[] bArr = byteArrayBuilder.bytes;
    int i = byteArrayBuilder.size;
    // Post-increment append: with size 3 the byte goes to index 3 and size becomes 4, so elements
    // keep their decode order.
    byteArrayBuilder.size = i + 1;
    bArr[i] = v;
  }

  public ByteArraySerializer(KSerializer primitiveSerializer) {
    super(primitiveSerializer);
  }

  @Override
  public final Object toBuilder(Object receiver) {
    ByteArrayBuilder byteArrayBuilder = new ByteArrayBuilder();
    // The builder starts on the given array with size set to its full length, so any elements read
    // later are appended after the existing bytes.
    byteArrayBuilder.bytes = (byte[]) receiver;
    byteArrayBuilder.size = byteArrayBuilder.bytes.length;
    byteArrayBuilder.ensureCapacity(10);
    return byteArrayBuilder;
  }

  @Override
  public final Object empty() {
    return new byte[0];
  }

  @Override
  public final void writeContent(CompositeEncoder encoder, Object content, int size) {
    byte[] bytes = ((byte[]) content);

    // The loop bound is the size argument, not bytes.length, so only the first size bytes are
    // written even when the array is longer.
    for (int i = 0; i < size; ++i) {
      encoder.encodeByteElement(descriptor, i, bytes[i]);
    }
  }
}
