/*
 * Static helpers. One closes a Closeable at the end of a block without losing the block's own
 * exception. One reads a listing's profession with a fallback label. One runs a regex search from
 * a start index and returns a holder or null. closeFinally relies on sneakyThrow to rethrow a
 * close failure unwrapped.
 */
package unnamed;

import java.io.Closeable;
import java.util.regex.Matcher;

/**
 * Small static helpers (R8-merged, also a base class of merged library callbacks): closing a
 * resource after a failure, and the profession of a job listing. Other members are added by their
 * users.
 */
public abstract class ResourceUtils {

    /**
     * Closes the resource; when cause is set (the block failed) a failure to close is added to it
     * as suppressed, otherwise it is thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        // A null resource has nothing to close in either case.
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (Throwable thrown) {
                // The close failure leaves exactly as thrown, checked or not, with no wrapper.
                throw sneakyThrow(thrown);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable thrown) {
            // The block's failure stays the one that propagates; the close failure travels on it
            // as suppressed.
            cause.addSuppressed(thrown);
        }
    }

    /** The listing's profession ("meslek"); listings without one are courier listings. */
    public static String professionOf(JsonNode listing) {
        String profession = (String) listing.child("meslek").getValue(String.class);
        // Falls back to the catalog entry under "kurye"; if the catalog lacks that key, the result
        // is null.
        return profession != null ? profession : (String) JobCatalog.JOB_LABELS.get("kurye");
    }

    /** The first match at or after from in input (Kotlin Regex.find), or null. */
    public static MatchResultHolder find(Matcher matcher, int from, CharSequence input) {
        // Matcher.find(int) resets the matcher and searches from that index; an index outside the
        // input throws IndexOutOfBoundsException.
        if (!matcher.find(from)) {
            return null;
        }
        return new MatchResultHolder(matcher, input);
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
