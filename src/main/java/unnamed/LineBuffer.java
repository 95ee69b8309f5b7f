/*
 * Holds loosely typed slots that one constructor fills with an activity, an index, a string, a
 * database reference and preferences, while the other fills only a 256-float array. In the
 * listener role, a read failure shows a toast. A snapshot drives one batched update, followed by
 * success and failure callbacks.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Used either as a batching buffer for line segments drawn on a canvas, or as a
 * listener that removes a courier's application entries once its snapshot arrives.
 */
public final class LineBuffer implements EventListener2 {
    public final Object source;
    public int index;
    /**
     * Used as the key under firmalar or araciKurumlar whose kuryeler entry for this phone is
     * cleared.
     */
    public Object extra;
    public Object target;
    public Object settings;

    public LineBuffer(FirmalarimActivity activity, int i, String str, DatabaseRef databaseRef, SharedPreferences sharedPreferences) {
        this.source = activity;
        this.index = i;
        this.extra = str;
        this.target = databaseRef;
        this.settings = sharedPreferences;
    }

    @Override
    public void onEvent(Event event) {
        CacheHelper.showToast((FirmalarimActivity) this.source, "Kay\u0131t okunamad\u0131: ".concat(event.message), 1);
    }

    @Override
    public void onDataChange(JsonNode snapshot) {
        FirmalarimActivity firmalarimActivity = (FirmalarimActivity) this.source;
        int i = this.index;
        // The type stored at slot i decides under which parent tree the phone's courier entry
        // lives.
        String str = (String) snapshot.child(FirmalarimActivity.typeKey(i)).getValue(String.class);
        // Starts the batch with the four per-slot keys under basvurular/<phoneDigits>, each mapped
        // to null.
        Map updates = ListUtils2.mapOf(new Pair2[] {
                new Pair2("basvurular/" + firmalarimActivity.phoneDigits + '/' + FirmalarimActivity.codeKey(i), null),
                new Pair2("basvurular/" + firmalarimActivity.phoneDigits + '/' + FirmalarimActivity.firmaNameKey(i), null),
                new Pair2("basvurular/" + firmalarimActivity.phoneDigits + '/' + FirmalarimActivity.typeKey(i), null),
                new Pair2("basvurular/" + firmalarimActivity.phoneDigits + '/' + FirmalarimActivity.sideFirmsKey(i), null)});
        if (Intrinsics.areEqual(str, "araciKurum")) {
            updates.put("araciKurumlar/" + ((String) this.extra) + "/kuryeler/" + firmalarimActivity.phoneDigits, null);
        } else {
            updates.put("firmalar/" + ((String) this.extra) + "/kuryeler/" + firmalarimActivity.phoneDigits, null);
            updates.put("firmalar/" + ((String) this.extra) + "/sira/" + firmalarimActivity.phoneDigits, null);
        }
        // Each child key under the slot's side-firms node adds one more null entry under that
        // firm's yanKuryeler; a child with a null key is skipped.
        ArrayList children = snapshot.child(FirmalarimActivity.sideFirmsKey(i)).getChildren();
        int size = children.size();
        for (int k = 0; k < size; k++) {
            String str2 = ((JsonNode) children.get(k)).getKey();
            if (str2 != null) {
                updates.put("firmalar/" + str2 + "/yanKuryeler/" + firmalarimActivity.phoneDigits, null);
            }
        }
        // All paths go in one updateChildren call. The success handler gets the slot index and the
        // preferences, and failures are reported to the activity.
        Task2 task = ((DatabaseRef) this.target).updateChildren(updates);
        task.addOnSuccessListener(MainExecutor.INSTANCE, new ViewHolderRef(new ApplicationRemovedHandler(i, firmalarimActivity, (SharedPreferences) this.settings), (byte) 15));
        task.addOnFailureListener(new FirmalarimCallback(firmalarimActivity, (byte) 24));
    }

    public LineBuffer() {
        this.source = new float[256];
    }
}
