/*
 * For each child key of the snapshot, taken as a firm code, null is written at the konum entry of
 * this courier under that firm's yanKuryeler. Every snapshot repeats the writes for all listed
 * firms.
 */
package unnamed;

/**
 * At the end of a shift (kind 23): the courier's side firms (basvurular/<tel>/yanFirmalar) get
 * their copy of the courier's position removed, as the main firm's is.
 */
public final class SideCompanyCleanup implements EventListener2 {
    public final DatabaseRef ref;
    public final String phone;
    public final byte kind;

    public SideCompanyCleanup(DatabaseRef ref, String phone, byte kind) {
        this.ref = ref;
        this.phone = phone;
        this.kind = kind;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        for (Object child : node.getChildren()) {
            String firm = ((JsonNode) child).getKey();
            // Null keys are skipped, so only real firm codes form a path.
            if (firm != null) {
                ref.child("firmalar").child(firm).child("yanKuryeler").child(phone).child("konum").setValue(null);
            }
        }
    }

    @Override
    public final void onEvent(Event event) {
    }
}
