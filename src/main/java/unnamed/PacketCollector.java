/*
 * Receives a list of firm codes and starts one package subscription per firm through
 * CourierTaskManager. It passes along the shared seen set, the courier phone, the activity and the
 * database reference.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * The listing-line firms of the courier (ListingLinesCallback) get package subscriptions too:
 * kind 1 their assigned packages, kind 0 their package status updates. The set keeps a firm from
 * being subscribed twice.
 */
public final class PacketCollector implements ResultCallback3 {
    public final LinkedHashSet seen;
    public final String phone;
    public final MainActivity activity;
    public final DatabaseRef ref;
    public final byte kind;

    public PacketCollector(LinkedHashSet seen, String phone, MainActivity activity, DatabaseRef ref, byte kind) {
        this.seen = seen;
        this.phone = phone;
        this.activity = activity;
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object firms) {
        // The argument is cast to a List whose items are cast to String; any other shape fails
        // with a ClassCastException.
        for (Object firm : (List) firms) {
            // Any kind other than 1 takes the status-update branch.
            if (kind == 1) {
                CourierTaskManager.fetchAssignedPackets(seen, phone, activity, ref, (String) firm);
            } else {
                CourierTaskManager.fetchStatusUpdates(seen, phone, activity, ref, (String) firm);
            }
        }
        return FontComponentRegistrar.unitFactory;
    }
}
