/*
 * Stateless static helpers: splitting database paths, clamping numbers into bounds, building an
 * exclusive integer range, and locale-aware case changes of one character. Each method stands
 * alone, and the class is abstract, so it is used only through its static members or a subclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Kotlin's character case, range and clamp helpers, and the split of a database path into its
 * segments. ArrayUtils extends it, as Kotlin's facade classes extend their parts.
 */
public abstract class CharCaseKt {

    /**
     * The segments of a database path: "firmalar/abc/kuryeler" gives [firmalar, abc, kuryeler];
     * empty parts (leading, trailing or double slashes) are dropped.
     */
    public static ArrayList<String> pathSegments(String path) {
        ArrayList<String> segments = new ArrayList<>();
        // split drops trailing empty parts but keeps leading and inner ones, so "/a//b/" splits to
        // ["", "a", "", "b"] and the length check leaves [a, b]; a null path throws.
        for (String part : path.split("/")) {
            if (part.length() > 0) {
                segments.add(part);
            }
        }
        return segments;
    }

    /** value limited to [minimum, maximum]. */
    public static int coerceIn(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + '.');
        }
        // Example: coerceIn(15, 0, 10) gives 10 and coerceIn(-3, 0, 10) gives 0; an inverted range
        // throws above.
        return value < minimum ? minimum : Math.min(value, maximum);
    }

    /** value limited to [minimum, maximum]. */
    public static float coerceIn(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + '.');
        }
        return value < minimum ? minimum : Math.min(value, maximum);
    }

    /** The numbers from from up to, but not including, to. */
    public static IntRange2 until(int from, int to) {
        // to - 1 would wrap around at Integer.MIN_VALUE, so an end that low gives the empty range
        // 1..0; until(0, 3) gives 0..2.
        if (to <= Integer.MIN_VALUE) {
            return new IntRange2(1, 0, 1);
        }
        return new IntRange2(from, to - 1, 1);
    }

    /** The character in upper case for the locale; one character, unlike titlecase. */
    public static char toUpperChar(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        // When the upper form is longer than one character, as "ß" gives "SS",
        // Character.toUpperCase is used instead, so the result is always one char.
        return upper.length() == 1 ? upper.charAt(0) : Character.toUpperCase(c);
    }

    /** The title case of the character for the locale, as text ("i" in Turkish gives "İ"). */
    public static String titlecase(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        if (upper.length() > 1) {
            return c == '\u0149' ? upper : upper.charAt(0) + upper.substring(1).toLowerCase(Locale.ROOT);
        }
        // A locale-specific upper case that differs from the default one wins; otherwise Unicode
        // title case decides.
        if (!upper.equals(String.valueOf(Character.toUpperCase(c)))) {
            return upper;
        }
        return String.valueOf(Character.toTitleCase(c));
    }
}
