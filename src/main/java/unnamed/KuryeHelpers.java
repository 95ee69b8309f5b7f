/*
 * Keeps the courier profile in two places. The server copy is fetched with fetchProfile, which
 * registers this class as both the success and the failure listener of the "kurye_profilim" call.
 * A success is cached in prefs before it is handed to onProfile, and getCachedProfile reads that
 * cache back; a failure only reaches onFailure and leaves the cache unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The courier's profile: the last copy is kept in prefs "onbellek" (key "profil") so the profile
 * screen can draw at once; the server's copy comes from kurye_profilim, is cached and handed on.
 */
public final class KuryeHelpers implements SuccessListener, ErrorCallback {
    public final Context context;
    public final ResultCallback3 onProfile;
    public final ResultCallback3 onFailure;

    public KuryeHelpers(Context context, ResultCallback3 onProfile, ResultCallback3 onFailure) {
        this.context = context;
        this.onProfile = onProfile;
        this.onFailure = onFailure;
    }

    /** The cached profile, or null when there is none or it cannot be read. */
    public static JSONObject getCachedProfile(Context context) {
        // Mode 0 is the private preferences mode; a missing key gives null, which means no cache.
        String text = context.getSharedPreferences("onbellek", 0).getString("profil", null);
        if (text == null) {
            return null;
        }
        try {
            // Text that is not valid JSON is treated as no cache rather than thrown.
            return new JSONObject(text);
        } catch (JSONException unreadable) {
            return null;
        }
    }

    public static void cacheProfile(Context context, JSONObject profile) {
        // apply writes asynchronously, but a getCachedProfile call in the same process sees the
        // new value at once.
        context.getSharedPreferences("onbellek", 0).edit().putString("profil", profile.toString()).apply();
    }

    /** Asks the server for the profile; the JSON goes to onProfile, a failure to onFailure. */
    public static void fetchProfile(Context context, ResultCallback3 onProfile, ResultCallback3 onFailure) {
        KuryeHelpers listener = new KuryeHelpers(context, onProfile, onFailure);
        Task2 call = ApiClient.call("kurye_profilim");
        // The success listener runs on MainExecutor.INSTANCE; the failure listener is added
        // without an executor.
        call.addOnSuccessListener(MainExecutor.INSTANCE, listener);
        call.addOnFailureListener(listener);
    }

    @Override
    public final void onSuccess(Object result) {
        // A reply that is not a map becomes an empty profile, and that empty profile is cached
        // over the previous copy.
        JSONObject profile = result instanceof Map ? new JSONObject((Map) result) : new JSONObject();
        // Caching comes before the callback, so anything onProfile starts already sees the new
        // copy through getCachedProfile.
        cacheProfile(this.context, profile);
        this.onProfile.invoke(profile);
    }

    @Override
    public final void onFailure(Exception error) {
        this.onFailure.invoke(error);
    }
}
