/*
 * Immutable session value with two JSON forms. fromReply reads the auth server's reply. toJson
 * writes a compact local form for persistence, and fromJson reads it back.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A sign-in session: access token, refresh token, expiry time (ms) and user. */
public final class SessionHandle {
    public final String token;
    public final String refreshToken;
    /**
     * Absolute epoch milliseconds, so a stored session keeps its real expiry across restarts.
     */
    public final long expiresAt;
    public final UserSession user;

    public SessionHandle(String token, String refreshToken, long expiresAt, UserSession user) {
        this.token = token;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.user = user;
    }

    /** Reads the auth server's session reply ({access_token, refresh_token, expires_in, user}). */
    public static SessionHandle fromReply(JSONObject reply) throws JSONException {
        JSONObject user = reply.getJSONObject("user");
        // expires_in is in seconds and is 3600 when absent; 3600 gives now + 3 600 000 ms.
        long expiresAt = System.currentTimeMillis() + reply.optLong("expires_in", 3600L) * 1000L;
        // org.json's optString turns a JSON null into the text "null", so the isNull check keeps
        // an explicit null e-mail as null. The third UserSession argument is always null here.
        return new SessionHandle(reply.getString("access_token"), reply.optString("refresh_token", null), expiresAt,
                new UserSession(user.getString("id"), user.isNull("email") ? null : user.optString("email", null), null));
    }

    public static SessionHandle fromJson(JSONObject json) throws JSONException {
        // A missing token, expiresAt or uid throws JSONException.
        return new SessionHandle(json.getString("token"), json.optString("refreshToken", null), json.getLong("expiresAt"),
                new UserSession(json.getString("uid"), json.optString("email", null), null));
    }

    public final JSONObject toJson() throws JSONException {
        // org.json's put with a null value removes the key, so a missing refresh token or e-mail
        // is left out and fromJson reads it back as null.
        return new JSONObject().put("token", this.token).put("refreshToken", this.refreshToken)
                .put("expiresAt", this.expiresAt).put("uid", this.user.uid).put("email", this.user.email);
    }
}
