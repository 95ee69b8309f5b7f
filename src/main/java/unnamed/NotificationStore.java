/*
 * Turns JSON trees and plain collections into string-keyed maps, lists and scalars, turns those
 * back into JSONObject and JSONArray, reads children and paths from them, and ranks values for
 * sorting. unwrap underlies every other method, so each one accepts either form. Whole numbers
 * become Long and others Double, so the same value compares and serialises alike whatever form it
 * came in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts between the server's JSON and the values the app reads (Map, List, String, Long,
 * Double, Boolean, null), and orders values the way the tree's queries do: null, false, true,
 * numbers, strings, then objects.
 */
public final class NotificationStore {
    private NotificationStore() {
    }

    /** JSON value (JSONObject, JSONArray, JSONObject.NULL, ...) to Map/List/value. */
    public static Object unwrap(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            LinkedHashMap map = new LinkedHashMap();
            Iterator keys = object.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                Object child = unwrap(object.opt(key));
                // Null and JSON-null children are left out, so a key holding null reads the same
                // as a missing key.
                if (child != null) {
                    map.put(key, child);
                }
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList list = new ArrayList(array.length());
            for (int i = 0; i < array.length(); i++) {
                // List items keep their nulls so indices stay aligned with the array.
                list.add(unwrap(array.opt(i)));
            }
            return list;
        }
        if (value instanceof Map) {
            LinkedHashMap map = new LinkedHashMap();
            for (Object entry : ((Map) value).entrySet()) {
                Object child = unwrap(((Map.Entry) entry).getValue());
                if (child != null) {
                    // Keys pass through String.valueOf, so Integer 3 and "3" land under the same
                    // key.
                    map.put(String.valueOf(((Map.Entry) entry).getKey()), child);
                }
            }
            return map;
        }
        if (value instanceof Collection) {
            ArrayList list = new ArrayList();
            for (Object item : (Collection) value) {
                list.add(unwrap(item));
            }
            return list;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            double d = number.doubleValue();
            // Whole numbers below 2^53 in size become Long, e.g. 42.0 gives 42L; 2.5, NaN,
            // infinities and larger magnitudes stay Double. NaN fails the first test because it
            // never equals itself.
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.007199254740992E15d) {
                return number.longValue();
            }
            return d;
        }
        return value;
    }

    /** Map/List/value to a JSON value that JSONObject.put accepts (null becomes JSONObject.NULL). */
    public static Object toJson(Object value) {
        if (value == null || value == JSONObject.NULL) {
            // Null maps to JSONObject.NULL because JSONObject.put with a null value removes the
            // key instead of storing it.
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Object entry : ((Map) value).entrySet()) {
                try {
                    object.put(String.valueOf(((Map.Entry) entry).getKey()), toJson(((Map.Entry) entry).getValue()));
                } catch (org.json.JSONException e) {
                    // The checked JSONException is rethrown as IllegalArgumentException, so
                    // callers need no try block.
                    throw new IllegalArgumentException(e);
                }
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) {
                array.put(toJson(item));
            }
            return array;
        }
        return value;
    }

    public static Object serialize(Object value) {
        // unwrap runs first, so the result is built from fresh objects; e.g. a JSONObject comes
        // back as a new JSONObject without its null members.
        return toJson(unwrap(value));
    }

    public static Object normalize(Object value) {
        return unwrap(value);
    }

    /** A value as a map of its children: a list becomes index keys; anything else is empty. */
    public static Map toMap(Object value) {
        Object plain = unwrap(value);
        LinkedHashMap map = new LinkedHashMap();
        if (plain instanceof Map) {
            map.putAll((Map) plain);
        } else if (plain instanceof List) {
            List list = (List) plain;
            for (int i = 0; i < list.size(); i++) {
                // List nulls are skipped, so index keys can have gaps; e.g. [a, null, b] gives
                // keys 0 and 2.
                if (list.get(i) != null) {
                    map.put(String.valueOf(i), list.get(i));
                }
            }
        }
        return map;
    }

    /** The children of a value, in order. */
    public static List readAll(Object value) {
        return new ArrayList(toMap(value).values());
    }

    /** The value under the given path segments, or null. */
    public static Object extract(Object data, List segments) {
        Object current = unwrap(data);
        for (Object segment : segments) {
            if (current == null) {
                return null;
            }
            // Each segment is looked up by its string form, so list items are reached by index
            // segments such as 0; a missing step gives null, which ends the walk on the next
            // round.
            current = toMap(current).get(String.valueOf(segment));
        }
        return current;
    }

    public static int compareValues(Object left, Object right) {
        Object a = unwrap(left);
        Object b = unwrap(right);
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            // Values of different kinds compare by rank alone, e.g. any number sorts before any
            // string.
            return rankA < rankB ? -1 : 1;
        }
        switch (rankA) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                // Long and Double compare as doubles, so 3L and 3.0 are equal.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((String) a).compareTo((String) b);
            default:
                // Two nulls, and any two maps, lists or other objects, compare equal.
                return 0;
        }
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof String) {
            return 3;
        }
        return 4;
    }
}
