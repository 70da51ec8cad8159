/*
 * Serializes short arrays with kotlinx.serialization, element by element, using the library's
 * ShortSerializer for each value. For decoding, toBuilder wraps the array in a ShortArrayBuilder
 * and readElement appends each decoded short. For encoding, writeContent emits indices 0 to size -
 * 1.
 */
package app.serial;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;
import kotlinx.serialization.internal.ShortSerializer;

public final class ShortArraySerializer extends PrimitiveArraySerializer {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer();

    @Override
    public int collectionSize(Object content) {
        return ((short[]) content).length;
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        ShortArrayBuilder shortBuilder = (ShortArrayBuilder) builder;
        short value = decoder.decodeShortElement(descriptor, index);
        // Mask 1 makes the $default helper ignore the 0 and apply ensureCapacity's default
        // argument, so there is room at position before the store.
        PrimitiveArrayBuilder.ensureCapacity$default(shortBuilder, 0, 1, null);
        // Stores and then advances position, so the next element goes in the following slot.
        shortBuilder.buffer[shortBuilder.position++] = value;
    }

    @Override
    public Object toBuilder(Object content) {
        return new ShortArrayBuilder((short[]) content);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int size) {
        short[] values = (short[]) content;
        // Bounded by the size argument rather than the array length, so size must stay within
        // values.length.
        for (int i = 0; i < size; i++) {
            encoder.encodeShortElement(descriptor, i, values[i]);
        }
    }

    public ShortArraySerializer() {
        super(ShortSerializer.INSTANCE);
    }

    @Override
    public Object empty() {
        return new short[0];
    }
}
