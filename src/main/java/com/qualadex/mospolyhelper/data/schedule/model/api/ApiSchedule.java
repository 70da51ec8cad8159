package com.qualadex.mospolyhelper.data.schedule.model.api;

import ae.g_2;

import java.util.List;
import java.util.Map;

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
import app.serial.e_2;
import app.serial.h_2;
import app.serial.s0_2;
import app.serial.t0_2;
import app.serial.w_2;
import app.serial.y_2;

/**
 * Wire schema: status is required, and the other four elements may be absent, in which case they
 * come back as null.
 */
@Serializable

public final class ApiSchedule {

    public static final Companion Companion = new Companion(null);

    public final String group;

    public final Map<String, Map<String, List<ApiLesson>>> grid;

    public final String status;

    public final Boolean isSession;

    public final String message;

    /**
     * seen1 carries one bit per descriptor index: 1 is status, 2 message, 4 grid, 8 group and 16
     * isSession.
     */
    public ApiSchedule(int seen1, String status, String message, Map grid, String group, Boolean isSession) {
        // Without bit 1 this path never returns normally, so no instance exists unless status was
        // read.
        if ((seen1 & 1) == 0) {
            c_2.g0(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
        if ((seen1 & 2) == 0) {
            // An absent optional element becomes null here, not a default value.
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


    public static final class $serializer implements w_2<ApiSchedule> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The order of element names fixes the indices used by serialize, by deserialize and
            // by the seen1 bits. Reordering them shifts all three together. The count 5 must match
            // the number of names.
            s0_2 generatedDescriptor = new s0_2("com.qualadex.mospolyhelper.data.schedule.model.api.ApiSchedule", INSTANCE, 5);
            // Only status is flagged false, which matches the constructor: it demands bit 1 and
            // nothing else.
            generatedDescriptor.k("status", false);
            generatedDescriptor.k("message", true);
            generatedDescriptor.k("grid", true);
            generatedDescriptor.k("group", true);
            generatedDescriptor.k("isSession", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public KSerializer<?>[] childSerializers() {

            KSerializer<?>[] temp = new KSerializer<?>[5];
            temp[0] = e1_2.a;
            temp[1] = c_2.G(e1_2.a);
            // This nested serializer mirrors the grid type Map<String, Map<String,
            // List<ApiLesson>>>. The same tree is rebuilt in serialize and in both decoding
            // branches, so changing the field type means changing all four.
            temp[2] = c_2.G(new y_2<>(e1_2.a, new y_2<>(e1_2.a, new e_2<>(ApiLesson.$serializer.INSTANCE, 0), 1), 1));
            temp[3] = c_2.G(e1_2.a);
            temp[4] = c_2.G(h_2.a);
            return temp;
        }

        public void serialize(Encoder encoder, ApiSchedule self) {
            f_2.m(encoder, "encoder");
            f_2.m(self, "value");
            SerialDescriptor desc = getDescriptor();
            d_2 output = encoder.c(desc);
            f_2.m(self, "self");
            f_2.m(output, "output");
            f_2.m(desc, "serialDesc");
            output.E(desc, 0, self.status);

            // A non-null message is always written; a null one only when output.A(desc, 1) holds.
            // The same rule applies to the next three elements.
            if (output.A(desc, 1) || self.message != null) {
                output.y(desc, 1, e1_2.a, self.message);
            }
            if (output.A(desc, 2) || self.grid != null) {
                output.y(desc, 2, new y_2<>(e1_2.a, new y_2<>(e1_2.a, new e_2<>(ApiLesson.$serializer.INSTANCE, 0), 1), 1), self.grid);
            }
            if (output.A(desc, 3) || self.group != null) {
                output.y(desc, 3, e1_2.a, self.group);
            }
            if (output.A(desc, 4) || self.isSession != null) {
                output.y(desc, 4, h_2.a, self.isSession);
            }
            output.d(desc);
        }

        public ApiSchedule deserialize(Decoder decoder) {
            f_2.m(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            ve.c_2 input = decoder.c(desc);

            String localStatus = null;
            Object localMessage = null;
            Object localGrid = null;
            Object localGroup = null;
            Object localIsSession = null;
            boolean done = false;
            int bitMask = 0;
            if (input.A()) {
                // Sequential decoding: every element comes in declaration order
                localStatus = input.r(desc, 0);
                localMessage = input.m(desc, 1, e1_2.a, null);
                localGrid = input.m(desc, 2, new y_2<>(e1_2.a, new y_2<>(e1_2.a, new e_2<>(ApiLesson.$serializer.INSTANCE, 0), 1), 1), null);
                localGroup = input.m(desc, 3, e1_2.a, null);
                localIsSession = input.m(desc, 4, h_2.a, null);
                // All five bits are set (1|2|4|8|16 = 31) because this branch reads every element.
                bitMask = 31;
            } else {
                while (!done) {
                    int index = input.z(desc);
                    switch (index) {
                        // -1 ends the loop. Any index outside -1..4 falls to the default and
                        // throws.
                        case -1:
                            done = true;
                            break;
                        case 0:
                            localStatus = input.r(desc, 0);
                            bitMask |= 1;
                            break;
                        case 1:
                            localMessage = input.m(desc, 1, e1_2.a, localMessage);
                            bitMask |= 2;
                            break;
                        case 2:
                            localGrid = input.m(desc, 2, new y_2<>(e1_2.a, new y_2<>(e1_2.a, new e_2<>(ApiLesson.$serializer.INSTANCE, 0), 1), 1), localGrid);
                            bitMask |= 4;
                            break;
                        case 3:
                            localGroup = input.m(desc, 3, e1_2.a, localGroup);
                            bitMask |= 8;
                            break;
                        case 4:
                            localIsSession = input.m(desc, 4, h_2.a, localIsSession);
                            bitMask |= 16;
                            break;
                        default:
                            throw new b_2(index);
                    }
                }
            }
            input.d(desc);
            // bitMask is passed in as seen1, so a stream that never carried status fails here,
            // inside the constructor.
            return new ApiSchedule(bitMask, localStatus, (String) localMessage, (Map) localGrid, (String) localGroup, (Boolean) localIsSession);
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

        public final KSerializer<ApiSchedule> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
