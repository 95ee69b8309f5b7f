/*
 * Each firm's answer stores its suggested keys in a shared map and counts down a shared holder;
 * the last answer builds the ordering. Errors count down without adding keys, so a failing firm
 * simply contributes no suggestion.
 */
package unnamed;

import com.ixnolia.kurye.Paket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One firm's courier node (firmalar/<firm>/kuryeler/<tel>) read for "En kısa sıra". Its
 * "onerilenSira" child is the order the firm suggests, as a list of adisyon numbers (or pool ids).
 * When the last firm has answered, the packages are put in the suggested order, firm by firm in
 * the order of firms, with the packages no firm placed after them; without any suggestion the
 * callback gets null.
 */
public final class BatchFetchCallback implements EventListener2 {
    public final LinkedHashMap suggestions;
    public final String firm;
    public final DatabaseRef root;
    public final String phone;
    public final Holder pending;
    public final List firms;
    public final PaketCallback callback;
    public final List packets;

    public BatchFetchCallback(LinkedHashMap suggestions, String firm, DatabaseRef root, String phone, Holder pending, List firms, PaketCallback callback, List packets) {
        this.suggestions = suggestions;
        this.firm = firm;
        this.root = root;
        this.phone = phone;
        this.pending = pending;
        this.firms = firms;
        this.callback = callback;
        this.packets = packets;
    }

    @Override
    public final void onDataChange(JsonNode snapshot) {
        ArrayList keys = new ArrayList();
        for (Object child : snapshot.child("onerilenSira").getChildren()) {
            Object key = ((JsonNode) child).getValue();
            // Null values are dropped, and every other value is compared in its string form.
            if (key != null) {
                keys.add(String.valueOf(key));
            }
        }
        this.suggestions.put(this.firm, keys);
        countDown();
    }

    @Override
    public final void onEvent(Event event) {
        countDown();
    }

    public final void countDown() {
        Holder pending = this.pending;
        pending.count--;
        // Only the answer that brings the count to zero or below builds the result; earlier
        // answers return here.
        if (pending.count > 0) {
            return;
        }
        ArrayList ordered = new ArrayList();
        // Walks the firms in the given list order, not the map's order, so the result follows the
        // firm list even when the answers arrived in a different order.
        for (Object firm : this.firms) {
            List keys = (List) this.suggestions.get(firm);
            if (keys == null) {
                continue;
            }
            for (Object key : keys) {
                for (Object o : this.packets) {
                    Paket paket = (Paket) o;
                    // A package is placed once, at its first matching key, and only under its own
                    // source firm; it matches on either the adisyon number or the pool id.
                    // Example: keys "7" then "3" for firm A put A's package 7 before its package
                    // 3.
                    if (!ordered.contains(paket) && paket.kaynakFirmaKodu.equals(firm) && (key.equals(paket.adisyonNo) || key.equals(paket.havuzId))) {
                        ordered.add(paket);
                    }
                }
            }
        }
        // When no package matched any suggestion, null is passed instead of the unchanged list.
        if (ordered.isEmpty()) {
            this.callback.invoke(null);
            return;
        }
        // Packages that no suggestion placed keep their original relative order at the end.
        for (Object o : this.packets) {
            if (!ordered.contains(o)) {
                ordered.add(o);
            }
        }
        this.callback.invoke(ordered);
    }
}
