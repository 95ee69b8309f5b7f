/*
 * A static reader of one preference value; nothing here writes it.
 */
package unnamed;

import android.content.Context;

/** The company-device key that pairing stored (prefs "sirket_cihazi", "anahtar"), or null. */
public final class CihazAnahtari {
    private CihazAnahtari() {
    }

    public static String oku(Context context) {
        // Mode 0 is MODE_PRIVATE; null comes back when the key was never written.
        return context.getSharedPreferences("sirket_cihazi", 0).getString("anahtar", null);
    }
}
