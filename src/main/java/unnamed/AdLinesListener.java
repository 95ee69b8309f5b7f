package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of kurye_ilan_hatlari for the location writer: the firm codes of the courier's listing
 * lines become LocationHelper.sideCourierIds, the side firms that also get each fix. A failed call
 * keeps the previous list.
 */
public final class AdLinesListener implements TaskCallback {

    @Override
    public final void onComplete(Task2 task) {
        if (!task.isSuccessful()) {
            return;
        }
        Object result = task.getResult();
        ArrayList firms = new ArrayList();
        if (result instanceof List) {
            for (Object item : (List) result) {
                if (item != null && !firms.contains(item.toString())) {
                    firms.add(item.toString());
                }
            }
        }
        LocationHelper.sideCourierIds = firms;
    }
}
