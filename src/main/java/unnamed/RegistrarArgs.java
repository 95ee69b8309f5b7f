/*
 * Manages the main screen's menu panel as a back-press callback that is enabled only while the
 * panel is open. A second constructor serves the packages screen, where it listens for a layout
 * read and publishes the route start.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.R;

/**
 * The main screen's menu panel (the altMenu panel of activity_main): show() opens it and runs
 * listener (the task list of the menu), or closes it when it is open; back closes it too.
 */
public final class RegistrarArgs extends OnBackPressedCallback implements EventListener2 {
    public final MainActivity activity;
    public Task listener;

    public RegistrarArgs(MainActivity activity) {
        // The callback starts disabled, so back presses keep their normal behaviour until show
        // opens the panel.
        super(false);
        this.activity = activity;
        // With the activity as lifecycle owner, the dispatcher drops the callback when the
        // activity is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(activity, this);
    }

    /**
     * Works as a toggle: a second call on an open panel closes it and does not run listener again.
     */
    public final void show() {
        View panel = activity.findViewById(R.id.altMenu);
        if (panel.getVisibility() == View.VISIBLE) {
            hide();
            return;
        }
        panel.setVisibility(View.VISIBLE);
        // Raises the panel above its siblings so it is drawn on top of the screen.
        panel.bringToFront();
        setEnabled(true);
        Task task = listener;
        if (task != null) {
            task.invoke();
        }
    }

    public final void hide() {
        activity.findViewById(R.id.altMenu).setVisibility(View.GONE);
        // Disabling the callback hands back presses to the activity's default handling again.
        setEnabled(false);
    }

    @Override
    public final void handleOnBackPressed() {
        hide();
    }

    // Kind 6 (packages screen): the firm's package layout (firmalar/<firm>/paketDuzeni) was read
    // before the route start is published.
    public PaketlerimActivity paketlerimActivity;
    public String firm;
    public String phone;
    public String courierName;

    public RegistrarArgs(PaketlerimActivity activity, String firm, String phone, String courierName, DatabaseRef root, String layoutFirm, byte kind) {
        super(false);
        this.activity = null;
        this.paketlerimActivity = activity;
        this.firm = firm;
        this.phone = phone;
        this.courierName = courierName;
    }

    @Override
    public final void onDataChange(JsonNode snapshot) {
        // The snapshot itself goes unused; this only marks the point where the read has finished.
        this.paketlerimActivity.publishRouteStart(this.firm, this.phone, this.courierName);
    }

    @Override
    public final void onEvent(Event event) {
        // A failed read also publishes the route start, so publishing never depends on the layout
        // read succeeding.
        this.paketlerimActivity.publishRouteStart(this.firm, this.phone, this.courierName);
    }
}
