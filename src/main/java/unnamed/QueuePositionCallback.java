/*
 * Reacts to data-change snapshots in one of two modes, fixed by which constructor was used. Mode 1
 * ranks the snapshot's children by their "zaman" value and finds this courier's index. It
 * publishes that index to ShiftUtils and compares it with the last index stored in the
 * "sira_durum" preferences, which may switch the courier to "bosta" or show a "Sıra Sizde!"
 * notification, then saves the new index. Mode 0 reads a boolean and, when true, resets it and
 * attaches a CompanyStatusListener to the "durum" child of this courier's name under "firmalar".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class QueuePositionCallback implements EventListener2 {

    // --- Alanlar ---
    public final MainActivity activity;
    public final String courierName;
    /**
     * Selects the onDataChange branch: 1 runs the queue ranking, and any other value runs the
     * company-status branch.
     */
    public final byte mode;

    /*
     * 0. mod: Firma durumu dinleyici
     * 1. mod: Kuryenin sıra durumunu takip eden dinleyici
     */

    // --- 0. Mod: Firma Durumu Dinleyicisi ---
    public QueuePositionCallback(String courierName, MainActivity activity) {
        // Argument order alone picks the mode: String then MainActivity gives mode 0, and the
        // reverse order gives mode 1.
        this.mode = (byte) 0;
        this.courierName = courierName;
        this.activity = activity;
    }

    // --- 1. Mod: Sıra Pozisyonu Dinleyicisi ---
    public QueuePositionCallback(MainActivity activity, String courierName) {
        this.mode = (byte) 1;
        AppState config = AppState.INSTANCE;
        this.courierName = courierName;
        this.activity = activity;
    }

    // --- Dinleyici Metotları ---
    @Override
    public void onDataChange(JsonNode node) {
        byte modeId = this.mode;
        
        if (modeId == 1) {
            // MOD 1 MANTIĞI: Sıra Sıralamasını Hesapla
            JsonNode snapshot = node;

            ArrayList<Pair2> activeQueue = new ArrayList<>();
            Iterator<JsonNode> iterator = snapshot.c().iterator();
            
            while (iterator.hasNext()) {
                JsonNode entry = iterator.next();
                String name = entry.d();
                // Children without a name are skipped, as are those whose "zaman" converts to
                // null, so only timestamped entries take part in the ranking.
                if (name == null) continue;

                Long timestamp = (Long) entry.a("zaman").e(Long.TYPE);
                if (timestamp != null) {
                    activeQueue.add(new Pair2(name, timestamp));
                }
            }
            
            // Sorting is skipped for zero or one entry, since the order cannot change; the
            // ordering itself comes from SortComparator built with byte 7.
            if (activeQueue.size() > 1) {
                Collections.sort(activeQueue, new SortComparator((byte) 7));
            }
            
            String personelAdi = this.courierName;
            // Stays -1 when the courier's name matches no entry, and the checks below treat any
            // negative position as outside the queue.
            int position = -1;
            
            Iterator<Pair2> queueIterator = activeQueue.iterator();
            int index = 0;
            while (queueIterator.hasNext()) {
                // Intrinsics.areEqual compares with null safety, and the position is the
                // zero-based index in sorted order. For example, if this courier is the third
                // entry, the position is 2.
                if (Intrinsics.areEqual(queueIterator.next().first, personelAdi)) {
                    position = index;
                    break;
                }
                index++;
            }

            // Pozisyonu ShiftUtils'e kaydet
            int i = position;

            // Stored in a static field, so every instance and reader shares the latest value,
            // including -1 when the courier is absent.
            ShiftUtils.queuePosition = i;

            ShiftUtils.updateStatusCard(this.activity);

            // Önceki pozisyonu SharedPreferences'tan oku
            SharedPreferences prefs = this.activity.getSharedPreferences("sira_durum", Context.MODE_PRIVATE);
            // The default -99 is negative, so when nothing has been stored yet, any non-negative
            // position counts as newly entering the queue.
            int lastPos = prefs.getInt("sonPozisyon", -99);
            
            // Sıraya girildi mi kontrolü
            if (i >= 0 && lastPos < 0) {
                // Entering means moving from a stored negative position to a non-negative one. For
                // example, stored -1 and now 3 qualifies, but stored 2 and now 1 does not.
                AppState config = AppState.INSTANCE;
                if (!AppState.autoIdleBlocked) {
                    String durum = CourierStateAccess.getPreviousState(this.activity);
                    // Only a previous state of "dagitim" or "donus" leads to the switch to
                    // "bosta". queueSendingInProgress is set before the state update and the
                    // announcement, and the shared task runs only if one is registered.
                    if (SetUtils.setOf(new String[]{"dagitim", "donus"}).contains(durum)) {
                        AppState.queueSendingInProgress = true;
                        CourierStateAccess.updateCourierState(this.activity, "bosta");
                        QueueHelpers.announceBreak(config);
                        SharedTaskHolder sharedTask = CourierTaskManager.sharedInstance;
                        if (sharedTask != null) {
                            sharedTask.invoke();
                        }
                    }
                }
            }
            
            // 1. sıraya gelindiğinde bildirim göster
            if (i == 0 && lastPos != 0 && !ShiftUtils.isPoolWorkerActive(this.activity)) {
                ArrayList entries = NotificationHelper.pendingDeliveries;
                // Reached only on the move to index 0, because a stored 0 blocks it, and only
                // while isPoolWorkerActive is false. The position is saved afterwards whether or
                // not this fires, including -1.
                NotificationHelper.notifyByCategory(this.activity, "Sıra Sizde!", "1. sıraya geçtiniz.", "sira");
            }
            
            // Yeni pozisyonu kaydet
            prefs.edit().putInt("sonPozisyon", i).apply();

        } else {
            // MOD 0 MANTIĞI: Firma Durumu Kontrolü
            Boolean isActive = (Boolean) node.e(boolean.class);
            // A null conversion result counts as false, which leaves the node untouched and
            // attaches no listener.
            boolean firmaAcik = isActive != null ? isActive.booleanValue() : false;
            
            if (firmaAcik) {
                // Handled once, as the manager's other flags: reset before it runs.
                new DatabaseRef(node.path, null).setValue(false);
                // Builds the path "firmalar", then courierName, then "durum", and hands it to a
                // CompanyStatusListener built with the activity and byte 0.
                DatabaseRef ref = new DatabaseRef(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar")), null);
                ref.child(this.courierName)
                        .child("durum")
                        .addSingleListener(new CompanyStatusListener(this.activity, (byte) 0));
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        byte modeId = this.mode;
    }

    private final void handleFirst(Event event) {
    }
    private final void handleSecond(Event event) {
    }
}
