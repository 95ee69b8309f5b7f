/*
 * Turns the reply into a plain list of firm codes and passes it to the callback.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reply of "kurye_ilan_hatlari": the firms whose package listings the courier works for (a list
 * of firm codes, or of {firmaKodu}); they are handed to the callback (on the main thread, where tasks report).
 */
public final class ListingLinesCallback implements TaskCallback {
    public final MainActivity activity;
    public final ResultCallback3 callback;

    public ListingLinesCallback(MainActivity activity, ResultCallback3 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task2 task) {
        // On a failure, a reply that is not a list, or a finishing activity, the callback is never
        // called, not even with an empty list.
        if (!task.isSuccessful() || !(task.getResult() instanceof List) || activity.isFinishing()) {
            return;
        }
        ArrayList firms = new ArrayList();
        for (Object item : (List) task.getResult()) {
            // Both reply shapes may appear in one list; map items give their firmaKodu value.
            Object firm = item instanceof Map ? ((Map) item).get("firmaKodu") : item;
            // Non-strings and empty strings are dropped: ["A", {firmaKodu: "B"}, "", 5] gives
            // ["A", "B"].
            if (firm instanceof String && ((String) firm).length() > 0) {
                firms.add(firm);
            }
        }
        // Duplicates are kept, and the reply's order is preserved.
        callback.invoke(firms);
    }
}
