/*
 * Holds an access token and a refresh token as one value, with equality on the two strings, and
 * converts it to and from kotlinx.serialization formats. The nested $serializer writes and reads
 * element 0 as accessToken and element 1 as refreshToken. Deserialize passes a presence mask to
 * the constructor, which throws unless both tokens were present. Companion.serializer hands out
 * the shared serializer.
 */
package com.qualadex.mospolyhelper.domain.account.auth.model;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
@Serializable

public final class JwtModel {

    public static final Companion Companion = new Companion(null);

    public final String accessToken;

    public final String refreshToken;

    /**
     * seen1 needs bit 1 (accessToken) and bit 2 (refreshToken); seen1 = 1 gives 1 & 3 = 1, not 3,
     * so refreshToken is reported missing.
     */
    public JwtModel(int seen1, String accessToken, String refreshToken) {
        if ((seen1 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            // Never reached after the throwing call; it only tells Java the branch cannot fall
            // through.
            throw null;
        }
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    @Override
    public String toString() {
        return "JwtModel(accessToken=" + accessToken + ", refreshToken=" + refreshToken + ")";
    }

    @Override
    public int hashCode() {
        // Computes 31 * accessToken hash + refreshToken hash, so swapping the two strings usually
        // changes the result; equal objects get equal hashes because equals compares the same two
        // fields.
        return refreshToken.hashCode() + (accessToken.hashCode() * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JwtModel)) {
            return false;
        }
        JwtModel that = (JwtModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so both fields
        // must match for a true result.
        if (!Intrinsics.areEqual(accessToken, that.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(refreshToken, that.refreshToken)) {
            return false;
        }
        return true;
    }


    public static final class $serializer implements GeneratedSerializer<JwtModel> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Both elements are marked not optional, matching the mask 3 the constructor demands;
            // indices 0 and 1 are shared with serialize, deserialize and childSerializers.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.account.auth.model.JwtModel", INSTANCE, 2);
            generatedDescriptor.addElement("accessToken", false);
            generatedDescriptor.addElement("refreshToken", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        public void serialize(Encoder encoder, JwtModel jwtModel) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(jwtModel, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(jwtModel, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // Written in index order: access token first, refresh token second.
            output.encodeStringElement(desc, 0, jwtModel.accessToken);
            output.encodeStringElement(desc, 1, jwtModel.refreshToken);
            output.endStructure(desc);
        }

        public JwtModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);

            // Both locals start null; a token left unread keeps its bit clear, and the constructor
            // then throws instead of building a model.
            String localRefreshToken = null;
            String localAccessToken = null;
            int bitMask = 0;
            boolean done = false;
            if (input.decodeSequentially()) {
                // Sequential decoding: every element comes in declaration order
                localAccessToken = input.decodeStringElement(desc, 0);
                localRefreshToken = input.decodeStringElement(desc, 1);
                // Both tokens are read in order, so bits 1 and 2 are set, giving mask 3.
                bitMask = 3;
            } else {
                while (!done) {
                    // Keys can come in either order; DECODE_DONE ends the loop and any index other
                    // than 0 or 1 raises UnknownFieldException.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            done = true;
                            break;
                        case 0:
                            localAccessToken = input.decodeStringElement(desc, 0);
                            bitMask |= 1;
                            break;
                        case 1:
                            localRefreshToken = input.decodeStringElement(desc, 1);
                            bitMask |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure before the constructor checks the mask.
            input.endStructure(desc);
            return new JwtModel(bitMask, localAccessToken, localRefreshToken);
        }


        public KSerializer<?>[] childSerializers() {
            // One string serializer per element, in descriptor order.
            return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }


        /**
         * JwtModel has no type parameters, so the shared empty array is returned.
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
         * Returns the one shared serializer instance.
         */
        public final KSerializer<JwtModel> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
