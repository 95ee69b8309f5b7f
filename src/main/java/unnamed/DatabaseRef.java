/*
 * Apart from the static push state, every navigation or query method returns a new reference.
 * Writes are JSON steps holding "yol" plus either "deger" or "guncelle", passed to
 * RemoteQueryClient.write. One-shot reads go through RemoteQueryClient.readOnce. Live reads build
 * a Subscription and register its cancel action with EventBus under the listener. The alias
 * methods all funnel into filter, setValue, updateChildren, get or addValueListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * A place in the server's JSON tree, optionally with a query (the filter JSON with the keys alan,
 * esit, bas, son, ilkN, sonN that Subscription.matches reads). Reads go through the read function
 * (one-shot, or live through a Subscription kept fresh by realtime changes); writes become steps
 * of the offline write queue. ".info/connected" is the client's own connection state.
 */
public class DatabaseRef {
    /**
     * The 64 characters are in ascending ASCII order, so keys compare the same way their base-64
     * digits do.
     */
    public static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    public static final Random random = new Random();
    /**
     * Shared by all references and guarded by the lock on lastRandomChars inside push.
     */
    public static long lastPushTime;
    /**
     * The twelve random digits of the last key, each 0 to 63, incremented when two keys share a
     * millisecond.
     */
    public static final int[] lastRandomChars = new int[12];

    /**
     * Segments in order; the root is an empty list.
     */
    public final List path;
    // The same segments, under the name the child-diffing handler reads.
    public final List source;
    public final JSONObject filter;

    public DatabaseRef(List path, JSONObject filter) {
        this.path = path;
        this.source = path;
        this.filter = filter;
    }

    // The subscription key: the path joined with "/" ("" for the root).
    public final String getSource() {
        return String.join("/", this.path);
    }

    public final String absolutePath(String relativePath) {
        // For example, path [a, b] with "c//d/" gives "a/b/c/d".
        return String.join("/", appendPath(this.path, relativePath));
    }

    public static ArrayList appendPath(List path, String relativePath) {
        // Copies first, so the caller's list is never changed; empty segments from leading,
        // trailing or doubled slashes are dropped.
        ArrayList longer = new ArrayList(path);
        for (String segment : relativePath.split("/")) {
            if (segment.length() > 0) {
                longer.add(segment);
            }
        }
        return longer;
    }

    public final DatabaseRef child(String relativePath) {
        // The child starts with no query; a filter on this reference is not carried over.
        return new DatabaseRef(appendPath(this.path, relativePath), null);
    }

    public final DatabaseRef collection(String relativePath) {
        return child(relativePath);
    }

    // A child key made from the time and random characters, so that keys sort by creation time.
    public final DatabaseRef push() {
        char[] key = new char[20];
        synchronized (lastRandomChars) {
            // The first eight characters hold the time in base 64, most significant first; for
            // example, 65 gives six "-" followed by "00".
            long now = System.currentTimeMillis();
            boolean sameTime = now == lastPushTime;
            lastPushTime = now;
            for (int i = 7; i >= 0; i--) {
                key[i] = PUSH_CHARS.charAt((int) (now % 64));
                now /= 64;
            }
            // A new millisecond draws twelve fresh random digits. A repeated millisecond adds one
            // to the previous digits like a base-64 counter, carrying from the right, so keys made
            // in the same millisecond still sort in creation order.
            if (!sameTime) {
                for (int i = 0; i < 12; i++) {
                    lastRandomChars[i] = random.nextInt(64);
                }
            } else {
                int i = 11;
                while (i >= 0 && lastRandomChars[i] == 63) {
                    lastRandomChars[i] = 0;
                    i--;
                }
                // If all twelve digits were 63, they wrap to zero and nothing is incremented.
                if (i >= 0) {
                    lastRandomChars[i]++;
                }
            }
            for (int i = 0; i < 12; i++) {
                key[8 + i] = PUSH_CHARS.charAt(lastRandomChars[i]);
            }
        }
        return child(new String(key));
    }

    // A copy of this reference whose query has key set to value.
    public final DatabaseRef filter(Object value, String key) {
        try {
            // Parsing the old query's text makes a separate copy, so the original reference keeps
            // its own filter.
            JSONObject query = new JSONObject(this.filter == null ? "{}" : this.filter.toString());
            query.put(key, NotificationStore.toJson(value));
            return new DatabaseRef(this.path, query);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final DatabaseRef param(Object value, String key) {
        return filter(value, key);
    }

    public final DatabaseRef where(Object value, String key) {
        return filter(value, key);
    }

    /**
     * This sets a query key, not a path; the one-argument child is the one that navigates.
     */
    public final DatabaseRef child(String value, String key) {
        return filter(value, key);
    }

    public final JsonNode transform(Object value) {
        return new JsonNode(this.path, value, this.filter);
    }

    public final boolean isConnectionInfo() {
        // Only the exact two-segment path .info/connected matches; deeper paths do not.
        return this.path.size() == 2 && ".info".equals(this.path.get(0)) && "connected".equals(this.path.get(1));
    }

    // ---- writes: one step each, sent in order by the write queue ----

    public final Task2 setValue(Object value) {
        try {
            // remove also arrives here with null; the step carries the whole value for this path.
            return RemoteQueryClient.write(new JSONObject().put("yol", getSource()).put("deger", NotificationStore.toJson(value)));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final Task2 build(Object value) {
        return setValue(value);
    }

    public final Task2 remove(Object completionListener) {
        return setValue(null);
    }

    // Keys may be paths ("a/b/c") below this reference; a null value deletes.
    public final Task2 updateChildren(Map values) {
        try {
            JSONObject update = new JSONObject();
            Iterator it = values.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Each key is normalised by appendPath on an empty list, so "/a//b/" becomes
                // "a/b", relative to yol.
                update.put(String.join("/", appendPath(new ArrayList(), (String) entry.getKey())), NotificationStore.toJson(entry.getValue()));
            }
            // All entries travel in one step, so they are queued together rather than as separate
            // writes.
            return RemoteQueryClient.write(new JSONObject().put("yol", getSource()).put("guncelle", update));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final Task2 update(Map values) {
        return updateChildren(values);
    }

    // ---- one-shot reads ----

    // The task's result is the JsonNode read here.
    public final Task2 get() {
        TaskSource source = new TaskSource();
        // ResultDispatcher and ActionDispatcher of kind 17 complete the task source with the value
        // or the error.
        RemoteQueryClient.readOnce(this, new ResultDispatcher(source, this, (byte) 17), new ActionDispatcher(source, (byte) 17));
        return source.task;
    }

    public final Task2 fetch() {
        return get();
    }

    // The listener gets the value once (onDataChange) or the error (onEvent), on the main thread.
    public final void get(EventListener2 listener) {
        RemoteQueryClient.readOnce(this, value -> {
            // Both outcomes are posted to the main thread: UiTask kind 4 delivers the value with
            // this reference, and DispatchTask kind 14 delivers the error.
            RemoteQueryClient.postToMain(new UiTask(listener, this, value, (byte) 4));
            return null;
        }, event -> {
            RemoteQueryClient.postToMain(new DispatchTask(listener, event, (byte) 14));
            return null;
        });
    }

    public final void fetch(EventListener2 listener) {
        get(listener);
    }

    public final void read(EventListener2 listener) {
        get(listener);
    }

    public final void query(EventListener2 listener) {
        get(listener);
    }

    public final void execute(EventListener2 listener) {
        get(listener);
    }

    public final void addSingleListener(EventListener2 listener) {
        get(listener);
    }

    public final void addSingleValueListener(EventListener2 listener) {
        get(listener);
    }

    public final void addListenerForSingleValueEvent(EventListener2 listener) {
        get(listener);
    }

    // ---- live reads: EventBus.INSTANCE.unregister(listener) ends them ----

    public final EventListener2 addValueListener(EventListener2 listener) {
        if (isConnectionInfo()) {
            // The connection path never reaches the server: Logger3 observes the local state, and
            // each change posts a boolean to the listener on the main thread.
            Logger3 handle = Logger3.observe(true, connected -> {
                RemoteQueryClient.postToMain(new UiTask(listener, this, connected, (byte) 4));
                return null;
            });
            // The registered action cancels that observation when the listener is unregistered.
            EventBus.INSTANCE.register(listener, () -> {
                handle.cancel();
                return null;
            });
            return listener;
        }
        // The subscription's callbacks call the listener directly, without posting to the main
        // thread here.
        Subscription subscription = new Subscription(getSource(), this.filter, value -> {
            listener.onDataChange(transform(value));
            return null;
        }, event -> {
            listener.onEvent((Event) event);
            return null;
        });
        subscription.start();
        // The subscription is registered through ByteTask2 kind 1, so unregistering the listener
        // ends it.
        EventBus.INSTANCE.register(listener, new ByteTask2(subscription, (byte) 1));
        return listener;
    }

    // Child events, found by comparing each new value's children with the previous ones.
    public final ChildEventListener observeChildren(ChildEventListener listener) {
        // An array cell lets the lambda replace the previous map between calls. It starts empty,
        // so the first value reports every child as added.
        LinkedHashMap[] previous = {new LinkedHashMap()};
        Subscription subscription = new Subscription(getSource(), this.filter, value -> {
            Map before = previous[0];
            LinkedHashMap now = new LinkedHashMap();
            for (Object child : transform(value).getChildren()) {
                now.put(((JsonNode) child).getKey(), child);
            }
            // Removals are reported first, with the old child node, followed by additions and
            // changes in the new order.
            for (Object key : before.keySet()) {
                if (!now.containsKey(key)) {
                    listener.onChildRemoved((JsonNode) before.get(key));
                }
            }
            for (Object item : now.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                JsonNode child = (JsonNode) entry.getValue();
                JsonNode old = (JsonNode) before.get(entry.getKey());
                if (old == null) {
                    listener.onChildAdded(child);
                } else if (!NotificationStore.serialize(old.value).toString().equals(NotificationStore.serialize(child.value).toString())) {
                    listener.onChildChanged(child);
                }
            }
            // The new map becomes the baseline for the next value.
            previous[0] = now;
            return null;
        }, event -> {
            listener.onEvent((Event) event);
            return null;
        });
        subscription.start();
        EventBus.INSTANCE.register(listener, new ByteTask2(subscription, (byte) 1));
        return listener;
    }

    public final EventListener2 addListener(EventListener2 listener) {
        return addValueListener(listener);
    }

    public final EventListener2 addValueEventListener(EventListener2 listener) {
        return addValueListener(listener);
    }

    public final EventListener2 observe(EventListener2 listener) {
        return addValueListener(listener);
    }

    public final EventListener2 listen(EventListener2 listener) {
        return addValueListener(listener);
    }
}
