/*
 * Appends four values in order, each through String.valueOf, so a null becomes "null". Nothing is
 * returned, and the caller goes on with the same builder.
 */
package textutil;

/**
 * Appends four values to a data-class toString in one call.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static void appendAll(StringBuilder builder, Object a, Object b, Object c, Object d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
