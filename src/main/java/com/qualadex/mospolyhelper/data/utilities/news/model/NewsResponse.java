/*
 * Carries a news page reply made of html text, a boolean title flag, an h1 string and a url, all
 * four required, and converts it to and from kotlinx.serialization formats. The nested $serializer
 * fixes the element order html, title, h1, url, and serialize writes all four in that order.
 * Deserialize gathers them into locals and a presence mask, then calls the mask-taking
 * constructor, which throws unless every element was seen. Companion.serializer returns the shared
 * serializer.
 */
package com.qualadex.mospolyhelper.data.utilities.news.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
@Serializable

public final class NewsResponse {

    public static final Companion Companion = new Companion(null);

    public final String url;

    public final String html;

    public final boolean title;

    public final String h1;

    /**
     * seen1 must have all four low bits set (1 html, 2 title, 4 h1, 8 url). For example, seen1 =
     * 11 lacks bit 4, so 11 & 15 = 11 differs from 15 and h1 is reported missing.
     */
    public NewsResponse(int seen1, String html, boolean title, String h1, String url) {
        if ((seen1 & 15) != 15) {
            // The library call throws; throw null is never reached and only tells Java the branch
            // cannot fall through.
            PluginExceptionsKt.throwMissingFieldException(seen1, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.html = html;
        this.title = title;
        this.h1 = h1;
        this.url = url;
    }


    public static final class $serializer implements GeneratedSerializer<NewsResponse> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Every element is registered as not optional, which is why the constructor demands
            // mask 15; indices 0 to 3 must agree with childSerializers and with the encode and
            // decode calls.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.data.utilities.news.model.NewsResponse", INSTANCE, 4);
            generatedDescriptor.addElement("html", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("h1", false);
            generatedDescriptor.addElement("url", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public KSerializer<?>[] childSerializers() {
            // One serializer per element in descriptor order; title is the only boolean.
            return new KSerializer<?>[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        public void serialize(Encoder encoder, NewsResponse newsResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(newsResponse, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(newsResponse, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // Every element is written with no default check, since none has a default.
            output.encodeStringElement(desc, 0, newsResponse.html);
            output.encodeBooleanElement(desc, 1, newsResponse.title);
            output.encodeStringElement(desc, 2, newsResponse.h1);
            output.encodeStringElement(desc, 3, newsResponse.url);
            output.endStructure(desc);
        }

        public NewsResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);

            String localUrl = null;
            String localHtml = null;
            // These starting values never reach a finished object: any element left unread keeps
            // its bit clear, and the constructor then throws.
            boolean localTitle = false;
            String localH1 = null;
            int bitMask = 0;
            boolean done = false;
            if (input.decodeSequentially()) {
                // Sequential decoding: every element comes in declaration order
                localHtml = input.decodeStringElement(desc, 0);
                localTitle = input.decodeBooleanElement(desc, 1);
                localH1 = input.decodeStringElement(desc, 2);
                localUrl = input.decodeStringElement(desc, 3);
                // All four elements read in order gives 1+2+4+8 = 15, the full mask.
                bitMask = 15;
            } else {
                while (!done) {
                    // Elements may arrive in any order; DECODE_DONE stops the loop and an unknown
                    // index raises UnknownFieldException.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            done = true;
                            break;
                        case 0:
                            localHtml = input.decodeStringElement(desc, 0);
                            bitMask |= 1;
                            break;
                        case 1:
                            localTitle = input.decodeBooleanElement(desc, 1);
                            bitMask |= 2;
                            break;
                        case 2:
                            localH1 = input.decodeStringElement(desc, 2);
                            bitMask |= 4;
                            break;
                        case 3:
                            localUrl = input.decodeStringElement(desc, 3);
                            bitMask |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs before the constructor's check, so input missing url, for
            // instance, is fully consumed and then rejected with mask 7.
            input.endStructure(desc);
            return new NewsResponse(bitMask, localHtml, localTitle, localH1, localUrl);
        }


        /**
         * NewsResponse has no type parameters, so the empty array is returned.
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
         * Gives callers the single serializer instance.
         */
        public final KSerializer<NewsResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
