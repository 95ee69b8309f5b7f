/*
 * Handles one record read and branches on kind. Every branch first returns if the main activity is
 * finishing or destroyed, so nothing touches a dead screen. The constructor that takes the
 * preferences fixes kind 1, and it is the only constructor that supplies the preferences the kind
 * 1 branch writes.
 */
package unnamed;

import android.content.SharedPreferences;

import com.ixnolia.kurye.MainActivity;

/**
 * Firm records read for the main screen. Kind 0 (the manager's "zorlaCikar": take the courier out
 * of the queue): unless the firm is passive, the courier leaves the dispatch queue. Kind 1: the
 * firm code was not found under firmalar; found under araciKurumlar it is an intermediary firm
 * (kept as kurye.anaFirmaTuru "araciKurum", its own pool), else the firm no longer exists.
 */
public final class CompanyStatusListener implements EventListener2 {
    public final MainActivity activity;
    public final SharedPreferences prefs;
    public final byte kind;

    public CompanyStatusListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.prefs = null;
        this.kind = kind;
    }

    public CompanyStatusListener(MainActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
        this.kind = 1;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            // Only the exact text "pasif" keeps the courier queued; any other text removes them.
            if ("pasif".equals(node.asText())) {
                return;
            }
            // The local flag is cleared first, then the phone's status is sent; an IO failure
            // there is rethrown unchecked.
            AppState.queued = false;
            try {
                QueueHelpers.sendPhoneStatus(activity);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            CacheHelper.showToast(activity, "İşyeri sahibi sizi sıradan çıkardı", 1);
            return;
        }
        if (node.exists()) {
            String firm = prefs.getString("firmaKodu", null);
            // The firm's own code becomes the pool code, so an intermediary firm draws from its
            // own pool; a missing firmaKodu stores null.
            prefs.edit().putString("anaFirmaTuru", "araciKurum").putString("havuzKodu", firm).apply();
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = "Firma bulunamadı";
        params.message = "Bağlı olduğunuz firma bulunamadı. Lütfen işyeri sahibiyle iletişime geçin.";
        builder.setPositiveButton("Tamam", null);
        activity.activeDialog = builder.show();
    }

    @Override
    public final void onEvent(Event event) {
    }
}
