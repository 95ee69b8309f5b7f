/*
 * Delivers an order list from a Task2 to a ResultCallback3 on behalf of MainActivity. onSuccess
 * hands the raw result to a BackgroundTask2 on the UI thread. onComplete passes on only the
 * result's Map elements, or an empty list on failure. It passes nothing once the activity is
 * finishing or destroyed.
 */
package unnamed;

import android.app.Activity;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OrdersCallback implements TaskCallback, SuccessListener {
    public final MainActivity activity;
    public final ResultCallback3 callback;

    public OrdersCallback(MainActivity mainActivity, ResultCallback3 resultCallback3) {
        this.activity = mainActivity;
        this.callback = resultCallback3;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.runOnUiThread(new BackgroundTask2(obj, this.callback, (byte) 0));
    }

    @Override
    public void onComplete(Task2 task) {
        Activity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Iterable iterable = EmptyLists.EMPTY;
            // A failed task, a null result and a non-List result all yield an empty list, and from
            // a List only Map entries survive, so [map, "x", null] becomes [map].
            if (task.isSuccessful()) {
                Object obj = task.getResult();
                List list;
                if (obj instanceof List) {
                    list = (List) obj;
                } else {
                    list = null;
                }
                if (list != null) {
                    iterable = list;
                }
                ArrayList arrayList = new ArrayList<>();
                for (Object next : iterable) {
                    if (next instanceof Map) {
                        arrayList.add(next);
                    }
                }
                iterable = arrayList;
            }
            this.callback.invoke(iterable);
        }
    }
}
