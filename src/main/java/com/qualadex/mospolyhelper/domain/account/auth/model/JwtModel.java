package com.qualadex.mospolyhelper.domain.account.auth.model;

import ae.g_2;

import androidx.fragment.app.w_2;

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

@Serializable

public final class JwtModel {

    public static final Companion Companion = new Companion(null);

    public final String accessToken;

    public final String refreshToken;

    /**
     * seen1 bit 1 marks accessToken and bit 2 marks refreshToken. Both are required, so anything
     * other than 3 in the low two bits fails.
     */
    public JwtModel(int seen1, String accessToken, String refreshToken) {
        if ((seen1 & 3) != 3) {
            // This path never returns normally, so a token pair is never built with a field left
            // unread.
            c_2.g0(seen1, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    @Override
    public String toString() {
        return w_2.a("JwtModel(accessToken=", accessToken, ", refreshToken=", refreshToken, ")");
    }

    @Override
    public int hashCode() {
        // Combines the fields as accessToken * 31 + refreshToken. For example, hashes 2 and 5 give
        // 2 * 31 + 5 = 67, while the swapped pair gives 5 * 31 + 2 = 157, so the field order
        // matters.
        return refreshToken.hashCode() + (accessToken.hashCode() * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof JwtModel)) {
            return false;
        }
        JwtModel that = (JwtModel) other;
        if (!f_2.i(accessToken, that.accessToken)) {
            return false;
        }
        if (!f_2.i(refreshToken, that.refreshToken)) {
            return false;
        }
        return true;
    }


    public static final class $serializer implements we.w_2<JwtModel> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The two names fix indices 0 and 1, which serialize, both decoding branches and the
            // seen1 bits rely on.
            s0_2 generatedDescriptor = new s0_2("com.qualadex.mospolyhelper.domain.account.auth.model.JwtModel", INSTANCE, 2);
            generatedDescriptor.k("accessToken", false);
            generatedDescriptor.k("refreshToken", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public void serialize(Encoder encoder, JwtModel self) {
            f_2.m(encoder, "encoder");
            f_2.m(self, "value");
            SerialDescriptor desc = getDescriptor();
            d_2 output = encoder.c(desc);
            f_2.m(self, "self");
            f_2.m(output, "output");
            f_2.m(desc, "serialDesc");
            output.E(desc, 0, self.accessToken);
            output.E(desc, 1, self.refreshToken);
            output.d(desc);
        }

        public JwtModel deserialize(Decoder decoder) {
            f_2.m(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            ve.c_2 input = decoder.c(desc);

            String localRefreshToken = null;
            String localAccessToken = null;
            int bitMask = 0;
            boolean done = false;
            if (input.A()) {
                // Sequential decoding: every element comes in declaration order
                localAccessToken = input.r(desc, 0);
                localRefreshToken = input.r(desc, 1);
                // Both elements were read in this branch, so bits 1|2 give 3.
                bitMask = 3;
            } else {
                while (!done) {
                    int index = input.z(desc);
                    switch (index) {
                        case -1:
                            done = true;
                            break;
                        case 0:
                            localAccessToken = input.r(desc, 0);
                            bitMask |= 1;
                            break;
                        case 1:
                            localRefreshToken = input.r(desc, 1);
                            bitMask |= 2;
                            break;
                        // Any index other than -1, 0 or 1 throws.
                        default:
                            throw new b_2(index);
                    }
                }
            }
            input.d(desc);
            return new JwtModel(bitMask, localAccessToken, localRefreshToken);
        }


        public KSerializer<?>[] childSerializers() {
            return new KSerializer<?>[]{e1_2.a, e1_2.a};
        }


        public KSerializer<?>[] typeParametersSerializers() {
            we.w_2.a_2.a(this);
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

        public final KSerializer<JwtModel> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
