/*
 * Each snapshot's children are side-firm codes, and new codes are handed to HavuzActivity.loadPool
 * together with a display name. The loaded set lives as long as this observer, so later snapshots
 * load only firms not seen before. A firm removed from the list is not unloaded here.
 */
package unnamed;

import com.ixnolia.kurye.HavuzActivity;

import java.util.LinkedHashSet;

/**
 * Live listener of the courier's side firms (basvurular/<phone>/yanFirmalar): the pool of each
 * side firm (other than the main firm) is loaded once, under the name stored for it.
 */
public final class SideFirmsObserver implements EventListener2 {
    public final HavuzActivity activity;
    public final String firmaKodu;
    public final LinkedHashSet loaded = new LinkedHashSet();

    public SideFirmsObserver(HavuzActivity activity, String firmaKodu) {
        this.activity = activity;
        this.firmaKodu = firmaKodu;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        for (Object item : node.getChildren()) {
            JsonNode side = (JsonNode) item;
            String code = side.getKey();
            // Null keys and the main firm code are skipped; add both tests and records a code in
            // one step, so each firm is loaded once.
            if (code == null || code.equals(this.firmaKodu) || !this.loaded.add(code)) {
                continue;
            }
            Object value = side.getValue();
            // The stored entry is either the name itself as a string or an object with a firmaAdi
            // child; when neither gives a name the code is shown, e.g. {x: 1} under "F12" loads as
            // "F12".
            String name = value instanceof String ? (String) value : (String) side.child("firmaAdi").getValue(String.class);
            this.activity.loadPool(code, name != null ? name : code);
        }
    }

    @Override
    public final void onEvent(Event event) {
    }
}
