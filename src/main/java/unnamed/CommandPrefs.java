/*
 * Loads, saves and normalizes the taught voice phrases. load and save read and replace the whole
 * JSON object under one preferences key, and normalize gives the form in which phrases are
 * compared.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The phrases the user taught each voice command (MikrofonEgitActivity), kept as one JSON object
 * {commandKey: [phrase, ...]} in prefs "mikrofon_egitimi", key "sozler".
 */
public final class CommandPrefs {
    /**
     * Turkish rules make "I" lower to "ı" rather than "i", so Turkish phrases compare as spoken.
     */
    public static final Locale locale = new Locale("tr", "TR");

    private CommandPrefs() {
    }

    public static LinkedHashMap<String, List<String>> load(Context context) {
        LinkedHashMap<String, List<String>> result = new LinkedHashMap<>();
        String stored = context.getSharedPreferences("mikrofon_egitimi", 0).getString("sozler", null);
        // Nothing stored yet gives an empty map.
        if (stored == null) {
            return result;
        }
        try {
            JSONObject json = new JSONObject(stored);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray array = json.optJSONArray(key);
                ArrayList<String> phrases = new ArrayList<>();
                // A key whose value is not an array gets an empty list.
                for (int i = 0; array != null && i < array.length(); i++) {
                    phrases.add(array.optString(i));
                }
                result.put(key, phrases);
            }
        } catch (Exception e) {
            // A damaged value counts as no saved phrases.
        }
        return result;
    }

    /**
     * The whole stored value is replaced; apply writes asynchronously.
     */
    public static void save(Context context, Map<String, List<String>> phrases) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, List<String>> entry : phrases.entrySet()) {
                // Null or empty lists are left out, so a command whose phrases were all removed
                // disappears from the stored value.
                if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                    json.put(entry.getKey(), new JSONArray(entry.getValue()));
                }
            }
        } catch (Exception e) {
            // JSON errors are rethrown unchecked, and nothing is written.
            throw new IllegalStateException(e);
        }
        context.getSharedPreferences("mikrofon_egitimi", 0).edit().putString("sozler", json.toString()).apply();
    }

    /** Lower case (Turkish rules) with the spaces collapsed, as phrases are compared. */
    public static String normalize(String phrase) {
        // Example: "  Menüyü   AÇ " gives "menüyü aç"; a null phrase throws.
        return StringUtils.trim(phrase.toLowerCase(locale).replaceAll("\\s+", " ")).toString();
    }
}
