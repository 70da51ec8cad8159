/*
 * Describes a schedule source for one auditorium, identified by an id and carrying a title, with a
 * prefix formed from "au_" followed by the id. Both fields take part in equality, hashing and
 * toString. The nested $serializer encodes the pair as a two-element structure under the serial
 * name "auditorium", and both elements are required. Decoding reads the elements in whatever order
 * the format gives, records each one in a bitmask, and passes the mask to the seen-taking
 * constructor, which refuses input missing either field.
 */
package com.qualadex.mospolyhelper.domain.schedule.model;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class AuditoriumScheduleSource extends ScheduleSource {
    public static final Companion Companion = new Companion(null);

    /**
     * Required, and appended to the prefix, so it tells one auditorium source's prefix apart from
     * another's.
     */
    public final String id;

    public final String title;

    // Used by the generated serializer; each bit of seen marks a field that was read
    public AuditoriumScheduleSource(int seen, String id, String title) {
        super(seen);
        // Both low bits must be set: bit 1 for id and bit 2 for title. Example: with only id
        // present, seen = 1 and 1 & 3 = 1 ≠ 3, so the helper throws a missing-field error. Unlike
        // the advanced-search source, there is no default to fall back on.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
    }

    public AuditoriumScheduleSource(String id, String title) {
        super(null);
        this.id = id;
        this.title = title;
    }

    @Override
    public String getPrefix() {
        // Example: id "101" yields "au_101".
        return "au_" + this.id;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AuditoriumScheduleSource))
            return false;

        final AuditoriumScheduleSource that = (AuditoriumScheduleSource) obj;
        // Sources are equal only when both id and title match, so an identical id with a different
        // title compares unequal.
        if (!Objects.equals(this.id, that.id))
            return false;
        if (!Objects.equals(this.title, that.title))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines id and title with the usual multiply-by-31 scheme, so objects that are equal
        // per equals share a hash.
        int hash = id.hashCode();
        hash = (hash * 31) + title.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "AuditoriumScheduleSource(" +
                "id=" + id +
                ", title=" + title +
                ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<AuditoriumScheduleSource> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AuditoriumScheduleSource> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            final PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("auditorium", INSTANCE, 2);
            serialDescriptor.addElement("id", false);
            // Neither element is optional, so the format treats both as required.
            serialDescriptor.addElement("title", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public void serialize(Encoder encoder, AuditoriumScheduleSource value) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // Parent fields go first, into the same structure.
            ScheduleSource.write$Self(value, output, descriptor);
            output.encodeStringElement(descriptor, 0, value.id);
            // Both strings are always written, with no default-skipping branch, because neither
            // field has a default.
            output.encodeStringElement(descriptor, 1, value.title);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One string serializer per element, in index order.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public AuditoriumScheduleSource deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            String id;
            String title;
            int seen;
            // Sequential mode delivers both elements in order, so the mask is set to 3 directly.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(descriptor, 0);
                title = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                id = null;
                title = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // In indexed mode, each recognized index sets its bit, DECODE_DONE ends the
                    // loop, and any other index throws.
                    final int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        id = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        title = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // Missing fields are caught here by the constructor's mask check, not in the loop
            // above.
            return new AuditoriumScheduleSource(seen, id, title);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // There are no type parameters, hence the empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
