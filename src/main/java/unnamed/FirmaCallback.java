/*
 * Copies a received firm record into local preferences, picking the store and format by kind, or
 * for kind 5 puts the courier back into the queue once the network flag is on and a job is
 * pending. Kinds 0 and 4 flatten a map into a freshly cleared preference file through mirror and
 * put. Kinds 1 and 2 store serialized text, and kind 3 stores a boolean.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;


/**
 * Courier data of the firm kept in local preferences (CourierSyncManager, each a JsonNode): 0
 * hakedisDuzeni into prefs "hakedis" (tur, saatlikUcret, paketBasiUcret, iptalDahil...), 1
 * odemeSekilleri and 2 teslimPlatformlari as JSON texts in prefs "kurye", 3 serbestMesaiAcabilir
 * (missing: allowed), 4 the courier's mesaiProgrami into prefs "mesai_programi" ("<day>_baslangic",
 * "<day>_bitis", "gecici_bas"...). Kind 5: waits for the server connection to come back, then puts
 * the courier into the queue.
 */
public final class FirmaCallback implements ResultCallback3 {
    public final Context context;
    public final byte kind;

    /**
     * The one-argument constructor always makes the kind 5 network-return callback.
     */
    public FirmaCallback(Context context) {
        this.context = context;
        this.kind = 5;
    }

    public FirmaCallback(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        if (kind == 5) {
            // Both conditions must hold: the flag must be exactly TRUE, so null counts as not
            // connected, and a job must be waiting; otherwise this kind does nothing.
            if (Boolean.TRUE.equals(Logger3.networkAvailable) && AppState.pendingJob != null) {
                QueueHelpers.cancelPendingCall();
                QueueHelpers.enqueueCourier(context);
            }
            return FontComponentRegistrar.unitFactory;
        }
        // A result that is not a JsonNode is treated as a null value, so kinds 0 and 4 then leave
        // their preference file empty and kind 3 stores true.
        Object value = result instanceof JsonNode ? ((JsonNode) result).getValue() : null;
        SharedPreferences kurye = context.getSharedPreferences("kurye", 0);
        switch (kind) {
            case 0:
                mirror(context.getSharedPreferences("hakedis", 0), value, "");
                break;
            case 1:
                kurye.edit().putString("odemeSekilleri", NotificationStore.serialize(value).toString()).apply();
                break;
            case 2:
                kurye.edit().putString("teslimPlatformlari", NotificationStore.serialize(value).toString()).apply();
                break;
            case 3:
                // Only an explicit false forbids free overtime; null or any other value stores
                // true.
                kurye.edit().putBoolean("serbestMesaiAcabilir", !Boolean.FALSE.equals(value)).apply();
                break;
            // Every kind other than 0 to 3 and 5 lands here, not only 4.
            default:
                mirror(context.getSharedPreferences("mesai_programi", 0), value, "");
                break;
        }
        return FontComponentRegistrar.unitFactory;
    }

    /** Replaces prefs with the map's fields; a nested map's fields become "<key>_<field>". */
    private static void mirror(SharedPreferences prefs, Object value, String prefix) {
        // clear() comes first, so keys missing from the new map disappear, and a non-map value
        // leaves the file empty.
        SharedPreferences.Editor editor = prefs.edit().clear();
        if (value instanceof Map) {
            put(editor, (Map) value, prefix);
        }
        editor.apply();
    }

    private static void put(SharedPreferences.Editor editor, Map map, String prefix) {
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            // Nested keys are joined with the prefix, so {mon: {start: 9}} yields the key
            // "mon_start".
            String key = prefix + entry.getKey();
            Object field = entry.getValue();
            if (field instanceof Map) {
                put(editor, (Map) field, key + "_");
            } else if (field instanceof Boolean) {
                editor.putBoolean(key, (Boolean) field);
            } else if (field instanceof Number) {
                // Every number is stored as a float, so readers must use getFloat; an integer 9 is
                // stored as 9.0f.
                editor.putFloat(key, ((Number) field).floatValue());
            } else if (field != null) {
                // Lists and any other values are stored as their toString text.
                editor.putString(key, field.toString());
            }
        }
    }
}
