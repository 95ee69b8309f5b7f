/*
 * getPreviousState reads the stored state and falls back to "bosta" even when null is stored.
 * updateCourierState stores the new state first, then publishes it remotely only when both a firm
 * code and phone digits are known.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The courier's work state (prefs kurye.durum: "bosta" waiting, "dagitim" delivering, "donus"
 * returning), kept locally and published to the firm's courier record
 * <root>/<firm>/kuryeler/<tel>/durum.
 */
public final class CourierStateAccess {

    private CourierStateAccess() {
    }

    public static String getPreviousState(Context context) {
        String state = context.getSharedPreferences("kurye", 0).getString("durum", "bosta");
        return state == null ? "bosta" : state;
    }

    public static void updateCourierState(Context context, String state) {
        SharedPreferences prefs = context.getSharedPreferences("kurye", 0);
        prefs.edit().putString("durum", state).apply();
        String firm = prefs.getString("firmaKodu", null);
        String phone = context.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
        // Only the phone's digits are kept, so "(0555) 12-34" gives "05551234" and formatting
        // never changes the record key.
        StringBuilder digits = new StringBuilder();
        for (char c : (phone == null ? "" : phone).toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        // Without either value, the state stays local only.
        if (firm == null || digits.length() == 0) {
            return;
        }
        new DatabaseRef(EmptyLists.EMPTY, null).child(ListSetup.getRootPath(context)).child(firm)
                .child("kuryeler").child(digits.toString()).child("durum").setValue(state);
    }
}
