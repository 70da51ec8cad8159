/*
 * Describes a schedule source built from advanced-search filters, reporting the fixed prefix "av_"
 * and a title that falls back to a built-in default string when none is given. Equality, hashing
 * and toString look only at the filters, so two sources with the same filters but different titles
 * compare equal. The nested $serializer writes and reads the object as a two-element structure
 * under the serial name "advancedSearch", where filters are required and title is optional.
 * Decoding collects the fields and a bitmask of which ones arrived, then passes both to the
 * seen-taking constructor, which enforces the required field and fills in the default title.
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
public final class AdvancedSearchScheduleSource extends ScheduleSource {
    public static final Companion Companion = new Companion(null);

    /**
     * Required on decode, and the only field used by equals, hashCode and toString.
     */
    public final ScheduleFilters filters;

    public final String title;

    // Used by the generated serializer; each bit of seen marks a field that was read
    public AdvancedSearchScheduleSource(int seen, ScheduleFilters filters, String title) {
        super(seen);
        // Bit 1 stands for filters; if it is clear, the helper throws a missing-field error naming
        // the descriptor. Example: input holding only a title gives seen = 2, and 2 & 1 = 0, so
        // construction fails.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.filters = filters;
        // Bit 2 stands for title; when the input omitted it, the same default as the public
        // constructor is used, so decoding and direct construction agree.
        if ((seen & 2) == 0) {
            this.title = "\u041f\u0440\u043e\u0434\u0432\u0438\u043d\u0443\u0442\u044b\u0439 \u043f\u043e\u0438\u0441\u043a";
        } else {
            this.title = title;
        }
    }

    /**
     * Direct construction always takes the default title; only decoding can set a different one.
     */
    public AdvancedSearchScheduleSource(ScheduleFilters filters) {
        super(null);
        this.filters = filters;
        this.title = "\u041f\u0440\u043e\u0434\u0432\u0438\u043d\u0443\u0442\u044b\u0439 \u043f\u043e\u0438\u0441\u043a";
    }

    @Override
    public String getPrefix() {
        // The prefix is the same for every instance, unlike sources that append an identifier.
        return "av_";
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AdvancedSearchScheduleSource))
            return false;

        final AdvancedSearchScheduleSource that = (AdvancedSearchScheduleSource) obj;
        // Title is not compared, which matches hashCode, since that also uses filters alone.
        if (!Objects.equals(this.filters, that.filters))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = filters.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "AdvancedSearchScheduleSource(" +
                "filters=" + filters +
                ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        /**
         * Returns the shared $serializer singleton.
         */
        public final KSerializer<AdvancedSearchScheduleSource> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AdvancedSearchScheduleSource> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Element order fixes the indices used by serialize, deserialize and childSerializers:
            // 0 is filters and 1 is title. The third argument is the element count.
            final PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("advancedSearch", INSTANCE, 2);
            serialDescriptor.addElement("filters", false);
            // Marked optional, so an input may leave it out and the constructor supplies the
            // default.
            serialDescriptor.addElement("title", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public void serialize(Encoder encoder, AdvancedSearchScheduleSource value) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // The parent's fields are written into the same structure before this class's own
            // elements.
            ScheduleSource.write$Self(value, output, descriptor);
            output.encodeSerializableElement(descriptor, 0, ScheduleFilters.$serializer.INSTANCE, value.filters);
            // The title is written only when it differs from the default or defaults are encoded
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Objects.equals(value.title,
                    "\u041f\u0440\u043e\u0434\u0432\u0438\u043d\u0443\u0442\u044b\u0439 \u043f\u043e\u0438\u0441\u043a")) {
                // A title equal to the default, with defaults not encoded, is absent from the
                // output; decoding then restores that same default, so the value round-trips.
                output.encodeStringElement(descriptor, 1, value.title);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers are listed in element-index order: the filters serializer for 0 and the
            // string serializer for 1.
            return new KSerializer[]{ScheduleFilters.$serializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public AdvancedSearchScheduleSource deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            ScheduleFilters filters = null;
            String title;
            int seen;
            // In sequential mode the format supplies every element in index order, so both are
            // read directly and the mask is set to 3 (both bits) without checking.
            if (input.decodeSequentially()) {
                filters = input.decodeSerializableElement(descriptor, 0, ScheduleFilters.$serializer.INSTANCE, null);
                title = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                title = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // In indexed mode, elements may arrive in any order or be missing. Each read
                    // sets its bit, and any index outside 0–1 is rejected.
                    final int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        reading = false;
                    } else if (index == 0) {
                        // The previously read value is passed as the old value in case the element
                        // appears again.
                        filters = input.decodeSerializableElement(descriptor, 0, ScheduleFilters.$serializer.INSTANCE, filters);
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
            // The constructor, not this method, validates seen and applies the title default.
            return new AdvancedSearchScheduleSource(seen, filters, title);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
