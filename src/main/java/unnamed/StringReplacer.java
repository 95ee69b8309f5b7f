/*
 * Thin wrappers over String.replace, plus a repeat that rejects negative counts and reserves the
 * exact length up front.
 */
package unnamed;

/**
 * Kotlin's replace and repeat for text.
 */
public final class StringReplacer {

    private StringReplacer() {
    }

    /** Every occurrence of oldValue replaced with newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** Every occurrence of oldChar replaced with newChar. */
    public static String replace(String text, char oldChar, char newChar) {
        return text.replace(oldChar, newChar);
    }

    /** The text count times in a row. */
    public static String repeat(int count, String text) {
        if (count < 0) {
            throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + count + '.');
        }
        // The capacity is text.length() * count, e.g. "ab" three times reserves 6 chars and gives
        // "ababab".
        StringBuilder builder = new StringBuilder(text.length() * count);
        for (int i = 0; i < count; i++) {
            builder.append(text);
        }
        return builder.toString();
    }
}
