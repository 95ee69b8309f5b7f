/*
 * One callback class with two unrelated jobs, chosen by kind: kind 0 stores a proof setting and
 * kind 1 puts the courier in a queue. Both paths return the shared unit value.
 */
package unnamed;

import android.content.Context;

/**
 * Kind 1: puts the courier into the dispatch queue of the firm that QueueHelpers.dispatchRequest
 * resolved: firmalar/<firm>/sira/<tel> = {zaman}, ordered by zaman (QueuePositionCallback).
 * Kind 0 (CourierSyncManager, the firm's teslimKaniti node; phone holds the firm code): the proof
 * a delivery needs ("fotograf", "fotografVeyaImza" or none) is kept in prefs "teslim_kaniti", as
 * TrackingCallback 2 keeps it.
 */
public final class DeliveryProofCallback implements ResultCallback3 {
    public final Context context;
    public final String phone;
    public final byte kind;

    public DeliveryProofCallback(Context context, String phone, byte kind) {
        this.context = context;
        this.phone = phone;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object firm) {
        if (kind == 0) {
            Object proof = firm instanceof JsonNode ? ((JsonNode) firm).getValue() : null;
            // Any other value, including a missing node, is stored as an empty string, which
            // DeliveryConfirmListener treats as no proof required.
            String proofType = "fotograf".equals(proof) || "fotografVeyaImza".equals(proof) ? (String) proof : "";
            context.getSharedPreferences("teslim_kaniti", 0).edit().putString("".concat(phone), proofType).apply();
            return FontComponentRegistrar.unitFactory;
        }
        // With no firm resolved or an empty phone, nothing is written and the queued flag is left
        // alone.
        if (firm == null || phone.length() == 0) {
            return FontComponentRegistrar.unitFactory;
        }
        QueueHelpers.cancelPendingCall();
        new DatabaseRef(EmptyLists.EMPTY, null).child("firmalar").child((String) firm).child("sira").child(phone)
                .setValue(ListUtils2.mapOf(new Pair2("zaman", System.currentTimeMillis())));
        // Set right after the write is issued, without waiting for it to complete.
        AppState.queued = true;
        QueueHelpers.announceBreak(AppState.INSTANCE);
        return FontComponentRegistrar.unitFactory;
    }
}
