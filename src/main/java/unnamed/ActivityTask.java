package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnolia.kurye.HavuzActivity;

import java.util.Map;

/**
 * UI step of taking a pool package (runs on the main thread): kind 0 the adisyon is already in
 * the local list, kind 1 the package was taken, kind 2 the take failed (message). Kinds 0 and 2
 * give the card's button back.
 */
public final class ActivityTask implements Runnable {
    public final byte kind;
    public final HavuzActivity activity;
    public final String key;
    public final String message;

    public ActivityTask(HavuzActivity activity, String key, byte kind) {
        this(activity, key, null, kind);
    }

    public ActivityTask(HavuzActivity activity, String key, String message, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.key = key;
        this.message = message;
    }

    @Override
    public final void run() {
        HavuzActivity activity = this.activity;
        activity.pendingIds.remove(this.key);
        switch (this.kind) {
            case 0:
                CacheHelper.showToast(activity, "Bu adisyon zaten paketlerinizde", 1);
                break;
            case 1:
                CacheHelper.showToast(activity, "Paket \u00fczerinize al\u0131nd\u0131", 0);
                return;
            default:
                CacheHelper.showToast(activity, this.message, 1);
                break;
        }
        for (Object item : activity.cardsByKey.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (((String) entry.getKey()).endsWith("|" + this.key)) {
                ViewGroup card = (LinearLayout) entry.getValue();
                for (int i = 0; i < card.getChildCount(); i++) {
                    View child = card.getChildAt(i);
                    if (child instanceof Button && !child.isEnabled() && "\u0130\u015fleniyor...".contentEquals(((Button) child).getText())) {
                        child.setEnabled(true);
                        ((Button) child).setText("\u00dczerime Al");
                    }
                }
            }
        }
    }
}
