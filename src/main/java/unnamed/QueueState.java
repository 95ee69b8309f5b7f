/*
 * A write queue persisted to a JSON file. add appends a write, remove takes one out and wakes any
 * waiters, and both rewrite the whole file. Calls made before loadPending only change memory,
 * because save does nothing until the file is set.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The writes not yet accepted by the server, kept in order and, once loadPending has named the
 * file, saved there after every change as [{"zaman": ms, "adim": step}, ...].
 */
public final class QueueState {
    public final ArrayList items = new ArrayList();
    public File file;

    // Reads the file of an earlier session and returns its writes made at or after minCreatedMs
    // (older ones are dropped); they are queued ahead of writes made since the start.
    public final synchronized List loadPending(File file, long minCreatedMs) {
        this.file = file;
        ArrayList loaded = new ArrayList();
        if (file.exists()) {
            try {
                JSONArray saved = new JSONArray(ApiClient.readText(file));
                for (int i = 0; i < saved.length(); i++) {
                    JSONObject entry = saved.getJSONObject(i);
                    long createdAt = entry.optLong("zaman");
                    // A missing "zaman" reads as 0. Example: saved times 100 and 500 with
                    // minCreatedMs 300 keep only 500.
                    if (createdAt >= minCreatedMs) {
                        loaded.add(new PendingWrite(entry.getJSONObject("adim"), createdAt));
                    }
                }
            } catch (Exception e) {
                Log.w("VeriSupabase", "Yazım kuyruğu okunamadı", e);
            }
        }
        this.items.addAll(0, loaded);
        // Saving at once rewrites the file with the merged queue, so the dropped old entries leave
        // the file too.
        save();
        return loaded;
    }

    public final synchronized void add(PendingWrite pendingWrite) {
        this.items.add(pendingWrite);
        save();
    }

    public final synchronized boolean remove(PendingWrite pendingWrite) {
        // Removal matches the same object only, and the file is rewritten even when nothing was
        // removed.
        boolean removed = this.items.remove(pendingWrite);
        save();
        // Wakes RemoteQueryClient.awaitPending.
        notifyAll();
        return removed;
    }

    /**
     * Called only from synchronized methods, so items cannot change while it is being written out.
     */
    private void save() {
        File file = this.file;
        if (file == null) {
            return;
        }
        try {
            JSONArray saved = new JSONArray();
            for (Object item : this.items) {
                PendingWrite pendingWrite = (PendingWrite) item;
                saved.put(new JSONObject().put("zaman", pendingWrite.createdAt).put("adim", pendingWrite.payload));
            }
            ApiClient.writeText(file, saved.toString());
        } catch (Exception e) {
            Log.w("VeriSupabase", "Yazım kuyruğu kaydedilemedi", e);
        }
    }
}
