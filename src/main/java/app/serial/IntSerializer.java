/*
 * Serializes one int as a primitive named kotlin.Int, with a single static descriptor. Decoding
 * boxes the decoded int, and encoding accepts any Number and narrows it with intValue.
 */
package app.serial;

import kotlinx.serialization.descriptors.PrimitiveKind;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A Long such as 4294967297 is narrowed to 1 here rather than rejected.
        encoder.encodeInt(((Number) value).intValue());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
