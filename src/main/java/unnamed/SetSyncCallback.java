/*
 * Each snapshot of a side-firm list is walked key by key, and every key is taken as a firm code.
 * For kind 0 the firm is handed to CourierTaskManager.fetchCancelledPackets, and the shared set
 * goes with it. For kind 1, two ShiftEventListener watchers are attached under that firm's entry
 * for this courier. The two constructors differ only in argument order, and that order is what
 * sets kind. The set belongs to the caller and lasts across snapshots.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

import java.util.LinkedHashSet;

/**
 * Live side-firm lists of the courier's application (basvurular/<tel>/yanFirmalar...). Kind 0:
 * each side firm's cancelled packages are followed. Kind 1: each side firm's calls and messages to
 * the courier (firmalar/<firm>/yanKuryeler/<tel>/cagri/aktif and mesaj) are followed. The set keeps
 * a firm from being handled twice.
 */
public final class SetSyncCallback implements EventListener2 {
    public final LinkedHashSet seen;
    public final String phone;
    public final MainActivity activity;
    public final DatabaseRef ref;
    public final byte kind;

    public SetSyncCallback(LinkedHashSet seen, String phone, MainActivity activity, DatabaseRef ref) {
        this.kind = 0;
        this.seen = seen;
        this.phone = phone;
        this.activity = activity;
        this.ref = ref;
    }

    public SetSyncCallback(LinkedHashSet seen, DatabaseRef ref, String phone, MainActivity activity) {
        this.kind = 1;
        this.seen = seen;
        this.phone = phone;
        this.activity = activity;
        this.ref = ref;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        // Snapshots that arrive while the activity is finishing or destroyed are ignored, so no
        // listeners are attached for a closing screen.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        for (Object child : node.getChildren()) {
            String firm = ((JsonNode) child).getKey();
            if (firm == null) {
                continue;
            }
            if (kind == 0) {
                CourierTaskManager.fetchCancelledPackets(seen, phone, activity, ref, firm);
            } else if (seen.add(firm)) {
                DatabaseRef courier = ref.child("firmalar").child(firm).child("yanKuryeler").child(phone);
                // Both listeners get the courier node itself, not the child they watch; kind 5 is
                // used for the active call and kind 6 for messages.
                courier.child("cagri").child("aktif").addListener(new ShiftEventListener(activity, courier, (byte) 5));
                courier.child("mesaj").addListener(new ShiftEventListener(activity, courier, (byte) 6));
            }
        }
    }

    @Override
    public final void onEvent(Event event) {
    }
}
