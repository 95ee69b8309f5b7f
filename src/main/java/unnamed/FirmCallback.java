/*
 * Receives the main firm's record and starts that firm's pool on the activity exactly once, naming
 * the pool by firmaAdi or, failing that, by the firm code.
 */
package unnamed;

import com.ixnolia.kurye.HavuzActivity;

/** Kind 4: the main firm's record arrived; its pool is loaded under the firm's name. */
public final class FirmCallback implements ResultCallback3 {
    public final byte kind;
    public final HavuzActivity activity;
    public final String firmaKodu;
    /**
     * Set on the first delivery so later updates of the same record never call loadPool again; it
     * is never reset, so one instance loads at most one pool.
     */
    public boolean loaded;

    public FirmCallback(HavuzActivity activity, String firmaKodu, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.firmaKodu = firmaKodu;
    }

    @Override
    public final Object invoke(Object value) {
        JsonNode firm = (JsonNode) value;
        // The record is observed live; the pool listener is started once.
        if (!this.loaded) {
            this.loaded = true;
            // A missing or non-string firmaAdi gives null here, and the firm code is then used as
            // the name.
            String firmaAdi = (String) firm.child("firmaAdi").getValue(String.class);
            this.activity.loadPool(this.firmaKodu, firmaAdi != null ? firmaAdi : this.firmaKodu);
        }
        return FontComponentRegistrar.unitFactory;
    }
}
