/*
 * Small static joins for building messages. build appends to the caller's builder and returns its
 * whole contents, and the builder keeps the appended text afterwards.
 */
package unnamed;

/**
 * String building helpers that join a value and fixed text.
 */
public final class TextConcat {

    private TextConcat() {
    }

    /** The builder's text followed by value and suffix. */
    public static String build(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** prefix followed by value. */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }
}
