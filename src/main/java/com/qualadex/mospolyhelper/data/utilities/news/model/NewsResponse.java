package com.qualadex.mospolyhelper.data.utilities.news.model;

import ae.g_2;

import timesource.c_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import l2.f_2;

import te.b_2;

import ve.d_2;

import app.serial.e1_2;
import app.serial.h_2;
import app.serial.s0_2;
import app.serial.t0_2;
import app.serial.w_2;

/**
 * All four elements are required, so a response missing any of them fails to decode.
 */
@Serializable

public final class NewsResponse {

    public static final Companion Companion = new Companion(null);

    public final String url;

    public final String html;

    public final boolean title;

    public final String h1;

    /**
     * Parameters follow descriptor order (html, title, h1, url), not field declaration order.
     * seen1 needs all four bits: 1 html, 2 title, 4 h1, 8 url, 15 in total.
     */
    public NewsResponse(int seen1, String html, boolean title, String h1, String url) {
        // If any of the low four bits is clear, this path never returns normally.
        if ((seen1 & 15) != 15) {
            c_2.g0(seen1, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.html = html;
        this.title = title;
        this.h1 = h1;
        this.url = url;
    }


    public static final class $serializer implements w_2<NewsResponse> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The order of names sets each element's index and its seen1 bit. serialize,
            // deserialize and the constructor all rely on it.
            s0_2 generatedDescriptor = new s0_2("com.qualadex.mospolyhelper.data.utilities.news.model.NewsResponse", INSTANCE, 4);
            generatedDescriptor.k("html", false);
            generatedDescriptor.k("title", false);
            generatedDescriptor.k("h1", false);
            generatedDescriptor.k("url", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public KSerializer<?>[] childSerializers() {
            return new KSerializer<?>[]{e1_2.a, h_2.a, e1_2.a, e1_2.a};
        }

        public void serialize(Encoder encoder, NewsResponse self) {
            f_2.m(encoder, "encoder");
            f_2.m(self, "value");
            SerialDescriptor desc = getDescriptor();
            d_2 output = encoder.c(desc);
            f_2.m(self, "self");
            f_2.m(output, "output");
            f_2.m(desc, "serialDesc");
            output.E(desc, 0, self.html);
            output.B(desc, 1, self.title);
            output.E(desc, 2, self.h1);
            output.E(desc, 3, self.url);
            output.d(desc);
        }

        public NewsResponse deserialize(Decoder decoder) {
            f_2.m(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            ve.c_2 input = decoder.c(desc);

            String localUrl = null;
            String localHtml = null;
            // This false start value never reaches an instance unless title was actually read,
            // because the constructor requires bit 2.
            boolean localTitle = false;
            String localH1 = null;
            int bitMask = 0;
            boolean done = false;
            if (input.A()) {
                // Sequential decoding: every element comes in declaration order
                localHtml = input.r(desc, 0);
                localTitle = input.j(desc, 1);
                localH1 = input.r(desc, 2);
                localUrl = input.r(desc, 3);
                // This branch reads all four elements, so the mask is 1|2|4|8 = 15.
                bitMask = 15;
            } else {
                while (!done) {
                    int index = input.z(desc);
                    switch (index) {
                        case -1:
                            done = true;
                            break;
                        case 0:
                            localHtml = input.r(desc, 0);
                            bitMask |= 1;
                            break;
                        case 1:
                            localTitle = input.j(desc, 1);
                            bitMask |= 2;
                            break;
                        case 2:
                            localH1 = input.r(desc, 2);
                            bitMask |= 4;
                            break;
                        case 3:
                            localUrl = input.r(desc, 3);
                            bitMask |= 8;
                            break;
                        default:
                            // Indices outside -1..3 throw instead of being skipped.
                            throw new b_2(index);
                    }
                }
            }
            input.d(desc);
            return new NewsResponse(bitMask, localHtml, localTitle, localH1, localUrl);
        }


        public KSerializer<?>[] typeParametersSerializers() {
            w_2.a_2.a(this);
            return t0_2.a;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public Companion(g_2 marker) {
        }

        public Companion() {
        }

        public final KSerializer<NewsResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
