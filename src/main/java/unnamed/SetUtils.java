package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Kotlin's setOf, the listing-photo bookkeeping of the packages screen (prefs "ilan_resimleri"),
 * the contact check of the register form and a formatted debug log line.
 */
public final class SetUtils {
    private static final Pattern LISTING_ORDER = Pattern.compile("^ILAN-(\\d+)");

    private SetUtils() {
    }

    /** A read-only set of the elements, in their first order. */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** The listing number of an order number "ILAN-<n>", or null for other orders. */
    public static Long parseListingId(String orderNo) {
        Matcher matcher = LISTING_ORDER.matcher(StringUtils.trim(orderNo).toString());
        return matcher.find() ? IntParser.toLongOrNull(matcher.group(1)) : null;
    }

    /**
     * Whether the photo of a stage ("alis" or "teslim") of a listing was sent; the upload marks it
     * as the boolean "<stage>_<listing>" in prefs "ilan_resimleri".
     */
    public static boolean hasPhoto(Context context, long listingId, String stage) {
        return context.getSharedPreferences("ilan_resimleri", 0).getBoolean(stage + '_' + listingId, false);
    }

    /** Forgets the photo capture that was started ("bekleyen"), after the camera failed to open. */
    public static void reset(Context context) {
        context.getSharedPreferences("ilan_resimleri", 0).edit().remove("bekleyen").apply();
    }

    /**
     * True for a mobile number written as 05xxxxxxxxx (11 digits; spaces, dashes and brackets
     * allowed) or for an e-mail address.
     */
    public static boolean isValidContact(String text) {
        if (text.indexOf('@') >= 0) {
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        }
        String digits = text.replaceAll("[\\s()\\-]", "");
        return digits.matches("05\\d{9}");
    }

    /** Logs the formatted message at debug level. */
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
