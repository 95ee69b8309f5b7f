/*
 * Handles clicks for two settings dialogs, chosen by kind. The sign-out branch wipes local state
 * before starting the login screen. The other branch builds a single-choice list. That list's
 * selection goes to a ClickActionHandler, which is given the same array of stored values.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnolia.kurye.AyarlarActivity;
import com.ixnolia.kurye.GirisActivity;

import java.util.Arrays;

/**
 * Dialog buttons of the settings screen. Kind 0 ("Çıkış Yap" confirmed): signs out, clears the
 * account prefs and opens the login screen as a new task. Kind 1 ("Ekran geçişleri"): lets the
 * user pick the ticker speed (ayarlar.seritHizi, saved by ClickActionHandler 1).
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final AyarlarActivity activity;

    public SettingsDialogListener(AyarlarActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AyarlarActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The offline cache and the three account prefs files are cleared before the login
                // screen starts, so none of the old account's data is left in these stores.
                ShiftUtils.clearOfflineCache();
                activity.getSharedPreferences("oturum", 0).edit().clear().apply();
                activity.getSharedPreferences("kurye", 0).edit().clear().apply();
                activity.getSharedPreferences("hesap_kurye", 0).edit().clear().apply();
                // NEW_TASK together with CLEAR_TASK removes every screen of the old session from
                // the back stack, so Back from the login screen cannot return here.
                activity.startActivity(new Intent(activity, GirisActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return;
            default:
                // The stored values are in the same order as the labels in params.items, so an
                // item's position maps to its stored value.
                String[] values = {"yavas", "hizli", "kapali"};
                String current = activity.getSharedPreferences("ayarlar", 0).getString("seritHizi", "yavas");
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = "Ekran geçişleri";
                params.items = new CharSequence[]{"Yavaş", "Hızlı", "Kapalı"};
                params.itemClickListener = new ClickActionHandler(values, activity, (byte) 1);
                // An unknown stored value gives indexOf -1, which is clamped to 0 so "Yavaş" is
                // checked; e.g. "hizli" checks item 1.
                params.checkedItem = Math.max(0, Arrays.asList(values).indexOf(current));
                params.singleChoice = true;
                // There is no positive button; a pick is applied by the item listener, and "Kapat"
                // only closes the dialog.
                builder.setNegativeButton("Kapat", null);
                builder.show();
                return;
        }
    }
}
