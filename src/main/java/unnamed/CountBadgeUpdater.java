/*
 * Runs once per call and adds at most one button. It returns early when the activity is finishing,
 * when a view tagged "reklamDugme" is already in the container, or when packages are held and
 * yogunKapat is on, which is its default.
 */
package unnamed;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.ReklamActivity;

/**
 * The extra-income button ("reklamDugme") of the main screen, added when the extra-income feature
 * is on (prefs "reklam"); with "yogunKapat" it stays away while the courier has packages. It shows
 * today's earnings ("bugun") and opens ReklamActivity.
 */
public final class CountBadgeUpdater implements Runnable {
    public final MainActivity activity;
    public final int packageCount;
    public final LinearLayout container;

    public CountBadgeUpdater(MainActivity activity, int packageCount, LinearLayout container) {
        this.activity = activity;
        this.packageCount = packageCount;
        this.container = container;
    }

    @Override
    public final void run() {
        // The tag check keeps repeated runs from stacking duplicate buttons.
        if (activity.isFinishing() || container.findViewWithTag("reklamDugme") != null) {
            return;
        }
        android.content.SharedPreferences prefs = activity.getSharedPreferences("reklam", 0);
        if (packageCount > 0 && prefs.getBoolean("yogunKapat", true)) {
            return;
        }
        String today = prefs.getString("bugun", "0");
        Button button = new Button(activity);
        button.setTag("reklamDugme");
        button.setAllCaps(false);
        // For example, bugun "12,50" appends " · bugün 12,50 ₺" to the label, while "0" or a
        // missing value leaves the label alone.
        button.setText("\ud83d\udcb0 Ek kazanç" + ("0".equals(today) || today == null ? "" : " · bugün " + today + " ₺"));
        button.setOnClickListener(view -> activity.startActivity(new Intent(activity, ReklamActivity.class)));
        container.addView(button);
    }
}
