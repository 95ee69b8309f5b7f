/*
 * Handles the results of a company-device activity's remote calls, and the kind byte picks the
 * branch in both onSuccess and onFailure. Success results arrive as Maps that become the
 * activity's durum state and trigger render, while failures mostly show the exception's message in
 * a toast. Kind 0 also detects an unlinked device. The remaining success kind stores a returned
 * key and schedules a delayed task one minute later.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixnolia.kurye.SirketCihaziActivity;

import java.util.Map;

public final class ResultHandler2 implements SuccessListener, ErrorCallback {
    /**
     * Selects the branch. In onSuccess, kinds 0, 1 and 3 have their own cases and any other value
     * takes the default; in onFailure the same holds for 2, 4 and 5.
     */
    public final byte kind;
    public final SirketCihaziActivity activity;

    public ResultHandler2(SirketCihaziActivity sirketCihaziActivity, byte b) {
        this.kind = b;
        this.activity = sirketCihaziActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        byte b = this.kind;
        SirketCihaziActivity sirketCihaziActivity = this.activity;
        switch (b) {
            case 0:
                int i = SirketCihaziActivity.ZERO;
                // A non-Map result or a finishing activity leaves map1 null, so nothing happens.
                Map map1 = (sirketCihaziActivity.isFinishing() || !(obj instanceof Map)) ? null : (Map) obj;
                if (map1 != null) {
                    // An explicit false bagli wipes the stored sirket_cihazi preferences, drops
                    // the cached state and returns to the linking screen; a missing bagli does not
                    // take this path.
                    if (Intrinsics.areEqual(map1.get("bagli"), Boolean.FALSE)) {
                        sirketCihaziActivity.getSharedPreferences("sirket_cihazi", 0).edit().clear().apply();
                        sirketCihaziActivity.webView = null;
                        sirketCihaziActivity.durum = null;
                        Toast.makeText(sirketCihaziActivity, "Bu cihazın bağlantısı kaldırılmış; işletmeden yeni kod isteyin.", 1).show();
                        sirketCihaziActivity.gosterBaglama();
                        break;
                    } else {
                        Map map = sirketCihaziActivity.durum;
                        sirketCihaziActivity.durum = map1;
                        boolean z = false;
                        // z is true only when a previous state exists and both aktif and
                        // sonKullanici are unchanged, for example old and new aktif both true with
                        // the same sonKullanici.
                        if (map != null && Intrinsics.areEqual(map.get("aktif"), map1.get("aktif")) && Intrinsics.areEqual(map.get("sonKullanici"), map1.get("sonKullanici"))) {
                            z = true;
                        }
                        // Skipping render needs both an unchanged state and an existing webView;
                        // otherwise the UI is rebuilt.
                        if (!z || sirketCihaziActivity.webView == null) {
                            sirketCihaziActivity.render();
                            break;
                        }
                    }
                }
                break;
            case 1:
                int i3 = SirketCihaziActivity.ZERO;
                // Unlike kind 0, a non-Map result sets durum to null and still renders.
                sirketCihaziActivity.durum = obj instanceof Map ? (Map) obj : null;
                sirketCihaziActivity.render();
                break;
            case 3:
                int i5 = SirketCihaziActivity.ZERO;
                sirketCihaziActivity.durum = obj instanceof Map ? (Map) obj : null;
                sirketCihaziActivity.render();
                break;
            default:
                int i4 = SirketCihaziActivity.ZERO;
                Map map2 = obj instanceof Map ? (Map) obj : null;
                if (map2 != null) {
                    SharedPreferences.Editor editor = sirketCihaziActivity.getSharedPreferences("sirket_cihazi", 0).edit();
                    Object key = map2.get("anahtar");
                    // A missing anahtar or tur value is passed to putString as null.
                    SharedPreferences.Editor editor1 = editor.putString("anahtar", key != null ? key.toString() : null);
                    Object type = map2.get("tur");
                    editor1.putString("tur", type != null ? type.toString() : null).apply();
                    sirketCihaziActivity.durum = map2;
                    Toast.makeText(sirketCihaziActivity, map2.get("firmaAdi") + " \u2014 " + map2.get("ad") + " bağlandı", 1).show();
                    sirketCihaziActivity.render();
                    Handler handler = sirketCihaziActivity.handler;
                    // Clearing all pending callbacks first means repeated successes do not stack
                    // delayed tasks on this handler before the new 60000 ms post.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new ScheduledTask(sirketCihaziActivity, (byte) 14), 60000L);
                }
                break;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        byte b = this.kind;
        SirketCihaziActivity sirketCihaziActivity = this.activity;
        switch (b) {
            case 2:
                int i = SirketCihaziActivity.ZERO;
                Toast.makeText(sirketCihaziActivity, Errors.messageOf(exc), 1).show();
                // After the message, kind 2 also calls kontrolEt.
                sirketCihaziActivity.kontrolEt();
                return;
            case 4:
                int i2 = SirketCihaziActivity.ZERO;
                Toast.makeText(sirketCihaziActivity, Errors.messageOf(exc), 1).show();
                return;
            case 5:
                int i3 = SirketCihaziActivity.ZERO;
                // The screen is replaced by a retry message only when no state has been loaded
                // yet; with an existing durum the failure is ignored.
                if (sirketCihaziActivity.durum == null) {
                    ViewGroup viewGroup = sirketCihaziActivity.kok;
                    if (viewGroup == null) {
                        // An uninitialized kok ends in the thrown exception, so the throw null
                        // after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("kok");
                        throw null;
                    }
                    viewGroup.removeAllViews();
                    ViewGroup viewGroup2 = sirketCihaziActivity.kok;
                    if (viewGroup2 != null) {
                        // kart() already adds the card (in its scroll view) to kok.
                        ViewGroup group = sirketCihaziActivity.kart();
                        group.addView(sirketCihaziActivity.yazi("Sunucuya ulaşılamadı; yeniden deneniyor…"));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("kok");
                    throw null;
                }
                return;
            default:
                int i4 = SirketCihaziActivity.ZERO;
                Toast.makeText(sirketCihaziActivity, Errors.messageOf(exc), 1).show();
                return;
        }
    }
}
