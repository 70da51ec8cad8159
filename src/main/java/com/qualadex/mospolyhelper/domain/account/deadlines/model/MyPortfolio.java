/*
 * MyPortfolio holds a free-text otherInformation string and an isPublic flag that defaults to
 * true. It is encoded and decoded with kotlinx.serialization through its nested $serializer.
 * Element 0 (otherInformation) is required, while element 1 (isPublic) is marked optional in the
 * descriptor. Because of that, the decoder's bit mask treats a missing isPublic as true, and the
 * serializer may leave it out. The three-argument constructor applies the same default through a
 * caller-supplied mask bit, and Companion.serializer returns the single serializer instance.
 */
package com.qualadex.mospolyhelper.domain.account.deadlines.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MyPortfolio {
    public final String otherInformation;
    public final boolean isPublic;

    // Bit 1 of mask selects the default value (true) for isPublic.
    public MyPortfolio(String otherInformation, boolean isPublic, int mask) {
        Intrinsics.checkNotNullParameter(otherInformation, "otherInformation");
        // For example, new MyPortfolio(s, false, 2) yields isPublic true, while mask 0 keeps the
        // passed value; other mask bits are ignored.
        boolean publicValue = (mask & 2) != 0 ? true : isPublic;
        this.otherInformation = otherInformation;
        this.isPublic = publicValue;
    }

    // Used by the generated serializer; isPublic falls back to true when absent.
    public MyPortfolio(int seen, String otherInformation, boolean isPublic) {
        // Bit 1 marks otherInformation, the only required element. For example, seen = 2 (only
        // isPublic arrived) fails this check and raises the missing-field exception.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.otherInformation = otherInformation;
        // With seen = 1, isPublic was absent, so it takes its default of true instead of the false
        // placeholder the decoder passes in.
        if ((seen & 2) == 0) {
            this.isPublic = true;
        } else {
            this.isPublic = isPublic;
        }
    }

    public static final Companion Companion = new Companion();

    //region Methods

    @Override
    public String toString() {
        return "MyPortfolio(otherInformation=" + this.otherInformation + ", isPublic=" + this.isPublic + ")";
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares: a string hash of 5 with isPublic true
        // gives 5 * 31 + 1 = 156.
        int otherInformationHash = this.otherInformation.hashCode() * 31;
        int publicValue = this.isPublic ? 1 : 0;
        return otherInformationHash + (publicValue != 0 ? 1 : publicValue);
    }

    @Override
    public boolean equals(Object o) {
        // Checks identity, then type, then the string through a null-safe comparison, then the
        // flag.
        if (this == o) {
            return true;
        } else if (!(o instanceof MyPortfolio)) {
            return false;
        } else {
            MyPortfolio other = (MyPortfolio) o;
            if (!Intrinsics.areEqual(this.otherInformation, other.otherInformation)) {
                return false;
            } else {
                return this.isPublic == other.isPublic;
            }
        }
    }

    //endregion

    public static final class $serializer implements GeneratedSerializer<MyPortfolio> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public KSerializer<?>[] childSerializers() {
            // Order matches the descriptor indices: the string at 0, the boolean at 1.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        public MyPortfolio deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // isPublic starts as false, but the constructor replaces that placeholder with true
            // whenever bit 2 stays unset.
            int mask = 0;
            String otherInformation = null;
            boolean isPublic = false;
            // A sequential format supplies both elements in order, so mask becomes 3, with both
            // bits set, at once.
            if (input.decodeSequentially()) {
                otherInformation = input.decodeStringElement(desc, 0);
                isPublic = input.decodeBooleanElement(desc, 1);
                mask = 3;
            } else {
                boolean reading = true;

                while(reading) {
                    // In other formats elements may come in any order or be skipped: each one sets
                    // its bit, a repeat overwrites the earlier value, and an unknown index throws
                    // UnknownFieldException.
                    int idx = input.decodeElementIndex(desc);
                    switch (idx) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            otherInformation = input.decodeStringElement(desc, 0);
                            mask |= 1;
                            continue;
                        case 1:
                            isPublic = input.decodeBooleanElement(desc, 1);
                            mask |= 2;
                            continue;
                        default:
                            throw (new UnknownFieldException(idx));
                    }
                }
            }

            input.endStructure(desc);
            // Example: input carrying only otherInformation leaves mask = 1, producing an object
            // with isPublic true.
            return new MyPortfolio(mask, otherInformation, isPublic);
        }

        public void serialize(Encoder encoder, MyPortfolio value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // otherInformation is always written because it has no default.
            output.encodeStringElement(desc, 0, value.otherInformation);
            // isPublic is written only when it differs from its default or the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 1) || !value.isPublic) {
                output.encodeBooleanElement(desc, 1, value.isPublic);
            }
            output.endStructure(desc);
        }

        public KSerializer<?>[] typeParametersSerializers() {
            // MyPortfolio has no type parameters, so the returned array is empty.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Index 0 is added as required and index 1 as optional (true); this optional flag is
            // what lets isPublic be left out by serialize and be absent in deserialize.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.account.deadlines.model.MyPortfolio", serializer, 2);
            generatedDescriptor.addElement("otherInformation", false);
            generatedDescriptor.addElement("isPublic", true);
            descriptor = generatedDescriptor;
        }
    }

    //region Companion

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<MyPortfolio> serializer() {
            // Returns the shared singleton used to encode and decode MyPortfolio.
            return MyPortfolio.$serializer.INSTANCE;
        }

    }

//endregion

}
