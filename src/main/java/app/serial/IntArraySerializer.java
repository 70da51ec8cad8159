/*
 * Serializes int arrays one element at a time with kotlinx.serialization, using IntSerializer for
 * the elements. Decoding wraps the current array in an IntArrayBuilder through toBuilder and
 * appends each value in readElement, while encoding writes the first size values in writeContent.
 */
package app.serial;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class IntArraySerializer extends PrimitiveArraySerializer {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();

    @Override
    public int collectionSize(Object content) {
        return ((int[]) content).length;
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        IntArrayBuilder intBuilder = (IntArrayBuilder) builder;
        int value = decoder.decodeIntElement(descriptor, index);
        // Mask 1 tells the $default helper to ignore the 0 and use ensureCapacity's default
        // argument, so the buffer grows before the write below.
        PrimitiveArrayBuilder.ensureCapacity$default(intBuilder, 0, 1, null);
        // Writes at position and then advances it, so values follow any the builder started with,
        // in decode order.
        intBuilder.buffer[intBuilder.position++] = value;
    }

    @Override
    public Object toBuilder(Object content) {
        return new IntArrayBuilder((int[]) content);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int size) {
        int[] values = (int[]) content;
        // The loop runs to size, not values.length, so size must not exceed the array's length.
        for (int i = 0; i < size; i++) {
            encoder.encodeIntElement(descriptor, i, values[i]);
        }
    }

    public IntArraySerializer() {
        super(IntSerializer.INSTANCE);
    }

    @Override
    public Object empty() {
        return new int[0];
    }
}
