/*
 * Turns one read of the courier's application record into a decision about the saved session. With
 * kind 0, a JsonNode is taken as it is, and a non-empty list whose first element is a Map is
 * wrapped as a node. With kind 1, the value is treated as the read's error and shown in a toast. A
 * record goes on to UiTask. Every other outcome clears the "oturum" preferences and runs onDone.
 */
package unnamed;

import com.ixnolia.kurye.GirisActivity;

import java.util.List;
import java.util.Map;

/**
 * The courier's application record (basvurular/<phone>) looked up for a saved session (kind 0:
 * the record as a JsonNode or null, or the records of a query as a list; kind 1: the read's
 * error). A found record completes the session as after a login (UiTask 1). With no record, or
 * when it cannot be read, the saved session is dropped and onDone (the screen's restart) shows
 * the login form.
 */
public final class LoginFallbackCallback implements ResultSink {
    public final GirisActivity activity;
    public final String phone;
    public final Task onDone;
    public final byte kind;

    public LoginFallbackCallback(GirisActivity activity, String phone, Task onDone, byte kind) {
        this.activity = activity;
        this.phone = phone;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        GirisActivity activity = this.activity;
        // The read can finish after the screen has gone. Returning here skips the toast, the
        // preference clear and onDone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        JsonNode record = null;
        switch (this.kind) {
            case 0:
                if (value instanceof JsonNode) {
                    record = (JsonNode) value;
                } else if (value instanceof List && !((List) value).isEmpty() && ((List) value).get(0) instanceof Map) {
                    // Only the first list element is used. It gets the same basvurular/<phone>
                    // path that a direct read of the record would have.
                    record = new JsonNode(CollectionUtils.plus(CharCaseKt.pathSegments("basvurular"), CharCaseKt.pathSegments(this.phone)), ((List) value).get(0), null);
                }
                if (record == null) {
                    CacheHelper.showToast(activity, "Kurye kaydınız bulunamadı, tekrar giriş yapın", 1);
                }
                break;
            default:
                Object message = value instanceof Event ? ((Event) value).message : null;
                CacheHelper.showToast(activity, "Giriş hatası: " + (message != null ? message : "kayıt okunamadı"), 1);
                break;
        }
        if (record != null) {
            new UiTask(record, activity, this.phone).invoke();
            return;
        }
        // The whole "oturum" file is cleared before onDone runs, so the restarted screen does not
        // find the same session again.
        activity.getSharedPreferences("oturum", 0).edit().clear().apply();
        this.onDone.invoke();
    }
}
