/*
 * One callback class with two unrelated jobs, chosen by kind. Kind 0 keeps at most one queue
 * listener alive in the static activeListener: it removes the previous listener before attaching a
 * new one to the firm's queue node, and resets the queue place when there is nothing to follow.
 * Kind 1 reads a live boolean and updates the local database off the main thread.
 */
package unnamed;

import android.content.Context;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.MainActivity;

/**
 * Kind 0: with the queue firm that QueueHelpers.dispatchRequest resolved, follows the courier's
 * place in that firm's dispatch queue (firmalar/<firm>/sira, QueuePositionCallback mode 1). One
 * queue is followed at a time; no firm means no queue place. Kind 1 (phone = a pool package id): a
 * package handed to the courier again that is already on this phone; its live "teslimAlindi" node
 * arrives, and when it says picked up, the local package is marked picked up too.
 */
public final class PhoneFilterTask implements ResultCallback3 {
    public static QueuePositionCallback activeListener;

    public final byte kind;
    public final MainActivity activity;
    public final String phone;

    public PhoneFilterTask(byte kind, MainActivity activity, String phone) {
        this.kind = kind;
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final Object invoke(Object firm) {
        if (kind == 1) {
            // Only an explicit true marks the package; false or a missing value does nothing.
            if (Boolean.TRUE.equals(((JsonNode) firm).getValue(Boolean.class))) {
                Context context = activity.getApplicationContext();
                // The thread captures the application context rather than the activity, and phone
                // here holds the package id.
                new Thread(() -> AppDatabase.autoMigrationSpec.getDatabase(context).getPackageDao().markPickedUp(phone)).start();
            }
            return FontComponentRegistrar.unitFactory;
        }
        QueuePositionCallback previous = activeListener;
        if (previous != null) {
            EventBus.INSTANCE.unregister(previous);
            activeListener = null;
        }
        // The queue place becomes -1, and the status card is redrawn to reflect it.
        if (firm == null || phone.length() == 0) {
            ShiftUtils.queuePosition = -1;
            ShiftUtils.updateStatusCard(activity);
            return FontComponentRegistrar.unitFactory;
        }
        QueuePositionCallback listener = new QueuePositionCallback(activity, phone);
        new DatabaseRef(EmptyLists.EMPTY, null).child("firmalar").child((String) firm).child("sira").addListener(listener);
        activeListener = listener;
        return FontComponentRegistrar.unitFactory;
    }
}
