/*
 * Holds static helpers that share the prefs file "ilan_resimleri" and its pending-capture key
 * "bekleyen", plus a set builder and the register-form contact check. The pending-capture helpers
 * are used in order. The presence check only reports that a capture is waiting. The resume step
 * then consumes the record, removing the key before it starts the upload. The reset step drops the
 * record when the camera could not open.
 */
package unnamed;

import android.content.Context;
import android.util.Patterns;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Kotlin's setOf, the listing-photo bookkeeping of the packages screen (prefs "ilan_resimleri"),
 * and the contact check of the register form.
 */
public final class SetUtils {
    /**
     * The pattern is anchored at the start but not at the end, and it is used with find(), so
     * "ILAN-42-B" still yields 42.
     */
    private static final Pattern LISTING_ORDER = Pattern.compile("^ILAN-(\\d+)");

    private SetUtils() {
    }

    /** A read-only set of the elements, in their first order. */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        // Duplicates collapse to their first position, e.g. setOf(3, 1, 3) iterates 3 then 1.
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** The listing number of an order number "ILAN-<n>", or null for other orders. */
    public static Long parseListingId(String orderNo) {
        // Surrounding whitespace is trimmed first, e.g. " ILAN-17 " gives 17, while "SIP-17" gives
        // null.
        Matcher matcher = LISTING_ORDER.matcher(StringUtils.trim(orderNo).toString());
        return matcher.find() ? IntParser.toLongOrNull(matcher.group(1)) : null;
    }

    /**
     * Whether the photo of a stage ("alis" or "teslim") of a listing was sent; the upload marks it
     * as the boolean "<stage>_<listing>" in prefs "ilan_resimleri".
     */
    public static boolean hasPhoto(Context context, long listingId, String stage) {
        // The key joins stage and listing with an underscore, e.g. stage "alis" and listing 17
        // give "alis_17"; a key that was never set reads as false.
        return context.getSharedPreferences("ilan_resimleri", 0).getBoolean(stage + '_' + listingId, false);
    }

    /**
     * Resumes a listing photo whose camera result was lost (the app was closed while the camera
     * was open): the capture started is stored as "bekleyen" = "<listing>|<stage>|<file>"; when
     * the file holds the photo it is uploaded, and done runs after the upload.
     */
    public static void runWhenReady(BaseActivity activity, Task done) {
        android.content.SharedPreferences prefs = activity.getSharedPreferences("ilan_resimleri", 0);
        String pending = prefs.getString("bekleyen", null);
        if (pending == null) {
            return;
        }
        // The pending key is removed before any check, so a malformed or empty capture is dropped
        // and never retried.
        prefs.edit().remove("bekleyen").apply();
        String[] parts = pending.split("\\|");
        // A record that does not split into exactly three parts, or whose first part is not a
        // number, ends here.
        Long listingId = parts.length == 3 ? IntParser.toLongOrNull(parts[0]) : null;
        if (listingId == null) {
            return;
        }
        java.io.File file = new java.io.File(activity.getCacheDir(), parts[2]);
        // length() is 0 both for a missing file and for one the camera never wrote, so either is
        // deleted and nothing is uploaded.
        if (file.length() == 0) {
            file.delete();
            return;
        }
        // The authority must be the package name plus ".fileprovider", and that provider has to
        // expose the cache directory holding the file, or getUriForFile throws.
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        // The upload runs on its own thread with the stage from the record; done is handed to
        // ReceiptUploadTask to run after it.
        new Thread(new ReceiptUploadTask(activity, uri, listingId.longValue(), parts[1], done)).start();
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
        // Any '@' sends the text to the e-mail pattern alone, so such text is never checked as a
        // phone number.
        if (text.indexOf('@') >= 0) {
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        }
        // E.g. "0 (532) 123-45-67" becomes "05321234567" and matches; a leading +90 or dots would
        // not.
        String digits = text.replaceAll("[\\s()\\-]", "");
        return digits.matches("05\\d{9}");
    }

    /**
     * Whether a listing photo capture was left pending ("bekleyen", the app may have been closed
     * while the camera was open), so that the packages screen is opened to finish it; then runs
     * onFound.
     */
    public static boolean anyMatch(Context context, Task onFound) {
        // Only the key's presence is checked; the record is neither parsed nor removed here.
        boolean pending = context.getSharedPreferences("ilan_resimleri", 0).contains("bekleyen");
        if (pending) {
            onFound.invoke();
        }
        return pending;
    }
}
