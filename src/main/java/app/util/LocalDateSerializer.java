/*
 * Converts LocalDate to and from a year-month-day string for kotlinx.serialization through the
 * shared INSTANCE. serialize formats with the static formatter and writes a string. deserialize
 * reads a string and parses it with the same pattern, so text written by one is accepted by the
 * other.
 */
package app.util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
public final class LocalDateSerializer implements KSerializer<LocalDate> {

    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();
    /**
     * DateTimeFormatter is immutable, so one static instance serves every call on any thread.
     */
    public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /**
     * The descriptor gives the serial name java.time.LocalDate, no generated serializer and zero
     * elements.
     */
    public static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("java.time.LocalDate", null, 0);

    @Override
    public LocalDate deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String string = decoder.decodeString();
        // Text that does not match the pattern throws DateTimeParseException from parse before any
        // date is built.
        LocalDate date = LocalDate.from(formatter.parse(string));
        Intrinsics.checkNotNullExpressionValue(date, "from(dateFormatter.parse(string))");
        return date;
    }

    @Override
    public void serialize(Encoder encoder, LocalDate value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        String string = formatter.format(value);
        Intrinsics.checkNotNullExpressionValue(string, "string");
        encoder.encodeString(string);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
