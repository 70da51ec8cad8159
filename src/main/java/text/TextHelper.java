/*
 * Appends an int and then a suffix to the builder and returns the whole text, and the builder
 * keeps what was appended; for example, "User(age=" with 5 and ")" gives "User(age=5)".
 */
package text;

/**
 * Appends the last field and the closing text of a data-class toString.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static String finish(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
