package unnamed;

import android.content.SharedPreferences;

/**
 * Tree listeners of the main screen. Kind 22: a manager's one-shot flag (zorlaMerkezde,
 * zorlaMola): when it turns true it is reset and the task runs. Kind 25: the firm's main firm
 * (firmalar/<firm>/anaFirmaKodu) is kept as the pool code kurye.havuzKodu (the firm itself when
 * it has none).
 */
public final class MapAnimationController implements EventListener2 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public MapAnimationController(Task task, DatabaseRef flag, byte kind) {
        this.kind = kind;
        this.first = task;
        this.second = flag;
    }

    /**
     * Kind 19 (login): the courier's application record found by uid; the first one completes the
     * session (UiTask 1). The "\0google" phone (Google or e-mail sign-in) is the record's key.
     * Without a match by uid, a real phone is looked up directly (basvurular/<phone>).
     */
    public MapAnimationController(com.ixnolia.kurye.GirisActivity activity, String phone, byte kind) {
        this.kind = kind;
        this.first = activity;
        this.second = phone;
    }

    public MapAnimationController(String firm, SharedPreferences prefs, byte kind) {
        this.kind = kind;
        this.first = firm;
        this.second = prefs;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        if (kind == 19) {
            com.ixnolia.kurye.GirisActivity activity = (com.ixnolia.kurye.GirisActivity) first;
            String phone = (String) second;
            java.util.ArrayList records = node.getChildren();
            if (!records.isEmpty()) {
                JsonNode record = (JsonNode) records.get(0);
                new UiTask(record, activity, "\u0000google".equals(phone) ? record.getKey() : phone).invoke();
                return;
            }
            LoginFallbackCallback fallback = new LoginFallbackCallback(activity, phone, new LoginAction(activity, (byte) 0), (byte) 0);
            if ("\u0000google".equals(phone)) {
                fallback.accept(null);
                return;
            }
            java.util.ArrayList path = CollectionUtils.plus(CharCaseKt.pathSegments("basvurular"), CharCaseKt.pathSegments(phone));
            new DatabaseRef(path, null).get(new DualCallbackDispatcher(fallback, new LoginFallbackCallback(activity, phone, new LoginAction(activity, (byte) 0), (byte) 1), (byte) 0));
            return;
        }
        if (kind == 22) {
            if (Boolean.TRUE.equals(node.getValue(Boolean.class))) {
                ((DatabaseRef) second).setValue(false);
                ((Task) first).invoke();
            }
            return;
        }
        String main = node.asText();
        ((SharedPreferences) second).edit().putString("havuzKodu", main != null && main.length() > 0 ? main : (String) first).apply();
    }

    @Override
    public final void onEvent(Event event) {
        if (kind == 19) {
            new LoginFallbackCallback((com.ixnolia.kurye.GirisActivity) first, (String) second, new LoginAction((com.ixnolia.kurye.GirisActivity) first, (byte) 0), (byte) 1).accept(event);
        }
    }
}
