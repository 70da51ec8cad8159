/*
 * Decodes a collection by creating a builder, filling it from a composite decoder and turning the
 * builder into the result. Subclasses supply the builder and all element work through the abstract
 * hooks. readCollection fixes the order of calls: newBuilder, then builderSize, then
 * beginStructure. Next comes either an index loop calling readElement, or a size read followed by
 * checkCapacity and readAll. It ends with endStructure and then build. deserialize passes null as
 * the existing collection.
 */
package app.serial;

import kotlinx.serialization.encoding.CompositeDecoder;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;

/**
 * Reads and writes list-like collections through a builder of type Builder.
 */
public abstract class AbstractCollectionSerializer<Element, Collection, Builder> implements KSerializer<Collection> {
    public AbstractCollectionSerializer() {
    }

    public final Collection readCollection(Decoder decoder, Collection old) {
        Builder builder = newBuilder();
        // Decoded indexes are offset by the builder's current size, so new elements go after any
        // it already holds.
        int position = builderSize(builder);
        // beginStructure and the endStructure call below bracket every decoding call in between,
        // and both take the descriptor from getDescriptor.
        CompositeDecoder structure = decoder.beginStructure(getDescriptor());
        // Either read indexes until the end marker, or read a known count in one pass.
        if (!structure.decodeSequentially()) {
            while (true) {
                int index = structure.decodeElementIndex(getDescriptor());
                // -1 marks the end of the structure
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                // Every element read this way passes checkIndex as true.
                readElement(structure, position + index, builder, true);
            }
        } else {
            // With position 2 and a decoded count of 4, checkCapacity gets 4 and readAll gets
            // position 2 with size 4.
            int collectionSize = structure.decodeCollectionSize(getDescriptor());
            // The count is known before reading, so the builder is sized first.
            checkCapacity(builder, collectionSize);
            readAll(structure, builder, position, collectionSize);
        }
        // The structure is closed only after every element is read, and before the result is
        // built.
        structure.endStructure(getDescriptor());
        // A decoder exception in the loop or in endStructure propagates before this line, so build
        // never runs for a partly read structure.
        return build(builder);
    }

    public abstract Builder newBuilder();

    public abstract int builderSize(Builder builder);

    public abstract void checkCapacity(Builder builder, int size);

    public abstract Iterator<Element> iterator(Collection collection);

    @Override
    public Collection deserialize(Decoder decoder) {
        // Starts with no existing collection.
        return readCollection(decoder, null);
    }

    public abstract int collectionSize(Collection collection);

    public abstract void readAll(CompositeDecoder decoder, Builder builder, int position, int size);

    public abstract void readElement(CompositeDecoder decoder, int index, Builder builder, boolean checkIndex);

    public abstract Builder toBuilder(Collection collection);

    public abstract Collection build(Builder builder);
}
