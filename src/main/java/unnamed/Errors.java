/*
 * Provides the text the user sees for a failed call, and an unchecked throw.
 */
package unnamed;

/**
 * Error helpers: the text shown to the user for a failed call, and the illegal-state throw.
 */
public final class Errors {

    private Errors() {
    }

    /**
     * The message of a failure as the user sees it: a server error "ERROR: Paket bulunamadı" shows
     * as "Paket bulunamadı"; a failure without text shows a generic line.
     */
    public static String messageOf(Throwable error) {
        String message = error != null ? error.getMessage() : null;
        if (message != null) {
            // Only the first ": " splits the message: "A: B: C" becomes "B: C".
            int separator = message.indexOf(": ");
            if (separator != -1) {
                message = message.substring(separator + 2);
            }
        }
        // A null error, a null message or one that is only blanks after the cut all give the
        // generic connection line.
        if (StringUtils.isBlank(message)) {
            return "Yapılamadı. İnternet bağlantısını kontrol edin.";
        }
        // The result is trimmed, so " Paket bulunamadı " shows without the spaces.
        return StringUtils.trim(message).toString();
    }

    /** Throws IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
