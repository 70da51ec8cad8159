package app.serial;

import descriptors.PrimitiveKind;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    /**
     * One shared descriptor named "kotlin.Int".
     */
    public static final SerialDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        return decoder.q();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and narrowed by intValue, e.g. 3L becomes 3. A non-Number throws
        // ClassCastException.
        int intValue = ((Number) value).intValue();
        encoder.encodeInt(intValue);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
