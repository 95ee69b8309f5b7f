package unnamed;

import android.content.Context;

/**
 * Kind 1: puts the courier into the dispatch queue of the firm that QueueHelpers.dispatchRequest
 * resolved: firmalar/<firm>/sira/<tel> = {zaman}, ordered by zaman (QueuePositionCallback).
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
        if (firm == null || phone.length() == 0) {
            return FontComponentRegistrar.unitFactory;
        }
        QueueHelpers.cancelPendingCall();
        new DatabaseRef(EmptyLists.EMPTY, null).child("firmalar").child((String) firm).child("sira").child(phone)
                .setValue(ListUtils2.mapOf(new Pair2("zaman", System.currentTimeMillis())));
        AppState.queued = true;
        QueueHelpers.announceBreak(AppState.INSTANCE);
        return FontComponentRegistrar.unitFactory;
    }
}
