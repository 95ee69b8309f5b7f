/*
 * Handles one of several parallel reads that share a results list and a countdown holder. Each
 * answer, or error, adds new child keys to the shared list and counts down. The call that brings
 * the count to zero does two things: it records the list, phone and time in LocationHelper's
 * static fields, and it pushes the location fix under each collected firm.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One of LocationHelper's reads of basvurular/<digits>/<hat>: collects the side firm codes (the
 * child keys) and, once the last of the reads has answered, caches them for five minutes and
 * writes the fix under each side firm.
 */
public final class ApplicationsListener implements EventListener2 {
    public final LinkedHashMap konum;
    public final String sessionKey;
    public final long timestampMillis;
    public final DatabaseRef rootRef;
    public final String digits;
    public final ArrayList results;
    public final Holder remaining;

    public ApplicationsListener(LinkedHashMap konum, String sessionKey, long timestampMillis, DatabaseRef rootRef, String digits, ArrayList results, Holder remaining) {
        this.konum = konum;
        this.sessionKey = sessionKey;
        this.timestampMillis = timestampMillis;
        this.rootRef = rootRef;
        this.digits = digits;
        this.results = results;
        this.remaining = remaining;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        for (Object child : node.getChildren()) {
            String key = ((JsonNode) child).getKey();
            // Keys that another read already gathered are skipped, so a firm listed under several
            // hats is written only once.
            if (key != null && !this.results.contains(key)) {
                this.results.add(key);
            }
        }
        answered();
    }

    /**
     * A failed read still counts down; otherwise the count would never reach zero and nothing
     * would be written.
     */
    @Override
    public final void onEvent(Event event) {
        answered();
    }

    private void answered() {
        this.remaining.count--;
        // Only the call that reaches exactly zero goes on. With three reads, for example, the
        // first two return here.
        if (this.remaining.count != 0) {
            return;
        }
        // The cached list is a copy, and the three fields are assigned together under this lock.
        synchronized (LocationHelper.INSTANCE) {
            LocationHelper.lastSideCouriers = new ArrayList(this.results);
            LocationHelper.lastPhone = this.digits;
            LocationHelper.lastSideQueryMillis = this.timestampMillis;
        }
        for (Object sideId : this.results) {
            LocationHelper.pushLocation(this.konum, this.sessionKey, this.timestampMillis, this.rootRef, this.digits, (String) sideId, "firma", "yanKuryeler");
        }
    }
}
