/*
 * Immutable pair of an auth status response, checked non-null at construction, and an integer
 * status code.
 */
package unnamed;

public final class SignInResult {

    public final AuthStatusResponse status;
    public final int statusCode;

    public SignInResult(AuthStatusResponse authStatusResponse, int statusCode) {
        Preconditions.checkNotNull(authStatusResponse);
        this.status = authStatusResponse;
        this.statusCode = statusCode;
    }

}
