/*
 * Static text helpers built on a shared whitespace rule and a shared region compare. Trimming and
 * the blank test use isWhitespace. The general search paths use regionMatches and
 * equalsIgnoreCase. The mask arguments of the two index helpers carry bits that override the
 * values passed with them. Splitting and the substring helpers act on the leftmost match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Kotlin's text functions as the converted code calls them: trimming, blank tests, searching,
 * splitting and cutting text.
 */
public final class StringUtils {

    private StringUtils() {
    }

    private static boolean isWhitespace(char c) {
        // Both Java whitespace and Unicode space characters count, so a no-break space, which
        // Character.isWhitespace rejects, is trimmed as well.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        // Both scans stop where they meet, so all-whitespace text gives an empty result, e.g. "
        // " ends with start 3 and end 2, and subSequence(3, 3).
        while (start <= end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /** True for null, empty and whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        // Goes through indexOf with mask 0, so startIndex 0 and ignoreCase are used as passed.
        return indexOf(text, other.toString(), 0, ignoreCase, 0) >= 0;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches returns false rather than throwing when the prefix is longer than the
        // text, e.g. ("Ka", "Kab") is false.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /**
     * The parts of the text between the delimiters; empty parts are kept. At each position the
     * first delimiter (in the given order) that matches is used.
     */
    public static List<String> split(CharSequence text, String[] delimiters) {
        String value = text.toString();
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        int index = 0;
        // index runs up to the length inclusive, so a delimiter at the very end still closes a
        // part, and the empty tail after it is added below.
        while (index <= value.length()) {
            String found = null;
            for (String delimiter : delimiters) {
                // Empty delimiters are ignored; one would match at every position and, adding 0 to
                // index, the loop would never advance.
                if (delimiter.length() > 0 && value.startsWith(delimiter, index)) {
                    found = delimiter;
                    break;
                }
            }
            if (found == null) {
                index++;
                continue;
            }
            // E.g. "a,,b" with "," gives "a", "", "b", and "a," gives "a", ""; with delimiters
            // ",", ",," on "a,,b" the single comma always wins, since it is tried first.
            parts.add(value.substring(start, index));
            index += found.length();
            start = index;
        }
        parts.add(value.substring(start));
        return parts;
    }

    /** The text after the first delimiter, or the whole text when there is none. */
    public static String substringAfter(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        // Only the first occurrence counts: substringAfter("a:b:c", ":") gives "b:c".
        return index == -1 ? text : text.substring(index + delimiter.length());
    }

    /** The text before the first delimiter, or the whole text when there is none. */
    public static String substringBefore(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        // substringBefore("a:b:c", ":") gives "a".
        return index == -1 ? text : text.substring(0, index);
    }

    public static String removePrefix(String text, String prefix) {
        // Removes at most one copy: removePrefix("0505", "05") gives "05".
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /** The first count characters, or the whole text when it is shorter. */
    public static String take(int count, String text) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        // take(3, "Ankara") gives "Ank"; take(10, "Kurye") gives all five characters.
        return text.substring(0, Math.min(count, text.length()));
    }

    /** The text, or fallback when the text is null or empty. */
    public static String orDefault(String text, String fallback) {
        // Only null and empty text fall back; whitespace-only text is returned as it is.
        return text == null || text.length() == 0 ? fallback : text;
    }

    /** The text with prefix put in front. */
    public static String withPrefix(String text, String prefix) {
        return prefix + text;
    }

    /**
     * The position of other in text from startIndex, or -1. mask is the defaults mask of the call
     * (bit 2: from the start, bit 4: case-sensitive).
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        // The mask bits replace the passed arguments: with bit 2 set any startIndex becomes 0, and
        // with bit 4 set ignoreCase becomes false.
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        // A case-sensitive search on a String goes straight to String.indexOf.
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(other, startIndex);
        }
        int from = Math.max(startIndex, 0);
        // The loop stops at the last start where other still fits, e.g. for text of length 5 and
        // other of length 2 the last index tried is 3.
        for (int index = from; index <= text.length() - other.length(); index++) {
            if (regionMatches(other, 0, text, index, other.length(), ignoreCase)) {
                return index;
            }
        }
        return -1;
    }

    /** The position of c in text from startIndex, or -1 (mask bit 2: from the start). */
    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        // Always case-sensitive; String.indexOf accepts a negative or too-large startIndex without
        // throwing.
        return text.toString().indexOf(c, startIndex);
    }

    /** The first position from startIndex holding any of the characters, or -1. */
    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        // Every candidate is tried at each position, so the leftmost match wins whatever the order
        // of chars, e.g. {'b', 'a'} in "cab" gives 1.
        for (int index = Math.max(startIndex, 0); index < text.length(); index++) {
            char c = text.charAt(index);
            for (char candidate : chars) {
                if (c == candidate || ignoreCase && equalsIgnoreCase(c, candidate)) {
                    return index;
                }
            }
        }
        return -1;
    }

    /** True when length characters of other from otherOffset equal those of text from thisOffset. */
    public static boolean regionMatches(CharSequence other, int otherOffset, CharSequence text, int thisOffset, int length, boolean ignoreCase) {
        // Out-of-range offsets return false instead of throwing; other comes first in the
        // arguments, and text's offset is the fourth argument, e.g. regionMatches("ab", 0, "xab",
        // 1, 2, false) is true.
        if (thisOffset < 0 || otherOffset < 0 || thisOffset > text.length() - length || otherOffset > other.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char a = text.charAt(thisOffset + i);
            char b = other.charAt(otherOffset + i);
            if (a != b && !(ignoreCase && equalsIgnoreCase(a, b))) {
                return false;
            }
        }
        return true;
    }

    private static boolean equalsIgnoreCase(char a, char b) {
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        // Lowercase forms are compared after the uppercase ones because some pairs only match at
        // that step, e.g. 'İ' and 'i' have different uppercase forms but both lowercase to 'i'.
        return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
    }
}
