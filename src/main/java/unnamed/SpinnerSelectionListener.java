/*
 * A list item-selection listener whose behavior depends on its kind byte. Kind 0 treats the owner
 * as a ListPopup and, on a real selection, un-hides the selection in its drop-down list. Every
 * other kind forwards the selected position to the owner SearchView's n. The nothing-selected
 * callbacks do nothing for every kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final byte kind;
    public final Object owner;

    /**
     * Has no case labels, so it returns immediately for every kind.
     */
    private final void onNothingSelectedInPopup(AdapterView adapterView) {
        switch (this.kind) {
            default:
                return;
        }
    }

    private final void onNothingSelectedInSearch(AdapterView adapterView) {
        switch (this.kind) {
            default:
                return;
        }
    }

    public SpinnerSelectionListener(Object obj, byte b) {
        this.kind = b;
        this.owner = obj;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                // -1 is AdapterView.INVALID_POSITION, which is ignored.
                if (i != -1) {
                    PopupListView dropDownList = ((ListPopup) this.owner).dropDownList;
                    // A popup whose drop-down list is null is left alone.
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) this.owner).n(i);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
