/*
 * Handles both live reads of the courier's record through one listener type, chosen by which
 * constructor built it. Kind 0 walks each side firm in the list and starts following its package
 * status updates; all of them share the seen set, phone, activity and ref. Kind 1 watches the
 * application record; when that record names a new firm, it reads the firm's name and hands
 * everything to TaskDispatcher.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ixnolia.kurye.MainActivity;

import java.util.LinkedHashSet;

/**
 * Kind 0: the live side-firm list of the application; each side firm's package status updates are
 * followed. Kind 1: the courier's application record (basvurular/<tel>); when it names a firm other
 * than the one known (holder.value), the join was approved: the firm's name is read and
 * TaskDispatcher stores the firm and reopens the screen.
 */
public final class FetchListener implements EventListener2 {
    public final byte kind;
    public final LinkedHashSet seen;
    public final String phone;
    public final MainActivity activity;
    public final DatabaseRef ref;
    public final DialogHolder holder;

    /**
     * The constructor with a set builds kind 0; the constructor that takes a holder builds kind 1,
     * and only kind 1 has a holder.
     */
    public FetchListener(LinkedHashSet seen, String phone, MainActivity activity, DatabaseRef ref) {
        this.kind = 0;
        this.seen = seen;
        this.phone = phone;
        this.activity = activity;
        this.ref = ref;
        this.holder = null;
    }

    public FetchListener(MainActivity activity, DialogHolder holder, DatabaseRef ref, String phone) {
        this.kind = 1;
        this.seen = null;
        this.phone = phone;
        this.activity = activity;
        this.ref = ref;
        this.holder = holder;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        // Updates that arrive after the screen finished or was destroyed are dropped, so nothing
        // touches a dead activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            // The child keys are firm codes; a child with a null key is skipped.
            for (Object child : node.getChildren()) {
                String firm = ((JsonNode) child).getKey();
                if (firm != null) {
                    CourierTaskManager.fetchStatusUpdates(seen, phone, activity, ref, firm);
                }
            }
            return;
        }
        // An empty or missing firmaKodu, the firm held in holder.value, or the firm already stored
        // in prefs all stop here.
        String firm = node.child("firmaKodu").asText();
        SharedPreferences prefs = activity.getSharedPreferences("kurye", 0);
        // TaskDispatcher keeps the approved firm under the pref key that the code leaves blank: a
        // firm stored there was approved already.
        if (firm == null || firm.length() == 0 || Intrinsics.areEqual(firm, holder.value) || Intrinsics.areEqual(firm, prefs.getString("", null))) {
            return;
        }
        // holder.value is set before the name read starts, so a repeat of the same record while
        // that read is pending does not start a second one.
        holder.value = firm;
        ref.child("firmalar").child(firm).child("firmaAdi").addSingleListener(new TaskDispatcher(activity, node, prefs, firm));
    }

    @Override
    public final void onEvent(Event event) {
    }
}
