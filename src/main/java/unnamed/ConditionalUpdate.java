/*
 * Turns a list of path conditions and a map of writes into one request. Each condition becomes an
 * object holding its absolute path, its state and, if set, its value. Each write key is made
 * absolute under root. TaskRunner kind 5 runs the request on the IO executor and completes the
 * returned task.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Multi-path write at the root that the server applies only while every condition holds
 * (kosullu_yaz, sent by TaskRunner kind 5). The task's result is an ApiResult holding the value the
 * server reports at the first failed condition's path (null when all held).
 */
public final class ConditionalUpdate {
    public static Task2 run(DatabaseRef root, List conditions, Map writes) {
        try {
            JSONArray conditionArray = new JSONArray();
            for (Object item : conditions) {
                PathCondition condition = (PathCondition) item;
                JSONObject json = new JSONObject().put("yol", root.absolutePath(condition.path)).put("durum", condition.state);
                if (condition.value != null) {
                    // A null condition value leaves "deger" out entirely.
                    json.put("deger", NotificationStore.toJson(condition.value));
                }
                conditionArray.put(json);
            }
            JSONObject write = new JSONObject();
            for (Object item : writes.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                write.put(root.absolutePath((String) entry.getKey()), NotificationStore.toJson(entry.getValue()));
            }
            TaskSource source = new TaskSource();
            RemoteQueryClient.ioExecutor.execute(new TaskRunner(conditionArray, write, source, (byte) 5));
            return source.task;
        } catch (Exception e) {
            // Any failure while building, including a non-PathCondition item or a non-String key,
            // reaches the caller as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
