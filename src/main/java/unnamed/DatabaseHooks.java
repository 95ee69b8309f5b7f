/*
 * A one-shot read of the phone's basvurular record drives the swap. onDataChange builds an update
 * map from the snapshot, keeps what it needs about the old main firm in afterSwap, and sends the
 * update; onSuccess then runs afterSwap. Read errors show a toast with the event's message, and
 * write failures go to FirmalarimCallback kind 16.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Kind 3: makes the given hat the active main firm (hat 1) by swapping the two hats' fields in the
 * phone's basvurular record in one update; then the old main firm's location entries are cleared
 * (ResultCallback5 kind 0) and the list reloads.
 */
public final class DatabaseHooks implements EventListener2, SuccessListener {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final int hat;
    public final DatabaseRef root;
    /**
     * Set in onDataChange before the write is sent, so onSuccess always finds it.
     */
    public ResultCallback5 afterSwap;

    public DatabaseHooks(FirmalarimActivity activity, int hat, DatabaseRef root, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.hat = hat;
        this.root = root;
    }

    @Override
    public final void onDataChange(JsonNode snapshot) {
        FirmalarimActivity activity = this.activity;
        int hat = this.hat;
        String base = "basvurular/" + activity.phoneDigits + "/";
        String[] mainKeys = {FirmalarimActivity.codeKey(1), FirmalarimActivity.firmaNameKey(1), FirmalarimActivity.typeKey(1), FirmalarimActivity.sideFirmsKey(1)};
        String[] hatKeys = {FirmalarimActivity.codeKey(hat), FirmalarimActivity.firmaNameKey(hat), FirmalarimActivity.typeKey(hat), FirmalarimActivity.sideFirmsKey(hat)};
        LinkedHashMap updates = new LinkedHashMap();
        // Each of the four fields is written crosswise. With hat 2, for example, hat 1's code
        // takes hat 2's old code and hat 2's code takes hat 1's, all in one update map.
        for (int i = 0; i < mainKeys.length; i++) {
            updates.put(base + mainKeys[i], snapshot.child(hatKeys[i]).getValue());
            updates.put(base + hatKeys[i], snapshot.child(mainKeys[i]).getValue());
        }
        // The old main firm's details are taken from the snapshot before the write, because after
        // the swap they live under the other hat.
        String oldCode = (String) snapshot.child(mainKeys[0]).getValue(String.class);
        String oldType = (String) snapshot.child(mainKeys[2]).getValue(String.class);
        ArrayList oldSideFirms = new ArrayList();
        for (Object child : snapshot.child(mainKeys[3]).getChildren()) {
            String key = ((JsonNode) child).getKey();
            if (key != null) {
                oldSideFirms.add(key);
            }
        }
        String newCode = (String) snapshot.child(hatKeys[0]).getValue(String.class);
        // The local firm code changes as soon as the write is sent, before the server confirms it;
        // a missing code keeps the old one.
        if (newCode != null) {
            activity.getSharedPreferences("kurye", 0).edit().putString("firmaKodu", newCode).apply();
        }
        this.afterSwap = new ResultCallback5(oldCode, oldType, this.root, activity, oldSideFirms, (byte) 0);
        Task2 task = this.root.updateChildren(updates);
        task.addOnSuccessListener(MainExecutor.INSTANCE, this);
        task.addOnFailureListener(new FirmalarimCallback(activity, (byte) 16));
    }

    @Override
    public final void onSuccess(Object result) {
        this.afterSwap.invoke(result);
    }

    @Override
    public final void onEvent(Event event) {
        CacheHelper.showToast(this.activity, "Kayıt okunamadı: " + event.message, 1);
    }
}
