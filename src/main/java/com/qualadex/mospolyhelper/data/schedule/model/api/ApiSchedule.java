/*
 * Holds one schedule reply and converts it to and from any kotlinx.serialization format. The reply
 * has a required status string, plus an optional message, group name, session flag, and a grid
 * that maps one string, then another, to a list of ApiLesson. The nested $serializer fixes five
 * element indices, and serialize and deserialize read and write by those indices. Deserialization
 * gathers present elements into locals plus a bit mask and passes both to the mask-taking
 * constructor, which rejects input without status and sets every absent optional field to null.
 */
package com.qualadex.mospolyhelper.data.schedule.model.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
@Serializable

public final class ApiSchedule {

    /**
     * Static entry point through which callers obtain the serializer; it is built with the marker
     * constructor, which ignores its argument.
     */
    public static final Companion Companion = new Companion(null);

    public final String group;

    /**
     * Outer key to inner key to a lesson list, the same nesting as the LinkedHashMapSerializer
     * used for element 2.
     */
    public final Map<String, Map<String, List<ApiLesson>>> grid;

    public final String status;

    public final Boolean isSession;

    public final String message;

    /**
     * Bit i of seen1 records whether descriptor element i was present: 1 status, 2 message, 4
     * grid, 8 group, 16 isSession. For example, seen1 = 5 keeps status and grid, and sets message,
     * group and isSession to null whatever arguments are passed.
     */
    public ApiSchedule(int seen1, String status, String message, Map grid, String group, Boolean isSession) {
        if ((seen1 & 1) == 0) {
            // Status has no default, so a clear bit 1 throws MissingFieldException from the
            // library call; the throw null after it is never reached and only tells Java that this
            // branch cannot fall through.
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
        if ((seen1 & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seen1 & 4) == 0) {
            this.grid = null;
        } else {
            this.grid = grid;
        }
        if ((seen1 & 8) == 0) {
            this.group = null;
        } else {
            this.group = group;
        }
        if ((seen1 & 16) == 0) {
            this.isSession = null;
        } else {
            this.isSession = isSession;
        }
    }


    public static final class $serializer implements GeneratedSerializer<ApiSchedule> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // These indices (status 0 through isSession 4) are the ones that serialize,
            // deserialize, childSerializers and the constructor bits all rely on, so a reorder
            // must touch all of them; the boolean marks an element as optional, and only status is
            // required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.data.schedule.model.api.ApiSchedule", INSTANCE, 5);
            generatedDescriptor.addElement("status", false);
            generatedDescriptor.addElement("message", true);
            generatedDescriptor.addElement("grid", true);
            generatedDescriptor.addElement("group", true);
            generatedDescriptor.addElement("isSession", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public KSerializer<?>[] childSerializers() {

            // One serializer per element in descriptor order; each optional element is wrapped as
            // nullable because its field may hold null.
            KSerializer<?>[] childSerializers = new KSerializer<?>[5];
            childSerializers[0] = StringSerializer.INSTANCE;
            childSerializers[1] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            childSerializers[2] = BuiltinSerializersKt.getNullable(new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, new ArrayListSerializer<>(ApiLesson.$serializer.INSTANCE))));
            childSerializers[3] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            childSerializers[4] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            return childSerializers;
        }

        public void serialize(Encoder encoder, ApiSchedule apiSchedule) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(apiSchedule, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(apiSchedule, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // Status is always written, as it is the one required element.
            output.encodeStringElement(desc, 0, apiSchedule.status);

            // A non-null message is always written; a null one only when output.shouldEncodeElementDefault(desc, 1) holds.
            // The same rule applies to the next three elements.
            if (output.shouldEncodeElementDefault(desc, 1) || apiSchedule.message != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, apiSchedule.message);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || apiSchedule.grid != null) {
                output.encodeNullableSerializableElement(desc, 2, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, new ArrayListSerializer<>(ApiLesson.$serializer.INSTANCE))), apiSchedule.grid);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || apiSchedule.group != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, apiSchedule.group);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || apiSchedule.isSession != null) {
                output.encodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, apiSchedule.isSession);
            }
            // Runs after every element write so the encoder can close the structure, for example
            // with the closing brace in JSON.
            output.endStructure(desc);
        }

        public ApiSchedule deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);

            // Decoded values wait here until all elements are read; an absent element keeps null
            // and leaves its bit clear.
            String localStatus = null;
            Object localMessage = null;
            Object localGrid = null;
            Object localGroup = null;
            Object localIsSession = null;
            boolean done = false;
            int bitMask = 0;
            if (input.decodeSequentially()) {
                // Sequential decoding: every element comes in declaration order
                localStatus = input.decodeStringElement(desc, 0);
                localMessage = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                localGrid = input.decodeNullableSerializableElement(desc, 2, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, new ArrayListSerializer<>(ApiLesson.$serializer.INSTANCE))), null);
                localGroup = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, null);
                localIsSession = input.decodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, null);
                // All five elements were read, so all five bits are set (1+2+4+8+16 = 31) and the
                // constructor keeps every value.
                bitMask = 31;
            } else {
                while (!done) {
                    // Returns the index of the next element present in the input, in any order;
                    // DECODE_DONE ends the loop and an index outside 0 to 4 raises
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            done = true;
                            break;
                        case 0:
                            localStatus = input.decodeStringElement(desc, 0);
                            bitMask |= 1;
                            break;
                        case 1:
                            // The value already held is passed as the previous value; if the key
                            // appears twice, the later read replaces the local and the bit stays
                            // set.
                            localMessage = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, (String) localMessage);
                            bitMask |= 2;
                            break;
                        case 2:
                            localGrid = input.decodeNullableSerializableElement(desc, 2, new LinkedHashMapSerializer(StringSerializer.INSTANCE, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, new ArrayListSerializer<>(ApiLesson.$serializer.INSTANCE))), localGrid);
                            bitMask |= 4;
                            break;
                        case 3:
                            localGroup = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, (String) localGroup);
                            bitMask |= 8;
                            break;
                        case 4:
                            localIsSession = input.decodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, (Boolean) localIsSession);
                            bitMask |= 16;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closed before construction so the decoder finishes the structure; a missing status
            // is caught afterwards by the constructor, e.g. input holding only message gives
            // bitMask 2 and throws.
            input.endStructure(desc);
            return new ApiSchedule(bitMask, localStatus, (String) localMessage, (Map) localGrid, (String) localGroup, (Boolean) localIsSession);
        }


        /**
         * ApiSchedule has no type parameters, so the shared empty array is returned.
         */
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        /**
         * Returns the one shared serializer, which keeps no per-call state.
         */
        public final KSerializer<ApiSchedule> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
