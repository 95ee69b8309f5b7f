/*
 * Takes the outcome of the pending-requests read and stores it on the firm-list activity before
 * passing it on. A successful List reply keeps only its Map items. Any other reply, or a failure,
 * becomes the shared empty list. The callback runs after the field is set in every case.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Result of kurye_katilim_taleplerim: keeps the Map entries as the activity's pending requests and
 * hands them to the callback. A failure hands on an empty list, so the firm list still renders.
 */
public final class RequestsCallback implements SuccessListener, ErrorCallback {
    public final FirmalarimActivity activity;
    public final ResultCallback3 callback;

    public RequestsCallback(FirmalarimActivity activity, ResultCallback3 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // A reply that is not a List, null included, leaves the shared empty list.
        List requests = EmptyLists.EMPTY;
        if (result instanceof List) {
            ArrayList maps = new ArrayList<>();
            for (Object item : (List) result) {
                if (item instanceof Map) {
                    maps.add(item);
                }
            }
            requests = maps;
        }
        // Assigned before the callback runs, so the callback can already read pendingRequests.
        // Example: the reply [map, "x", map] stores and hands on two maps.
        this.activity.pendingRequests = requests;
        this.callback.invoke(requests);
    }

    @Override
    public final void onFailure(Exception e) {
        this.activity.pendingRequests = EmptyLists.EMPTY;
        this.callback.invoke(EmptyLists.EMPTY);
    }
}
