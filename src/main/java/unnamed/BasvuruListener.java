/*
 * Reads a list of firm codes and copies one map of updates to this phone's entry under each firm.
 * updateChildren changes only the given fields, and read errors are ignored.
 */
package unnamed;

import java.util.Map;

/**
 * Shift status of the courier (mesaideMi, mesaiDurumZamani, history fields) copied to each firm of
 * one application list (yanFirmalar, hat2YanFirmalar, hat3YanFirmalar): kind 3 writes it under
 * firmalar/<firm>/yanKuryeler/<tel>.
 */
public final class BasvuruListener implements EventListener2 {
    public final String place;
    public final DatabaseRef ref;
    public final String phone;
    public final Map updates;
    public final byte kind;

    public BasvuruListener(String place, DatabaseRef ref, String phone, Map updates, byte kind) {
        this.place = place;
        this.ref = ref;
        this.phone = phone;
        this.updates = updates;
        this.kind = kind;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        for (Object child : node.getChildren()) {
            String firm = ((JsonNode) child).getKey();
            // Children without a key are skipped. Each remaining key is taken as a firm code, and
            // the child's value is never read.
            if (firm != null) {
                ref.child("firmalar").child(firm).child("yanKuryeler").child(phone).updateChildren(updates);
            }
        }
    }

    @Override
    public final void onEvent(Event event) {
    }
}
