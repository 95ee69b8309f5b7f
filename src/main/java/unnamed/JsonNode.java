/*
 * Wraps one read value and its path so callers can walk the tree without handling maps and lists
 * themselves. child descends by slash-separated segments through childValue, and returns a missing
 * node instead of throwing. getChildren lists the non-null entries of a map or list and orders
 * them. getValue converts numbers, booleans and text to the type asked for. Only a node built with
 * a filter orders its children by that filter; nodes made by child and getChildren carry no
 * filter, so their own children fall back to key order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A read value at a tree path (a snapshot). The value is plain Java as NotificationStore.unwrap
 * gives it: Map, List, String, Long, Double, Boolean or null for a missing node. Children come in
 * the order of the read's filter (its "alan" field), else in key order.
 */
public final class JsonNode {
    /**
     * Segments from the root, where the last one is the key; an empty path is the root, whose key
     * is null.
     */
    public final List path;
    public final Object value;
    /**
     * Read only by getChildren for one level of ordering; child and getChildren always build nodes
     * with a null filter.
     */
    public final JSONObject filter;

    public JsonNode(List path, Object value, JSONObject filter) {
        this.path = path;
        this.value = value;
        this.filter = filter;
    }

    public final String getKey() {
        // Every element is cast to String, so a path holding any other element type throws
        // ClassCastException here.
        return path.isEmpty() ? null : (String) path.get(path.size() - 1);
    }

    public final String getName() {
        return getKey();
    }

    // The short names some callers use: a = child, b = exists, c = getChildren, d = getKey,
    // e = getValue.
    public final JsonNode a(String relativePath) {
        return child(relativePath);
    }

    public final boolean b() {
        return exists();
    }

    public final ArrayList c() {
        return getChildren();
    }

    public final String d() {
        return getKey();
    }

    public final Object e(Class type) {
        return getValue(type);
    }

    public final boolean exists() {
        // Only null counts as missing; stored values such as false, 0 or an empty string still
        // exist.
        return value != null;
    }

    public final boolean isValid() {
        return exists();
    }

    public final Object getValue() {
        return value;
    }

    // The value converted to the asked type, or null when it is missing or of another kind.
    public final Object getValue(Class type) {
        Object v = this.value;
        if (v == null) {
            return null;
        }
        // Numbers are converted across kinds; for example, a stored Double 2.7 asked for as Long
        // or Integer gives 2, and a Long 5 asked for as Double gives 5.0.
        if (type == Long.class || type == Long.TYPE) {
            return v instanceof Number ? Long.valueOf(((Number) v).longValue()) : null;
        }
        if (type == Double.class || type == Double.TYPE) {
            return v instanceof Number ? Double.valueOf(((Number) v).doubleValue()) : null;
        }
        if (type == Integer.class || type == Integer.TYPE) {
            return v instanceof Number ? Integer.valueOf(((Number) v).intValue()) : null;
        }
        if (type == Boolean.class || type == Boolean.TYPE) {
            // A Boolean is never made from a number or from text, so the text "true" asked for as
            // Boolean gives null.
            return v instanceof Boolean ? v : null;
        }
        if (type == String.class) {
            // Scalars become their String.valueOf text, so a Long 5 gives "5"; maps and lists give
            // null rather than their toString.
            return v instanceof Map || v instanceof List ? null : String.valueOf(v);
        }
        // Any other type, such as Map.class or List.class, returns the value itself only when it
        // already is an instance of that type.
        return type.isInstance(v) ? v : null;
    }

    public final Object as(Class type) {
        return getValue(type);
    }

    public final Object valueAs(Class type) {
        return getValue(type);
    }

    // aliases used by the saved-filter list (ResultDispatcher 4) [firms]
    public final Object value(Class type) {
        return getValue(type);
    }

    public final boolean isObject() {
        // True only for a map; a list is not an object here.
        return this.value instanceof Map;
    }

    public final ArrayList toList() {
        return getChildren();
    }

    public final String asText() {
        // Null for missing nodes, maps and lists; numbers come back as text, for example "2.5".
        return (String) getValue(String.class);
    }

    // Accepts "a/b/c" and descends one segment at a time.
    public final JsonNode child(String relativePath) {
        // Works on a copy, so this node's path is never changed.
        ArrayList childPath = new ArrayList(path);
        Object v = this.value;
        for (String segment : relativePath.split("/")) {
            // Empty segments from leading, trailing or doubled slashes are skipped, so "a//b/"
            // behaves like "a/b", and "" returns this node's value at the same path.
            if (segment.length() == 0) {
                continue;
            }
            childPath.add(segment);
            // Once one segment is missing, the value stays null for the rest of the path, so deep
            // paths never throw and just give a node whose exists() is false.
            v = childValue(v, segment);
        }
        // The filter is not passed on, so only the node built with a filter sorts its children by
        // it.
        return new JsonNode(childPath, v, null);
    }

    public final JsonNode get(String relativePath) {
        return child(relativePath);
    }

    public final JsonNode getField(String relativePath) {
        return child(relativePath);
    }

    public final boolean hasChild(String relativePath) {
        return child(relativePath).exists();
    }

    public final boolean has(String relativePath) {
        return hasChild(relativePath);
    }

    public final ArrayList getChildren() {
        ArrayList children = new ArrayList();
        Object v = this.value;
        if (v instanceof Map) {
            for (Object entry : ((Map) v).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Null entries are skipped, so a missing node never appears as a child.
                if (e.getValue() != null) {
                    children.add(new JsonNode(append(path, String.valueOf(e.getKey())), e.getValue(), null));
                }
            }
        } else if (v instanceof List) {
            List list = (List) v;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    // List positions become keys "0", "1" and so on, which compareKeys then orders
                    // numerically.
                    children.add(new JsonNode(append(path, String.valueOf(i)), list.get(i), null));
                }
            }
        }
        // optString gives an empty string when "alan" is absent; an empty field falls through to
        // plain key order below.
        String field = filter == null ? "" : filter.optString("alan");
        Collections.sort(children, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                JsonNode left = (JsonNode) a;
                JsonNode right = (JsonNode) b;
                // Children are ordered by the value of the named field under each child, compared
                // by Subscription.compare; ties fall back to key order.
                if (field.length() > 0 && !field.equals("$key")) {
                    int byValue = Subscription.compare(field, left.child(field).value, right.child(field).value);
                    if (byValue != 0) {
                        return byValue;
                    }
                } else if (field.equals("$key")) {
                    // "$key" orders by the keys alone through Subscription.compare, with no
                    // numeric key fallback.
                    return Subscription.compare(field, left.getKey(), right.getKey());
                }
                // For example, keys "10", "9" and "a" come out as "9", "10", "a".
                return compareKeys(left.getKey(), right.getKey());
            }
        });
        return children;
    }

    public final ArrayList children() {
        return getChildren();
    }

    public final ArrayList getItems() {
        return getChildren();
    }

    public final ArrayList asList() {
        return getChildren();
    }

    public static ArrayList append(List path, String key) {
        // Each call returns a new list, so sibling nodes never share or change one path list.
        ArrayList longer = new ArrayList(path);
        longer.add(key);
        return longer;
    }

    public static Object childValue(Object v, String key) {
        if (v instanceof Map) {
            // Lookup uses the segment as a String key, so a map keyed by numbers or other types
            // finds nothing and gives null.
            return ((Map) v).get(key);
        }
        if (v instanceof List) {
            List list = (List) v;
            try {
                // For example, on a three-element list "2" gives the last item, while "3", "-1" or
                // "x" give null.
                int index = Integer.parseInt(key);
                return index >= 0 && index < list.size() ? list.get(index) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // Scalars have no children, so descending into them always gives null.
        return null;
    }

    // Keys that are 32-bit integers come first, in numeric order; the others follow as strings.
    public static int compareKeys(String a, String b) {
        // Each key is tested as a 32-bit integer first; this decides which of the three cases
        // below applies.
        Integer left = integerKey(a);
        Integer right = integerKey(b);
        if (left != null && right != null) {
            return left.compareTo(right);
        }
        if (left != null) {
            return -1;
        }
        if (right != null) {
            return 1;
        }
        // Plain String.compareTo, by UTF-16 code units, so "B" sorts before "a".
        return a.compareTo(b);
    }

    private static Integer integerKey(String key) {
        // Rejects empty keys, keys longer than 11 characters (the length of the smallest int
        // written out) and keys with a leading zero, so "007" sorts as text while "0" stays
        // numeric.
        if (key.length() == 0 || key.length() > 11 || (key.length() > 1 && key.charAt(0) == '0')) {
            return null;
        }
        try {
            // Values outside the int range, such as "99999999999", throw here and are ordered as
            // text.
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // String.join needs every path element to be a CharSequence; the paths built by child and
        // getChildren hold only strings.
        return "JsonNode{" + String.join("/", path) + " = " + value + '}';
    }
}
