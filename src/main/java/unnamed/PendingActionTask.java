/*
 * Resumes an action once an async result arrives, with the branch chosen by kind. Kind 0 checks a
 * firm's pending join requests, kind 1 saves a notification entry with a limit of 10, and any
 * other value (2 from the MainActivity constructor) sends the mesai_baslatma_kontrolu call. The
 * host activity and the untyped slots first, second and third are set at construction and cast per
 * kind in invoke, so callers must pass the types that kind expects. invoke always returns the
 * shared unit value.
 */
package unnamed;

import android.location.Location;
import android.widget.TextView;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PendingActionTask implements ResultCallback3 {

    public final byte kind;

    public final BaseActivity host;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order matters: third comes before first and second.
     */
    public PendingActionTask(BaseActivity baseActivity, Object third, Object first, Object second, byte kind) {
        this.kind = kind;
        this.host = baseActivity;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind 2 task: location and map become the request's coordinates and record, and f is
     * sent as the f field.
     */
    public PendingActionTask(MainActivity mainActivity, Location location, Map map, String f) {
        this.kind = (byte) 2;
        AppState appState = AppState.INSTANCE;
        this.host = mainActivity;
        this.first = location;
        this.second = map;
        this.third = f;
    }

    /**
     * it is the async result: a list of row maps for kind 0, a JsonNode for kind 1, and a String
     * province value il for the default branch.
     */
    @Override
    public Object invoke(Object it) {
        Object unit = FontComponentRegistrar.unitFactory;
        switch (this.kind) {
            case 0:
                FirmalarimActivity firmalarimActivity = (FirmalarimActivity) this.host;
                String firmName = (String) this.third;
                String firmId = (String) this.first;
                JsonNode jsonNode = (JsonNode) this.second;
                List<Map<String, Object>> rows = (List) it;
                int flags = FirmalarimActivity.flags;
                // Finds the first row whose code equals firmId; match stays null when no row
                // matches.
                Iterator<Map<String, Object>> iterator = rows.iterator();
                Object match;
                while (true) {
                    if (iterator.hasNext()) {
                        match = iterator.next();
                        if (FirmalarimActivity.codeOf((Map) match).equals(firmId)) {
                            break;
                        }
                    } else {
                        match = null;
                        break;
                    }
                }
                Map<String, Object> existing = (Map) match;
                // A request for this firm is already waiting: offer to resend or delete it
                if (existing != null) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(firmalarimActivity);
                    AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
                    alertParams.title = "Talep bekliyor";
                    alertParams.message = firmName + " için gönderdiğiniz katılım talebi onay bekliyor. Firmaya ulaşmadıysa yeniden gönderebilir ya da talebi silebilirsiniz.";
                    alertDialogBuilder.setPositiveButton("Tekrar gönder", new DialogClickHandler2(jsonNode, firmalarimActivity, firmId, firmName, rows, existing));
                    alertDialogBuilder.setNegativeButton("Talebi sil", new FirmalarimDialogClickListener(firmalarimActivity, existing, (byte) 1));
                    alertDialogBuilder.setNeutralButton("Vazgeç", null);
                    alertDialogBuilder.show();
                } else {
                    // With no pending request, the firm and rows go straight to
                    // chooseHatAndRegister.
                    firmalarimActivity.chooseHatAndRegister(firmId, firmName, jsonNode, rows);
                }
                return unit;
            case 1:
                IlanlarActivity ilanlarActivity = (IlanlarActivity) this.host;
                DatabaseRef databaseRef = (DatabaseRef) this.third;
                Map<String, Object> payload = (Map) this.first;
                TextView textView = (TextView) this.second;
                JsonNode allToken = (JsonNode) it;
                int ilanlarFlags = IlanlarActivity.flags;
                ArrayList arrayList = NotificationHelper.pendingDeliveries;
                // Saves only while fewer than 10 entries are stored; at 10 or more the user gets a
                // long toast instead.
                if (NotificationHelper.readList(allToken).size() < 10) {
                    ResultDispatcher resultDispatcher = new ResultDispatcher(ilanlarActivity, textView, (byte) 6);
                    // An empty node, or one lacking kaydetmeZamani, is treated as a list, so the
                    // payload is simply pushed under a new key.
                    if (!allToken.exists() || !allToken.hasChild("kaydetmeZamani")) {
                        databaseRef.push().setValue((Serializable) payload).addOnCompleteListener(new ResultCallback4(resultDispatcher, (byte) 1));
                    } else {
                        // The stored entry and the new one are written under two fresh keys
                        List list = databaseRef.push().path;
                        // The last path segment of a pushed reference is its generated key; "eski"
                        // and "yeni" are used only if that path is empty.
                        String oldKey = (String) (list.isEmpty() ? null : list.get(list.size() - 1));
                        if (oldKey == null) {
                            oldKey = "eski";
                        }
                        Pair2 pair = new Pair2(oldKey, allToken.value);
                        List list2 = databaseRef.push().path;
                        String newKey = (String) (list2.isEmpty() ? null : list2.get(list2.size() - 1));
                        if (newKey == null) {
                            newKey = "yeni";
                        }
                        // setValue on databaseRef itself replaces its whole content with the
                        // two-entry map, putting the old value under oldKey beside the new
                        // payload.
                        databaseRef.setValue(ListUtils2.mapOf(pair, new Pair2(newKey, payload))).addOnCompleteListener(new ResultCallback4(resultDispatcher, (byte) 0));
                    }
                } else {
                    CacheHelper.showToast(ilanlarActivity, "En fazla 10 bildirim kaydedebilirsiniz. Önce birini silin.", 1);
                }
                return unit;
            default:
                AppState appState = AppState.INSTANCE;
                MainActivity mainActivity = (MainActivity) this.host;
                Location lc = (Location) this.first;
                Map<String, Object> kayit = (Map) this.second;
                String f = (String) this.third;
                String il = (String) it;
                JSONObject body;
                try {
                    // A missing location or yer is sent as JSON null rather than omitted, so every
                    // key is present in the body.
                    JSONObject json = new JSONObject().put("f", f);
                    Object yer = kayit != null ? kayit.get("yer") : null;
                    body = json.put("yer", yer != null ? yer.toString() : JSONObject.NULL).put("lat", lc != null ? Double.valueOf(lc.getLatitude()) : JSONObject.NULL).put("lng", lc != null ? Double.valueOf(lc.getLongitude()) : JSONObject.NULL).put("dogruluk", lc != null ? Double.valueOf(lc.getAccuracy()) : JSONObject.NULL).put("il", il == null ? JSONObject.NULL : il);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                // The response goes to LocationCallback with the same activity, record and
                // location.
                ApiClient.call("mesai_baslatma_kontrolu", body).addOnCompleteListener(new LocationCallback(mainActivity, kayit, lc));
                return unit;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
