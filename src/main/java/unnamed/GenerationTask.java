/*
 * Runs one background refresh of a subscription: reads the current value remotely, matches the
 * realtime channel listeners to the sources named in the reply, then publishes the value tagged
 * with this task's generation. follow rebuilds all listeners whenever the source list differs,
 * comparing text descriptions, and holds the listener list's lock for the whole swap. A permission
 * error posts a notice to the main thread and stops the subscription; any other error is only
 * logged.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One refresh of a live read (kind 4): reads the value, follows the realtime channels that the
 * server names for it, and publishes the value under the generation it was started with. A
 * refused read cancels the subscription; other failures keep the last value until the next
 * refresh.
 */
public final class GenerationTask implements Runnable {
    public final Subscription subscription;
    public final int generation;
    public final byte kind;

    public GenerationTask(Subscription subscription, int generation, byte kind) {
        this.subscription = subscription;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Subscription subscription = this.subscription;
        // A stopped subscription skips the read entirely.
        if (subscription.stopped) {
            return;
        }
        try {
            JSONObject reply = RemoteQueryClient.read(subscription.key, subscription.filter);
            // Channels are updated before the value is published; a missing kaynaklar array gives
            // an empty list, so all current channels are left.
            follow(subscription, reply.optJSONArray("kaynaklar"));
            subscription.publish(this.generation, NotificationStore.unwrap(reply.opt("deger")));
        } catch (PermissionDeniedException e) {
            RemoteQueryClient.postToMain(new DispatchTask(subscription, e, (byte) 1));
            // Stopped after the notice is posted, so later runs return at the top.
            subscription.stop();
        } catch (Exception e) {
            // Logged and dropped; nothing is published, so the last value stays.
            Log.w("VeriSupabase", "Okunamadı: " + subscription.key, e);
        }
    }

    // Joins the channels of sources that are new and leaves those no longer named.
    public static void follow(Subscription subscription, JSONArray sources) throws Exception {
        ArrayList items = new ArrayList();
        if (sources != null) {
            for (int i = 0; i < sources.length(); i++) {
                JSONObject source = sources.getJSONObject(i);
                LinkedHashMap filters = new LinkedHashMap();
                JSONObject filter = source.optJSONObject("filtre");
                if (filter != null) {
                    Iterator keys = filter.keys();
                    while (keys.hasNext()) {
                        String column = (String) keys.next();
                        // Filter values are stored as text, so 5 becomes "5".
                        filters.put(column, filter.get(column).toString());
                    }
                }
                // A null or missing id stays null; otherwise its string form is used.
                String idField = source.isNull("id") ? null : source.optString("id");
                // getString throws when tablo is missing, which sends the whole refresh to the
                // log.
                items.add(new ItemFilter(source.getString("tablo"), filters, idField));
            }
        }
        synchronized (subscription.listeners) {
            // Equal descriptions mean the same tables, filters and ids in the same order, and the
            // existing listeners are kept; a reordered list counts as a change.
            if (describe(items).equals(describe(subscription.items))) {
                return;
            }
            ArrayList listeners = subscription.listeners;
            // Each listener is a Task whose invoke leaves its channel, and all of them are left
            // before any new one joins.
            for (int i = 0; i < listeners.size(); i++) {
                ((Task) listeners.get(i)).invoke();
            }
            listeners.clear();
            subscription.items = items;
            // Checked inside the lock after the old channels are left, so a stop during the read
            // leaves no channel joined.
            if (subscription.stopped) {
                return;
            }
            for (Object item : items) {
                ItemFilter itemFilter = (ItemFilter) item;
                Iterator entries = itemFilter.filters.entrySet().iterator();
                // Only the first filter entry is sent to the channel; further columns are not
                // passed on.
                java.util.Map.Entry entry = entries.hasNext() ? (java.util.Map.Entry) entries.next() : null;
                // Each change notice goes to an ActionDispatcher of kind 1 bound to this
                // subscription.
                listeners.add(RealtimeClient.executeRequest(itemFilter.table, entry == null ? null : (String) entry.getKey(), entry == null ? null : (String) entry.getValue(), new ActionDispatcher(subscription, (byte) 1)));
            }
        }
    }

    private static String describe(List items) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            ItemFilter itemFilter = (ItemFilter) item;
            // A source renders like "orders{kurye=7}null;", using the map's toString and a null
            // id.
            sb.append(itemFilter.table).append(itemFilter.filters).append(itemFilter.idField).append(';');
        }
        return sb.toString();
    }
}
