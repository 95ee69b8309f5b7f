/*
 * Looks up the working regions in a tree node's value through WorkRegionsHandler.regionOf and
 * writes the result into the row's TextView.
 */
package unnamed;

import android.widget.TextView;

/** Kind 1: shows the stored working regions (a tree node) in the profile row. */
public final class TextViewCallback implements ResultCallback3 {
    public final byte kind;
    public final TextView view;

    public TextViewCallback(TextView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object node) {
        RegionSelection selection = WorkRegionsHandler.regionOf(((JsonNode) node).getValue());
        // A value that regionOf cannot turn into a selection shows "Seçilmedi" rather than leaving
        // the previous text in the row.
        this.view.setText(selection != null ? selection.describe() : "Seçilmedi");
        return FontComponentRegistrar.unitFactory;
    }
}
