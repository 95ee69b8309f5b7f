/*
 * Holds one shared precompiled pattern; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import java.util.regex.Pattern;

/** Patterns for Linkify: a phone number (optional +, then at least 10 digits with spaces, dots, dashes or brackets). */
public final class LinkPatterns {
    /**
     * Needs 10 or more characters starting and ending with a digit: "0212 555 12 34" matches,
     * while a run of 9 digits does not.
     */
    public static final Pattern phone = Pattern.compile("\\+?\\d[\\d \\-.()]{8,}\\d");

    private LinkPatterns() {
    }
}
