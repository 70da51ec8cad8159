package com.qualadex.mospolyhelper.domain.account.group_marks.model;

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
import app.serial.s0_2;
import app.serial.t0_2;
import app.serial.w_2;

@Serializable
public final class GradeSheetMark {
    public final String name;
    public final String mark;

    public GradeSheetMark(int seen1, String name, String mark) {
        // both elements must have been present in the decoded input
        if (3 != (seen1 & 3)) {
            c_2.g0(seen1, 3, $serializer.INSTANCE.getDescriptor());
            // If the call above returns, throwing null raises a NullPointerException, so an
            // instance is never built with a missing element.
            throw null;
        }
        this.name = name;
        this.mark = mark;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GradeSheetMark)) {
            return false;
        } else {
            GradeSheetMark that = (GradeSheetMark) obj;
            if (!f_2.i(this.name, that.name)) {
                return false;
            } else {
                return f_2.i(this.mark, that.mark);
            }
        }
    }

    @Override
    public int hashCode() {
        // This mixes the same two fields that equals compares, so equal objects hash equally.
        int result = this.name.hashCode();
        return result * 31 + this.mark.hashCode();
    }

    @Override
    public String toString() {
        return "GradeSheetMark(name=" + this.name + ", mark=" + this.mark + ")";
    }

    public static final GradeSheetMark.Companion Companion = new GradeSheetMark.Companion((g_2) null);

    public static final class Companion {
        public final KSerializer<GradeSheetMark> serializer() {
            return GradeSheetMark.$serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    public static final class $serializer implements w_2<GradeSheetMark> {
        public static final GradeSheetMark.$serializer INSTANCE = new GradeSheetMark.$serializer();

        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // There is one serializer per element, in index order.
            return new KSerializer[]{e1_2.a, e1_2.a};
        }

        @Override
        public GradeSheetMark deserialize(Decoder decoder) {
            f_2.m(decoder, "decoder");
            SerialDescriptor descriptor2 = this.getDescriptor();
            ve.c_2 compositeDecoder = decoder.c(descriptor2);
            boolean ver = true;
            int seen1 = 0;
            String name = null;
            String mark = null;
            // This branch reads index 0 and then index 1 in fixed order without asking which comes
            // next, so both bits are set at once.
            if (compositeDecoder.A()) {
                name = compositeDecoder.r(descriptor2, 0);
                mark = compositeDecoder.r(descriptor2, 1);
                seen1 = 3;
            } else {
                while (ver) {
                    // -1 ends the loop. Elements may arrive in any order, and a repeated index
                    // overwrites the earlier value. Any index other than 0 or 1 throws.
                    int it = compositeDecoder.z(descriptor2);
                    switch (it) {
                    case -1:
                        ver = false;
                        break;
                    case 0:
                        String decoded = compositeDecoder.r(descriptor2, 0);
                        name = decoded;
                        seen1 |= 1;
                        break;
                    case 1:
                        decoded = compositeDecoder.r(descriptor2, 1);
                        mark = decoded;
                        seen1 |= 2;
                        break;
                    default:
                        throw new b_2(it);
                    }
                }
            }

            compositeDecoder.d(descriptor2);
            return new GradeSheetMark(seen1, name, mark);
        }

        @Override
        public void serialize(Encoder encoder, GradeSheetMark value) {
            f_2.m(encoder, "encoder");
            f_2.m(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            d_2 output = encoder.c(serialDesc);
            // The indices 0 and 1 must match the order of the k calls in the static block and the
            // switch cases in deserialize.
            output.E(serialDesc, 0, value.name);
            output.E(serialDesc, 1, value.mark);
            output.d(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            w_2.a_2.a(this);
            return t0_2.a;
        }

        private $serializer() {
        }

        static {
            s0_2 generatedDescriptor = new s0_2("com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark", INSTANCE, 2);
            // Registration order fixes each element's index: name is 0 and mark is 1.
            generatedDescriptor.k("name", false);
            generatedDescriptor.k("mark", false);
            descriptor = generatedDescriptor;
        }
    }
}
