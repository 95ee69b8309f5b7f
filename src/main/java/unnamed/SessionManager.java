/*
 * Keeps the signed-in session in the volatile field current, loaded lazily from the
 * "kimlik_oturumu" preferences and written back on every change. Sign-in and sign-up send
 * credentials through post, turn the reply into a SessionHandle and make it current.
 * getAccessToken refreshes the session near expiry and signs out locally when the server refuses
 * the refresh. The synchronized instance methods share the INSTANCE lock, so restoring, replacing
 * and refreshing never interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Sign-in state on the auth server (/auth/v1/...): sign-up, password sign-in, token refresh,
 * sign-out, and the session kept across restarts in the preferences "kimlik_oturumu".
 */
public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();
    public static final MediaType mediaType = MediaType.get("application/json; charset=utf-8");
    /**
     * Volatile so readers outside the lock, such as currentUser and sendRequest, see the latest
     * session; null means nothing loaded or signed out.
     */
    public static volatile SessionHandle current;

    private SessionManager() {
    }

    public final UserSession currentUser() {
        // Reads current without the lock first, and takes the lock only to load from storage.
        SessionHandle session = current != null ? current : restoreSession();
        return session != null ? session.user : null;
    }

    /** The stored session, or null. It becomes the current one. */
    public final synchronized SessionHandle restoreSession() {
        // A session already in memory wins over storage, so the stored copy is not read again.
        if (current != null) {
            return current;
        }
        Context context = CacheConfig.appContext;
        // Before the application context is set, nothing can be read and the result is null.
        String stored = context == null ? null : prefs(context).getString("oturum", null);
        if (stored == null) {
            return null;
        }
        try {
            current = SessionHandle.fromJson(new JSONObject(stored));
        } catch (Exception e) {
            // An unreadable stored value counts as signed out; it stays in storage and current
            // stays null.
            return null;
        }
        return current;
    }

    /** Makes session the current one and stores it; null signs out locally. */
    public final synchronized void setSession(SessionHandle session) {
        // Memory is updated first, and stays updated even when there is no context to store into.
        current = session;
        Context context = CacheConfig.appContext;
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = prefs(context).edit();
            if (session == null) {
                editor.remove("oturum");
            } else {
                editor.putString("oturum", session.toJson().toString());
            }
            editor.apply();
        } catch (Exception e) {
            // A serialization failure surfaces unchecked after current has already been replaced.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A valid access token, refreshed first when it expires within a minute; null when signed out
     * or when the server no longer accepts the refresh token. Blocks: call off the main thread.
     */
    public final synchronized String getAccessToken() {
        SessionHandle session = restoreSession();
        if (session == null) {
            return null;
        }
        // Example: with expiresAt T, the stored token goes out until T - 60 000 ms, and a refresh
        // starts from then on. Without a refresh token, the stored token is returned even after
        // expiry.
        if (System.currentTimeMillis() < session.expiresAt - 60000L || session.refreshToken == null) {
            return session.token;
        }
        try {
            JSONObject reply = post("/auth/v1/token?grant_type=refresh_token", new JSONObject().put("refresh_token", session.refreshToken), null);
            // setSession stores the new tokens, so the next call sees the new expiry.
            setSession(SessionHandle.fromReply(reply));
        } catch (RequestException e) {
            // The server refused the refresh token, so the session is dropped locally and the
            // caller gets null.
            setSession(null);
            return null;
        } catch (Exception e) {
            // Offline: the old token goes out and the call fails like any other offline call.
            return session.token;
        }
        // current is the session setSession has just made current.
        return current.token;
    }

    /** Password sign-in with an e-mail, or with a phone number (digits) when login has no "@". */
    public static UserSession signIn(String login, String password) throws Exception {
        JSONObject body = new JSONObject().put("password", password);
        // Example: "(0) 12-34" has no "@" and is sent as phone "01234"; an e-mail is only trimmed.
        if (login.contains("@")) {
            body.put("email", login.trim());
        } else {
            body.put("phone", login.replaceAll("[^0-9]", ""));
        }
        // A refused sign-in throws RequestException before anything is stored.
        SessionHandle session = SessionHandle.fromReply(post("/auth/v1/token?grant_type=password", body, null));
        INSTANCE.setSession(session);
        return session.user;
    }

    public static UserSession signUp(String email, String password) throws Exception {
        JSONObject reply = post("/auth/v1/signup", new JSONObject().put("email", email.trim()).put("password", password), null);
        // A signup reply without an access token is followed by a password sign-in with the same
        // credentials, which throws if the server refuses that too.
        if (!reply.has("access_token")) {
            return signIn(email, password);
        }
        SessionHandle session = SessionHandle.fromReply(reply);
        INSTANCE.setSession(session);
        return session.user;
    }

    /** The account function (password reset request: {"is": "sifre_sifirla", ...}). */
    public static void sendRequest(JSONObject body) throws Exception {
        // Only the in-memory session's token is used; a session still in storage is not loaded, so
        // the call then goes out without Authorization.
        post("/functions/v1/" + BackendConfig.AUTH_FUNCTION, body, current == null ? null : current.token);
    }

    /** POSTs JSON to the auth side; a refusal throws RequestException with the server's text. */
    static JSONObject post(String path, JSONObject body, String token) throws IOException, RequestException {
        // Blocking request on the shared HTTP client, to the address BackendConfig.url builds from
        // path; call it off the main thread.
        Request.Builder builder = new Request.Builder().url(BackendConfig.url(path)).header("apikey", "")
                .post(RequestBody.create(body.toString(), mediaType));
        if (token != null) {
            builder.header("Authorization", "Bearer ".concat(token));
        }
        String text;
        int code;
        // try-with-resources closes the response even when reading the body fails; the whole body
        // is read before the status is checked.
        try (Response response = RemoteQueryClient.httpClient.newCall(builder.build()).execute()) {
            text = response.body().string();
            code = response.code();
        }
        if (code < 200 || code >= 300) {
            // The refusal text comes from RemoteQueryClient.errorMessage over the raw body and
            // status code.
            throw new RequestException(RemoteQueryClient.errorMessage(text, code));
        }
        try {
            Object reply = new JSONTokener(text).nextValue();
            // A 2xx reply that is not a JSON object, or not JSON at all, gives an empty object, so
            // callers find no keys instead of an exception.
            return reply instanceof JSONObject ? (JSONObject) reply : new JSONObject();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("kimlik_oturumu", 0);
    }
}
