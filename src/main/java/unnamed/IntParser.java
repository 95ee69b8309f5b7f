/*
 * Wraps the standard parse methods, turning a NumberFormatException into null.
 */
package unnamed;

/**
 * Kotlin's number parsing that gives null instead of throwing on bad text.
 */
public final class IntParser {

    private IntParser() {
    }

    public static Integer toIntOrNull(String text) {
        // Radix 10, signs allowed, no spaces: " 12" and "1.5" give null, and "-7" gives -7; null
        // text also throws NumberFormatException here and so gives null.
        try {
            return Integer.valueOf(Integer.parseInt(text, 10));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long toLongOrNull(String text) {
        // Values out of long range, such as "9223372036854775808", give null.
        try {
            return Long.valueOf(Long.parseLong(text, 10));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The number in the text ("12", "12.5", " -3e2 "), or null. */
    public static Double toDoubleOrNull(String text) {
        try {
            // parseDouble trims surrounding whitespace; null text throws NullPointerException,
            // which is not caught here.
            return Double.valueOf(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
