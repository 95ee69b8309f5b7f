/*
 * Builds a dialog from a list of alert maps and shows it, and asks the server for new alerts at
 * most once every 20 seconds unless forced. fetchImportantAlerts checks the shared static flags
 * and the throttle, then uses targetResolver to get the recipient values from the activity. It
 * then sends the request, and ImportantAlertsCallback handles its completion. showAlerts turns the
 * maps into a title and a message. The volatile showing and requestPending flags stop a second
 * dialog or a second request from starting while one is under way.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class ImportantAlerts {

    /**
     * Raised just before the dialog is built and lowered here only if building or showing it
     * throws. While it is true, both showAlerts and fetchImportantAlerts return at once.
     */
    public static volatile boolean showing;
    /**
     * Raised when a request is sent. While it is true, fetchImportantAlerts sends nothing more.
     */
    public static volatile boolean requestPending;
    /**
     * The elapsedRealtime value, in milliseconds, at the last request actually sent. It is
     * compared against the 20-second throttle.
     */
    public static long lastFetchTime;
    public static java.lang.ref.WeakReference currentActivity;
    public static ResultCallback3 dismissAction;
    public static DeliveryPackageDialog sink;
    public static final java.util.LinkedHashSet pendingAlerts = new java.util.LinkedHashSet<>();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final PeriodicTask lock = new PeriodicTask((byte) 5);
    public static ResultCallback3 targetResolver = new ActionHandler((byte) 15);
    /**
     * Fetches are skipped for these activity classes. Matching uses the exact runtime class, so
     * subclasses are not covered.
     */
    public static java.util.Set ignoredActivities = Constants.EMPTY_SET;

    public static void showAlerts(Activity activity, java.util.List list) {
        if (showing || activity.isFinishing() || activity.isDestroyed()) return;
        java.util.ArrayList<Long> ids = new java.util.ArrayList<Long>();
        // Every item must be a Map, or a ClassCastException escapes before anything is shown. Any
        // Number value is converted to long, and entries without a numeric value still appear in
        // the dialog but add no id.
        for (Object item : list) {
            Map m = (Map) item;
            Object id = m.get("");
            Long value;
            if (id instanceof Number) {
                value = ((Number) id).longValue();
            } else {
                value = null;
            }
            Long lid = value;
            if (lid != null) {
                ids.add(lid);
            }
        }
        // Tek bildirimde başlık = o bildirimin başlığı; birden fazlaysa kaç önemli uyarı olduğunu göster.
        CharSequence title;
        if (list.size() == 1) {
            Object bObj = ((Map) list.get(0)).get("baslik");
            // A missing baslik falls back to Uyarı.
            title = String.valueOf(bObj != null ? bObj : "Uyarı");
            Map single = (Map) list.get(0);
            // An entry whose value is iptal or paketRed gets its whole title painted in the color
            // 0xFFB91C1C.
            if (java.util.Objects.equals(single.get(""), "iptal") || java.util.Objects.equals(single.get(""), "paketRed")) {
                android.text.SpannableString ts = new android.text.SpannableString(title);
                ts.setSpan(new android.text.style.ForegroundColorSpan(0xFFB91C1C), 0, ts.length(), 0);
                title = ts;
            }
        } else {
            // An empty list also takes this branch, giving the title 0 önemli uyarı. Three alerts
            // give 3 önemli uyarı.
            title = list.size() + " önemli uyarı";
        }

        CharSequence message;
        if(list.size() == 1) {
            Object mObj = ((Map) list.get(0)).get("metin");
            message = String.valueOf(mObj != null ? mObj : "");
        } else {
            // Each alert adds a title line and a message line, with a blank line before every
            // alert except the first. Two alerts give: title1, message1, blank line, title2,
            // message2. The red rule applies to each title separately.
            android.text.SpannableStringBuilder sb = new android.text.SpannableStringBuilder();
            int index = 0;
            for(Object item : list) {
                Map m = (Map) item;
                if(index > 0) {
                    sb.append("\n\n");
                }
                Object bObj = m.get("baslik");
                CharSequence b = new StringBuilder("").append(bObj != null ? bObj : "").toString();
                if(java.util.Objects.equals(m.get(""), "iptal") || java.util.Objects.equals(m.get(""), "paketRed")) {
                    android.text.SpannableString t = new android.text.SpannableString(b);
                    t.setSpan(new android.text.style.ForegroundColorSpan(0xFFB91C1C), 0, t.length(), 0);
                    b = t;
                }
                sb.append(b);
                Object mObj = m.get("metin");
                sb.append("\n" + (mObj != null ? mObj : ""));
                ++index;
            }
            message = sb;
        }
        final java.util.ArrayList<Long> idsFinal = ids;
        android.content.DialogInterface.OnClickListener okClick = null;
        // The flag is raised before the builder runs, so an overlapping call already sees it. If
        // the builder or show throws, the flag is lowered and nothing is shown. The collected ids
        // go to the positive button's listener. setCancelable(false) means the back key or a touch
        // outside does not close the dialog.
        showing = true;
        try {
            okClick = new MultiActionClickListener(idsFinal, (byte) 3);
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("Tamam", okClick)
                .setOnDismissListener(new DismissListener())
                .show();}
                catch (Exception e) {
            showing = false;
            return;
        }
    }

    /**
     * force skips only the 20-second throttle. The showing, requestPending and ignored-class
     * checks still apply.
     */
    public static void fetchImportantAlerts(Activity activity, final boolean force) {
        try {
            if (showing || requestPending || ignoredActivities.contains(activity.getClass())) return;
            long now = android.os.SystemClock.elapsedRealtime();
            // elapsedRealtime is unaffected by wall-clock changes. For example, with the last
            // fetch at 100000 ms and now at 115000 ms, 15000 < 20000, so a non-forced call
            // returns.
            if (!force && (now - lastFetchTime < 20_000L)) return;
            // The first element of the pair is sent as alici_turu and the second as the other
            // parameter. A null pair stops the fetch.
            Pair2 res = (Pair2) targetResolver.invoke(activity);
            if (res == null) return;
            String aliciTuru = (String) res.first;
            String aliciId = (String) res.second;
            // A yonetici recipient with a null or empty second value sends nothing.
            if (java.util.Objects.equals(aliciTuru, "yonetici") && (aliciId == null || aliciId.length() == 0)) return;
            // The flag and the timestamp change only when a request is about to go out, so
            // rejected calls do not restart the throttle.
            requestPending = true;
            lastFetchTime = now;
            // A null second value is sent as JSON null, not left out. JSONObject.put can throw the
            // checked JSONException, which the catch rethrows unchanged.
            ApiClient.call("onemli_uyarilarim", new org.json.JSONObject().put("alici_turu", aliciTuru).put("", aliciId != null ? aliciId : org.json.JSONObject.NULL))
                .addOnCompleteListener(new ImportantAlertsCallback());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
