/*
 * Handles the success and failure of the extra-income screen's server calls, choosing what to do
 * by kind. On success it stores settings, adds summary cards or reloads the screen. On failure it
 * writes a caption into the content or the given box, or shows a toast. Nothing happens once the
 * activity is finishing.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.kurye.ReklamActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answers of the extra-income screen's calls, by kind: 0 settings read (reklam_ayarlarim), 1 settings
 * saved, 2 history/earnings/payments read (reklam_ozetim) into their cards, 3 no ad could be fetched,
 * 4 conditions approved.
 */
public final class ReklamCallback implements SuccessListener, ErrorCallback {
    public final byte kind;
    public final ReklamActivity activity;
    /**
     * box is null when built through the two-argument constructor. Only failures of kinds 2 and 3
     * use it, so those kinds need the three-argument constructor.
     */
    public final LinearLayout box;

    public ReklamCallback(ReklamActivity activity, byte kind) {
        this(activity, null, kind);
    }

    public ReklamCallback(ReklamActivity activity, LinearLayout box, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.box = box;
    }

    @Override
    public void onSuccess(Object result) {
        ReklamActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        switch (this.kind) {
            case 0: {
                // A reply that is not a Map is treated as empty settings, which are still saved
                // and rendered.
                Map settings = result instanceof Map ? (Map) result : EmptyMap.INSTANCE;
                AppHelpers.saveAdSettings(activity, settings);
                activity.settings = settings;
                activity.render();
                return;
            }
            case 2: {
                Map summary = result instanceof Map ? (Map) result : EmptyMap.INSTANCE;
                // The array position becomes the card kind: izlenenler is 0, aylik is 1 and
                // odemeler is 2.
                String[] keys = {"izlenenler", "aylik", "odemeler"};
                for (int index = 0; index < keys.length; index++) {
                    Object value = summary.get(keys[index]);
                    ArrayList rows = new ArrayList();
                    // A missing or non-list value counts as empty, and entries that are not Maps
                    // are skipped. For example, aylik: [m1, "x"] produces one card of kind 1
                    // holding m1 alone.
                    for (Object row : value instanceof List ? (List) value : EmptyLists.EMPTY) {
                        if (row instanceof Map) {
                            rows.add(row);
                        }
                    }
                    // A section with no usable rows gets no card at all.
                    if (!rows.isEmpty()) {
                        activity.addCard(new AdSummaryPopulator(activity, rows, (byte) index));
                    }
                }
                return;
            }
            case 4:
                CacheHelper.showToast(activity, "Koşullar onaylandı", 0);
                activity.load();
                return;
            // Kinds 1 and 3 land here on success and reload the whole screen.
            default:
                activity.load();
                return;
        }
    }

    @Override
    public void onFailure(Exception error) {
        ReklamActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        switch (this.kind) {
            case 0:
                // The whole content area is replaced, so a failed settings read leaves only the
                // message on screen.
                activity.content.removeAllViews();
                activity.content.addView(activity.createCaption("Ek kazanç bilgileri alınamadı. İnternet bağlantısını kontrol edin."));
                return;
            case 2:
                // Kind 2 appends its message to the box without clearing it, while kind 3 below
                // clears the box first.
                this.box.addView(activity.createCaption("Geçmiş alınamadı."));
                return;
            case 3:
                this.box.removeAllViews();
                this.box.addView(activity.createCaption("Reklam alınamadı. İnternet bağlantısını kontrol edin."));
                return;
            default:
                // Kinds 1 and 4 land here and show a toast with the error's message after the
                // prefix.
                CacheHelper.showToast(activity, "Kaydedilemedi: ".concat(Errors.messageOf(error)), 1);
                return;
        }
    }
}
