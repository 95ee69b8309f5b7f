/*
 * Checked exception carrying the auth server's refusal text; the auth POST helper throws it for
 * any reply outside 200–299.
 */
package unnamed;

/** The auth server refused a sign-in or sign-up; the message is the server's text. */
public final class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
