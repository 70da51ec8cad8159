/*
 * MessageSend carries a dialog key, a message text and an optional list of file names, and
 * converts them to and from a kotlinx.serialization structure through the nested $serializer. The
 * two strings are plain string elements at indices 0 and 1. fileNames at index 2 uses a nullable
 * list serializer, so it may hold null, but its element must still be present in decoded input.
 * Decoding records each element read as a bit, and the four-argument constructor fails unless all
 * three bits are set. The three-argument constructor instead rejects a null dialogKey or message
 * and accepts a null list, and equals, hashCode and toString cover all three fields.
 */
package com.qualadex.mospolyhelper.domain.account.messaging.model;

import hashing.HashCombiner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
@Serializable
public final class MessageSend {
    public final String dialogKey;
    public final String message;
    public final List<String> fileNames;

    public MessageSend(String dialogKey, String message, List<String> fileNames) {
        // Only the two strings are checked; fileNames may be null.
        Intrinsics.checkNotNullParameter(dialogKey, "dialogKey");
        Intrinsics.checkNotNullParameter(message, "message");
        this.dialogKey = dialogKey;
        this.message = message;
        this.fileNames = fileNames;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<MessageSend> serializer() {
            return MessageSend.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MessageSend> {

        /**
         * Declared before the static block so the descriptor is given a non-null INSTANCE.
         */
        public static final MessageSend.$serializer INSTANCE = new MessageSend.$serializer();

        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.qualadex.mospolyhelper.domain.account.messaging.model.MessageSend",
                INSTANCE,
                3
            );
            serialDescriptor.addElement("dialogKey", false);
            serialDescriptor.addElement("message", false);
            // Marked non-optional like the others, so the element must appear in decoded input
            // even when its value is null.
            serialDescriptor.addElement("fileNames", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer serializer = StringSerializer.INSTANCE;
            // The third entry wraps the list serializer with getNullable, so index 2 accepts null
            // while the first two stay plain strings.
            return new KSerializer[] {
                    serializer, serializer, BuiltinSerializersKt.getNullable(new ArrayListSerializer(serializer))
            };
        }

        @Override
        public MessageSend deserialize(Decoder decoder){
            int bitMask;
            String message, dialogKey;
            Object fileNames;
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(thisDescriptor);

            if (input.decodeSequentially()) {
                dialogKey = input.decodeStringElement(thisDescriptor,0);
                message = input.decodeStringElement(thisDescriptor,1);
                // The nullable decode call lets a null list come back without error; null is the
                // previous value because nothing has been read yet.
                fileNames = input.decodeNullableSerializableElement(
                    thisDescriptor,
                    2,
                    new ArrayListSerializer(StringSerializer.INSTANCE),
                    null
                );
                bitMask = 7;
            } else {
                dialogKey = null;
                message = null;
                fileNames = null;
                bitMask = 0;
                boolean active = true;
                while (active) {
                    // dialogKey sets bit 1, message bit 2 and fileNames bit 4. For example,
                    // dialogKey and message with fileNames explicitly null give 1 | 2 | 4 = 7 and
                    // a null list. Leaving fileNames out gives 3, which the constructor rejects.
                    int index = input.decodeElementIndex(thisDescriptor);
                    switch (index) {
                        // no more elements
                        case CompositeDecoder.DECODE_DONE:
                            active = false;
                            break;

                        case 0:
                            dialogKey = input.decodeStringElement(thisDescriptor, 0);
                            bitMask |= 1;
                            break;

                        case 1:
                            message = input.decodeStringElement(thisDescriptor, 1);
                            bitMask |= 2;
                            break;

                        case 2:
                            // The list read so far is passed back as the previous value, and is
                            // null the first time index 2 appears.
                            fileNames = input.decodeNullableSerializableElement(
                                    thisDescriptor,
                                    2,
                                    new ArrayListSerializer(StringSerializer.INSTANCE),
                                    fileNames
                            );
                            bitMask |= 4;
                            break;

                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(thisDescriptor);
            // The raw List cast drops the element type; the mask check happens inside the
            // constructor.
            return new MessageSend(bitMask, dialogKey, message, (List) fileNames);
        }

        @Override
        public void serialize(Encoder encoder, MessageSend value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(thisDescriptor);

            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(thisDescriptor, "serialDesc");
            output.encodeStringElement(thisDescriptor, 0, value.dialogKey);
            output.encodeStringElement(thisDescriptor, 1, value.message);
            // The nullable variant handles a null fileNames by encoding null for element 2 rather
            // than calling the list serializer.
            output.encodeNullableSerializableElement(
                    thisDescriptor,
                    2,
                    new ArrayListSerializer(StringSerializer.INSTANCE),
                    value.fileNames
            );

            output.endStructure(thisDescriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageSend)) {
            return false;
        }

        MessageSend send = (MessageSend) obj;
        // areEqual compares null-safely, which matters for fileNames because it may be null; the
        // first field that differs stops the check.
        if (!Intrinsics.areEqual(this.dialogKey, send.dialogKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, send.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileNames, send.fileNames)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // dialogKey's hash is multiplied by 31 up front and passed with message and 31 to
        // HashCombiner.combine. fileNames then adds its list hash, or 0 when the list is null. A
        // null list adds 0 while an empty list adds 1, so the two hash differently, just as equals
        // tells them apart.
        int dialogKeyHash = this.dialogKey.hashCode() * 31;
        int messageHash = HashCombiner.combine(this.message, dialogKeyHash, 31);
        List<String> fileNames = this.fileNames;
        return messageHash + (fileNames == null ? 0 : fileNames.hashCode());
    }

    public String toString() {
        // A null fileNames prints as fileNames=null through string concatenation.
        return "MessageSend(dialogKey=" + this.dialogKey + ", message=" + this.message + ", fileNames=" + this.fileNames + ')';
    }

    // Used by the serializer; bitMask holds the fields that were read, all three are required.
    public MessageSend(int bitMask, String dialogKey, String message, List fileNames) {
        // For example, a loop that saw only dialogKey and message leaves mask 3, and 3 & 7 = 3, so
        // the helper throws and uses the descriptor to report fileNames as missing.
        if (7 != (bitMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask, 7, MessageSend.$serializer.INSTANCE.getDescriptor());
            // throw null ends the branch abruptly, so the final fields need assigning only in the
            // else branch.
            throw null;
        } else {
            this.dialogKey = dialogKey;
            this.message = message;
            this.fileNames = fileNames;
        }
    }
}
