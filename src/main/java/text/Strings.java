/*
 * Joins a prefix and any value by Java string concatenation, so a null on either side becomes
 * "null"; for example, concat("id=", 3) gives "id=3".
 */
package text;

/**
 * String concatenation of a prefix and a value.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
