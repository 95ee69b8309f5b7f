/*
 * Immutable holder of the three session values exactly as they were given.
 */
package unnamed;

/** The signed-in user: the auth uid, the e-mail, and the Google account (none here). */
public final class UserSession {
    public final String uid;
    public final String email;
    public final String account;

    public UserSession(String uid, String email, String account) {
        this.uid = uid;
        this.email = email;
        this.account = account;
    }
}
