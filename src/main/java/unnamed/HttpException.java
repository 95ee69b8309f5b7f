/*
 * Carries the HTTP status code alongside the server's message.
 */
package unnamed;

/** A server reply with a non-2xx status (other than 401/403, see PermissionDeniedException). */
public final class HttpException extends Exception {
    public final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }
}
