/*
 * Chooses and shows the ticker's suggestion lines. refresh rotates through four sources by means
 * of a counter stored in prefs. Each source runs as a MainActivityTask that returns a text and
 * tap-action pair, and the text is posted to BannerManager under the key "oneri". resolve rotates
 * within one list by a counter per key, and readSuggestions takes a list from the content file,
 * falling back to the defaults when the file has none. The active flag gates refresh, and check
 * reopens that gate.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The suggestion lines of the ticker: reminders, suggestions with a target screen, tips and car
 * suggestions (MainActivityTask 15-18), taken in turn every minute (PeriodicTask 0). The texts come
 * from the app content file "oneriler.json" (downloaded like the rule texts), else the defaults.
 */
public final class RemindersRepo {
    public static final String CONTENT_FILE = "oneriler.json";

    public static final List DEFAULT_REMINDERS = ListFactory.listOf(new String[]{
            "Teslim ettiğiniz paketi Paketlerim'den hemen işaretleyin",
            "Mola bitince Moladan Dön'e basmayı unutmayın"});
    /**
     * Each pair holds the text and the name of the screen that a tap should open.
     */
    public static final List DEFAULT_SUGGESTIONS = ListFactory.listOf(new Pair2[]{
            new Pair2("Puanınızı ve gecikmelerinizi Performans ekranında görün", "performans"),
            new Pair2("Profilinizi tamamlayın; firmalar sizi daha kolay tanır", "profil")});
    public static final List DEFAULT_TIPS = ListFactory.listOf(new String[]{
            "Mikrofon düğmesine basıp \"Kaç paketim var\" diyebilirsiniz",
            "Bilgi akışında bir satıra dokunarak ilgili ekranı açabilirsiniz"});
    public static final List DEFAULT_CAR_SUGGESTIONS = ListFactory.listOf(new String[]{
            "Yola çıkmadan lastik havasını ve frenleri kontrol edin",
            "Kask ve reflektörlü yelek takmayı unutmayın"});

    // Turned off while the screen should show no suggestions; check turns it on again.
    public static volatile boolean active = true;

    private RemindersRepo() {
    }

    /** On resume: suggestions on, and one is shown at once if none is up. */
    public static void check(MainActivity activity) {
        active = true;
        // A suggestion that is already showing is left in place until the next turn.
        if (!BannerManager.messages.containsKey("oneri")) {
            refresh(activity);
        }
    }

    /** The next suggestion (sources in turn) on the ticker, with its target as the tap action. */
    public static void refresh(MainActivity activity) {
        if (!active || activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("kurye_uyarilari", 0);
        // The counter is written back before the source runs, so even a source that yields nothing
        // moves the rotation on.
        int turn = prefs.getInt("sira_kaynak", 0);
        prefs.edit().putInt("sira_kaynak", turn + 1).apply();
        // Example: turn 5 runs task kind 15 + 5 mod 4, which is 16. floorMod stays within 0..3
        // even after the counter wraps around to negative values.
        Pair2 next = (Pair2) new MainActivityTask((byte) (15 + Math.floorMod(turn, 4)), activity, false).invoke();
        // A source that has no text produces no banner, and the current one stays.
        if (next != null && next.first != null) {
            BannerManager.showBanner("oneri", (String) next.first, (ResultCallback3) next.second, 0);
        }
    }

    /** The next text of a list (in turn, per key), without a target. */
    public static Pair2 resolve(Context context, String key, List texts) {
        // An empty list returns null without moving its counter.
        if (texts.isEmpty()) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("kurye_uyarilari", 0);
        int index = prefs.getInt("sira_" + key, 0);
        prefs.edit().putInt("sira_" + key, index + 1).apply();
        // Example: with two texts and a stored index of 5, the result is texts.get(1) and the
        // stored index becomes 6. The action is always null.
        return new Pair2(texts.get(Math.floorMod(index, texts.size())), null);
    }

    /** The non-blank texts of the content file's array under key, or the defaults. */
    public static List readSuggestions(Context context, String key, List defaults) {
        JSONObject json = readJson(context);
        JSONArray array = json != null ? json.optJSONArray(key) : null;
        ArrayList texts = new ArrayList();
        // When the key is missing or the file is absent, array is null and the loop does not run.
        for (int i = 0; array != null && i < array.length(); i++) {
            String text = array.optString(i);
            if (!StringUtils.isBlank(text)) {
                texts.add(text);
            }
        }
        // The defaults are used both when the file provides nothing and when every entry is blank.
        return texts.isEmpty() ? defaults : texts;
    }

    /**
     * Joins the loaded lines with newlines and parses them. A missing file or invalid JSON gives
     * null, which leads callers to their defaults.
     */
    public static JSONObject readJson(Context context) {
        List lines = RuleTextLoader.loadLines(context, CONTENT_FILE, null);
        if (lines.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(CollectionUtils.joinToString(lines, "\n", null, 62));
        } catch (Exception e) {
            return null;
        }
    }

    /** Keeps a list of texts under key (JSON array in prefs "kurye_uyarilari"). */
    public static Object store(Context context, String key, List texts) {
        // This shares the prefs file that holds the rotation counters, so a key here must not
        // begin with "sira_".
        context.getSharedPreferences("kurye_uyarilari", 0).edit().putString(key, new JSONArray(texts).toString()).apply();
        return FontComponentRegistrar.unitFactory;
    }

    /** Tomorrow's shift from the local schedule, as a sentence. */
    public static String getSummary(MainActivity activity) {
        SharedPreferences schedule = activity.getSharedPreferences("mesai_programi", 0);
        List days = ListFactory.listOf(new String[]{"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"});
        // days are listed Monday first for resolveShiftForDay.
        ShiftWindow tomorrow = ShiftUtils.resolveShiftForDay(schedule, days, Calendar.getInstance().getTimeInMillis(), 1);
        // Returns one of three sentences: one for no stored shift, one for a day off, or one using
        // the shift's label.
        if (tomorrow == null) {
            return "Yarın için kayıtlı mesainiz yok";
        }
        if (tomorrow.dayOff) {
            return "Yarın izinlisiniz";
        }
        return "Yarınki mesainiz " + tomorrow.label + " arasında";
    }
}
