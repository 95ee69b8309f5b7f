/*
 * Turns a server reply listing shift offers into one main-screen banner per offer through
 * BannerManager. The kind is stored but never read in onSuccess.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

import java.util.List;
import java.util.Map;

/**
 * Kind 1: reply of "kurye_mesai_teklifleri" (the firms' pending shift offers, {"": id, firmaAdi,
 * ozet}): each offer becomes a ticker line on the main screen, "firma: özet", whose tap opens the
 * shift screen, where the offers are answered (ActionHandler 3).
 */
public final class CameraFactoryProvider implements SuccessListener {
    public final byte kind;

    public CameraFactoryProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        MainActivity activity = BannerManager.mainActivity;
        // Nothing is shown when the reply is not a list or the main screen is missing or closing,
        // so a late reply never reaches a finished activity.
        if (!(result instanceof List) || activity == null || activity.isFinishing()) {
            return;
        }
        for (Object item : (List) result) {
            if (item instanceof Map) {
                Map offer = (Map) item;
                // The key is "mesai" plus the offer id (id 42 gives "mesai42"), so each offer has
                // its own key; entries that are not maps were skipped above.
                BannerManager.showBanner("mesai" + offer.get(""), offer.get("firmaAdi") + ": " + offer.get("ozet"), new ActionHandler((byte) 3), 4);
            }
        }
    }
}
