/*
 * Filters a map from label text to view. After each edit, the trimmed query is matched
 * case-insensitively against every key, and each view is shown or removed from the layout. Only
 * afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Map;

/** Kind 0: search box of a multi-select dialog; hides the check boxes whose text does not contain the query. */
public final class SearchTextWatcher implements TextWatcher {
    public final byte kind;
    public final Map boxes;

    public SearchTextWatcher(Map boxes, byte kind) {
        this.kind = kind;
        this.boxes = boxes;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String query = StringUtils.trim(String.valueOf(editable)).toString();
        for (Object item : this.boxes.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            // An empty query shows every box; otherwise a key containing the query in any case
            // stays visible, e.g. "Box Two" for "two". 0 is View.VISIBLE and 8 is View.GONE.
            boolean shown = query.length() == 0 || StringUtils.contains((String) entry.getKey(), query, true);
            ((View) entry.getValue()).setVisibility(shown ? 0 : 8);
        }
    }
}
