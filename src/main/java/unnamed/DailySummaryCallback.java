/*
 * Counts children whose "zaman" is at or after startOfDay, skipping those without a Long value. It
 * posts a ticker message only when the count is positive and the screen is open. Read errors are
 * ignored.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

/**
 * The courier's package summaries of the firm (paketOzet, kuryeTel = phone), read after a shift:
 * the packages of today (zaman from the start of the day) are told on the ticker.
 */
public final class DailySummaryCallback implements EventListener2 {
    public final long startOfDay;
    public final MainActivity activity;

    public DailySummaryCallback(long startOfDay, MainActivity activity) {
        this.startOfDay = startOfDay;
        this.activity = activity;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        int count = 0;
        for (Object child : node.getChildren()) {
            Long time = (Long) ((JsonNode) child).child("zaman").getValue(Long.class);
            // For example, startOfDay 1000 with times 999, 1000 and 1500 counts 2.
            if (time != null && time >= startOfDay) {
                count++;
            }
        }
        if (count > 0 && !activity.isFinishing()) {
            BannerManager.showMessage("Günlük özet", "Bugün " + count + " paket", null, null, 0);
        }
    }

    @Override
    public final void onEvent(Event event) {
    }
}
