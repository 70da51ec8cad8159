/*
 * Holds one auditorium entry of the schedule API as four required strings and provides its
 * kotlinx.serialization serializer. The companion's serializer() returns the single $serializer
 * instance, whose descriptor lists the keys title, type, url and color as elements 0 to 3.
 * Decoding records each key it reads as one bit in a mask and passes the mask to the constructor,
 * which throws a missing-field error unless all four bits are set. Encoding always writes all four
 * fields in the same order.
 */
package com.qualadex.mospolyhelper.data.schedule.model.api;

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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ApiAuditorium
{
    
    public static final Companion Companion;
    public final String title;
    public final String type;
    public final String url;
    public final String color;
    
    
/**
 * seen1 holds bit 1 for title, 2 for type, 4 for url and 8 for color, so a complete object gives
 * 15. If color is absent the mask is 7, and 7 & 15 is not 15, so the call below throws for color.
 */
public ApiAuditorium(final int seen1, final String title, final String type, final String url, final String color) {
        super();
        // every field is required; report the missing ones
        if (15 != (15 & seen1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException does not return; throw null only tells the compiler that
            // this path ends with the final fields unassigned.
            throw null;
        }
        this.title = title;
        this.type = type;
        this.url = url;
        this.color = color;
    }
    
    static {
        Companion = new Companion(null);
    }
    
    /**
     * Stateless singleton serializer. descriptor is assigned in the static block at the end of
     * this class, and every method reads it through getDescriptor.
     */
    public static final class $serializer implements GeneratedSerializer<ApiAuditorium>
    {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;
        
        private $serializer() {
            super();
        }

        /**
         * All four elements are strings, listed in descriptor index order.
         */
        public KSerializer<?>[] childSerializers() {
            final KSerializer<?>[] childSerializers = new KSerializer[4];
            final StringSerializer stringSerializer = StringSerializer.INSTANCE;
            childSerializers[0] = stringSerializer;
            childSerializers[1] = stringSerializer;
            childSerializers[2] = stringSerializer;
            childSerializers[3] = stringSerializer;
            return childSerializers;
        }

        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }
        
        public ApiAuditorium deserialize(final Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen;
            String title;
            String color;
            String type;
            String url;
            // When the decoder guarantees that elements come in index order, all four are read
            // directly and the mask is set to 15 without tracking.
            if (compositeDecoder.decodeSequentially()) {
                title = compositeDecoder.decodeStringElement(descriptor, 0);
                type = compositeDecoder.decodeStringElement(descriptor, 1);
                url = compositeDecoder.decodeStringElement(descriptor, 2);
                color = compositeDecoder.decodeStringElement(descriptor, 3);
                seen = 15;
            }
            else {
                // Otherwise keys can arrive in any order or be absent. Every field starts as null
                // and gains its bit only when its index is read.
                title = null;
                url = (type = (color = null));
                boolean reading = true;
                int loopSeen = 0;
                while (reading) {
                    // Each index decodes one string and ORs in its bit, keeping the other three
                    // values; DECODE_DONE ends the loop and any other index throws
                    // UnknownFieldException. For input with only title and url, the mask ends as 1
                    // | 4 = 5.
                    final int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
                    int nextSeen;
                    String nextUrl;
                    String nextColor;
                    String nextType;
                    String nextTitle;
                    if (elementIndex != CompositeDecoder.DECODE_DONE) {
                        if (elementIndex != 0) {
                            if (elementIndex != 1) {
                                if (elementIndex != 2) {
                                    if (elementIndex != 3) {
                                        throw new UnknownFieldException(elementIndex);
                                    }
                                    nextTitle = title;
                                    nextUrl = url;
                                    nextType = type;
                                    nextColor = compositeDecoder.decodeStringElement(descriptor, 3);
                                    nextSeen = (loopSeen | 0x8);
                                }
                                else {
                                    nextColor = color;
                                    nextTitle = title;
                                    nextType = type;
                                    nextUrl = compositeDecoder.decodeStringElement(descriptor, 2);
                                    nextSeen = (loopSeen | 0x4);
                                }
                            }
                            else {
                                nextTitle = title;
                                nextColor = color;
                                nextUrl = url;
                                nextType = compositeDecoder.decodeStringElement(descriptor, 1);
                                nextSeen = (loopSeen | 0x2);
                            }
                        }
                        else {
                            nextTitle = compositeDecoder.decodeStringElement(descriptor, 0);
                            nextUrl = url;
                            nextColor = color;
                            nextSeen = (loopSeen | 0x1);
                            nextType = type;
                        }
                    }
                    else {
                        nextSeen = loopSeen;
                        nextTitle = title;
                        nextColor = color;
                        nextType = type;
                        nextUrl = url;
                        reading = false;
                    }
                    // The branch results are copied back so the next pass sees the values read so
                    // far.
                    title = nextTitle;
                    url = nextUrl;
                    color = nextColor;
                    type = nextType;
                    loopSeen = nextSeen;
                }
                seen = loopSeen;
            }
            // The structure is closed before construction, so a missing-field error from the
            // constructor comes after this object's input was consumed.
            compositeDecoder.endStructure(descriptor);
            return new ApiAuditorium(seen, title, type, url, color);
        }
        
        /**
         * Writes all four fields in index order; no field is treated as optional or skipped.
         */
        public void serialize(final Encoder encoder, final ApiAuditorium value) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            compositeEncoder.encodeStringElement(descriptor, 0, value.title);
            compositeEncoder.encodeStringElement(descriptor, 1, value.type);
            compositeEncoder.encodeStringElement(descriptor, 2, value.url);
            compositeEncoder.encodeStringElement(descriptor, 3, value.color);
            compositeEncoder.endStructure(descriptor);
        }
        
        static {
            // The serial name is the fully qualified class name. false marks each element as not
            // optional, which matches the constructor's mask of 15.
            final PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.data.schedule.model.api.ApiAuditorium", $serializer.INSTANCE, 4);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("type", false);
            generatedDescriptor.addElement("url", false);
            generatedDescriptor.addElement("color", false);
            descriptor = generatedDescriptor;
        }
    }
    
    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        /**
         * Returns the shared serializer singleton.
         */
        public final KSerializer<ApiAuditorium> serializer() {
            return ApiAuditorium.$serializer.INSTANCE;
        }
    }
}
