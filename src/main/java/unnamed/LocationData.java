/*
 * Serves city, district and neighborhood lists from the bundled asset il_ilce_mahalle.json. The
 * file is parsed once into cachedJson and reused by every lookup. Top-level keys are cities; each
 * city object maps district names to arrays of neighborhood names. Every returned list is sorted
 * with a Turkish-locale Collator, and an unknown city or district yields EmptyLists.EMPTY.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class LocationData {

    /**
     * Null until the first successful loadJson; a failed load leaves it null, so the next call
     * reads the asset again.
     */
    public static JSONObject cachedJson;
    /**
     * Orders names by Turkish alphabet rules rather than by raw char values.
     */
    public static final Collator turkishCollator = Collator.getInstance(new Locale("tr", "TR"));

    public static JSONObject loadJson(Context context) {
        try {
            JSONObject cached = cachedJson;
            if (cached != null) return cached;
            InputStream stream = context.getAssets().open("il_ilce_mahalle.json");
            Charset charset = Encodings.UTF_8;
            InputStreamReader reader = new InputStreamReader(stream, charset);
            String json;
            BufferedReader reader2 = new BufferedReader(reader, 8192);
            // On a read error the reader is closed through closeFinally and the original throwable
            // is rethrown; on success it is closed explicitly below.
            try {
                json = AppHelpers.readAll(reader2);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    ResourceUtils.closeFinally(reader2, throwable);
                }
            }
            reader2.close();
            JSONObject obj = new JSONObject(json);
            cachedJson = obj;
            return obj;
        } catch (Throwable error) {
            // Any failure, including checked IOException or JSONException, reaches the caller
            // unwrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static List getCities(Context context) {
        JSONObject json = loadJson(context);
        ArrayList names = new ArrayList();
        java.util.Iterator keys = json.keys();
        while (keys.hasNext()) {
            Object key = keys.next();
            // getClass() works as a null check here, throwing NullPointerException on a null key.
            key.getClass();
            names.add((String) key);
        }
        return CollectionUtils.sortedWith(names, turkishCollator);
    }

    public static List getNeighborhoods(Context context, String city, String district) {
        // A null city or district throws NullPointerException before the asset is touched.
        city.getClass();
        district.getClass();
        JSONObject json = loadJson(context);
        JSONObject cityObj = json.optJSONObject(city);
        if (cityObj == null) return EmptyLists.EMPTY;
        JSONArray arr = cityObj.optJSONArray(district);
        if (arr == null) return EmptyLists.EMPTY;
        ArrayList result = new ArrayList();
        int len = arr.length();
        for (int i = 0; i < len; i++) {
            String val = arr.optString(i);
            val.getClass();
            result.add(val);
        }
        return CollectionUtils.sortedWith(result, turkishCollator);
    }

    public static List getDistricts(Context context, String city) {
        city.getClass();
        JSONObject json = loadJson(context);
        JSONObject cityObj = json.optJSONObject(city);
        if (cityObj == null) return EmptyLists.EMPTY;
        ArrayList names = new ArrayList();
        java.util.Iterator keys = cityObj.keys();
        while (keys.hasNext()) {
            Object key = keys.next();
            key.getClass();
            names.add((String) key);
        }
        return CollectionUtils.sortedWith(names, turkishCollator);
    }
}
