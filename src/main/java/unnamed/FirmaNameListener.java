/*
 * Appends one indented line with a side firm's name to a layout when the name arrives, skipping
 * the update if the activity is closing.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.FirmalarimActivity;

/** Kind 5: adds a side firm's name (firmalar/<id>/firmaAdi, else the id) under its main firm. */
public final class FirmaNameListener implements EventListener2 {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final String firmaId;
    public final LinearLayout layout;

    public FirmaNameListener(FirmalarimActivity activity, String firmaId, LinearLayout layout, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.firmaId = firmaId;
        this.layout = layout;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        FirmalarimActivity activity = this.activity;
        // The read may complete after the screen has closed, and adding views is skipped then.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String name = (String) node.getValue(String.class);
        TextView view = new TextView(activity);
        // Prefixed with an arrow character; a null or non-string name shows the id instead.
        view.setText("\u21b3 " + (name != null ? name : this.firmaId));
        view.setTextSize(13.0F);
        // The 40 px left padding indents the line under its main firm row.
        view.setPadding(40, 0, 0, 4);
        this.layout.addView(view);
    }

    @Override
    public final void onEvent(Event event) {
        // A failed read is turned into an empty node, so the id is shown as the name.
        onDataChange(new JsonNode(EmptyLists.EMPTY, null, null));
    }
}
