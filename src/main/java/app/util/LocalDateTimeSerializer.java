/*
 * Converts LocalDateTime to and from text for kotlinx.serialization through INSTANCE. The text is
 * an unpadded day, a full month name in the Russian locale, a year and a 24-hour time. As a raw
 * KSerializer it takes and returns Object, so serialize must cast.
 */
package app.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
public final class LocalDateTimeSerializer implements KSerializer {

    public static final LocalDateTimeSerializer INSTANCE = new LocalDateTimeSerializer();
    /**
     * Minutes are the finest unit written, so seconds are lost. A time of 14:05:37 is written as
     * 14:05 and reads back as 14:05:00.
     */
    public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("d MMMM yyyy HH:mm").withLocale(new Locale("ru"));
    public static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("java.time.LocalDate", null, 0);

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String string = decoder.decodeString();
        // Month names must be in the formatter's Russian form; other text throws
        // DateTimeParseException.
        LocalDateTime dateTime = LocalDateTime.from(formatter.parse(string));
        Intrinsics.checkNotNullExpressionValue(dateTime, "from(dateFormatter.parse(string))");
        return dateTime;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value of another type throws ClassCastException here, before the null check runs.
        LocalDateTime time = (LocalDateTime) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(time, "value");
        String string = formatter.format(time);
        Intrinsics.checkNotNullExpressionValue(string, "string");
        encoder.encodeString(string);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
