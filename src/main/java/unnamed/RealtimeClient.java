/*
 * Keeps one shared WebSocket to the backend and sends JSON frames over it. connect opens the
 * socket through the shared HTTP client with RealtimeSocketListener. pushMessage numbers each
 * frame from refCounter and sends topic, event, payload and ref. subscribeChanges builds a join
 * payload describing a table-change subscription and pushes it. executeRequest instead hands a
 * request job to the single-thread scheduler; all state is static and shared.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RealtimeClient {

    /**
     * Null until connect runs; pushMessage drops frames while it is null.
     */
    public static WebSocket socket;
    public static int refCounter;
    public static final HashMap channels = new HashMap<>();
    public static boolean connected;
    public static ScheduledFuture heartbeatTask;
    public static ScheduledFuture reconnectTask;
    public static int reconnectAttempts;

    /**
     * A single thread, so submitted tasks run one at a time in submission order.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public static DispatchTask executeRequest(
            final String urlStr,
            final String method,
            final String body,
            final ActionDispatcher callback
    ) {
        // The key joins URL, method and body with '|', using an empty string for a null body, e.g.
        // "url|GET|"; the same key goes to the task and to the returned DispatchTask.
        String key = urlStr + '|' + method + '|' + (body == null ? "" : body);
        PackageLookupTask task = new PackageLookupTask(key, callback, urlStr, method, body);
        scheduler.execute(task);
        return new DispatchTask(key, callback, (byte) 2);
    }

    public static String accessToken() {
        Object result;
        try {
            RemoteQueryClient instance = RemoteQueryClient.INSTANCE;
            // Any Throwable from the session lookup becomes a Failure and then null, so callers
            // only see a token or null.
            result = SessionManager.INSTANCE.getAccessToken();
        } catch (Throwable t) {
            result = new Failure(t);
        }
        return (String) (result instanceof Failure ? null : result);
    }

    public static void connect() {
        String wssHost = StringReplacer.replace(BackendConfig.url(""), "https://", "")
                .concat("");
        OkHttpClient client = RemoteQueryClient.httpClient;
        Request request = new Request.Builder().url(wssHost).build();
        socket = client.newWebSocket(request, new RealtimeSocketListener());
    }

    public static void pushMessage(String topic, String event, JSONObject payload, String joinRef) {
        try {
            // The counter advances even when no socket exists, so refs keep rising across dropped
            // frames.
            String ref = String.valueOf(++refCounter);
            WebSocket currentSocket = socket;
            if (currentSocket != null) {
                JSONObject message = new JSONObject()
                        .put("topic", topic)
                        .put("event", event)
                        .put("payload", payload)
                        .put("ref", ref);
                if (joinRef != null) {
                    message.put("join_ref", joinRef);
                }
                String text = message.toString();
                currentSocket.send(text);
            }
        } catch (Throwable t) {
            // Checked exceptions from JSONObject.put are rethrown unchecked, so callers need no
            // throws clause.
            throw sneakyThrow(t);
        }
    }

    public static void subscribeChanges(RealtimeChannel sub) {
        try {
            JSONObject pgChange = new JSONObject()
                    .put("event", "*")
                    .put("schema", "public")
                    .put("table", sub.table);
            String filter = sub.filter;
            // With no filter, the subscription covers the whole table; otherwise the column and
            // filter text are concatenated.
            if (filter != null) {
                pgChange.put("filter", new StringBuilder(sub.column).append("").append(filter).toString());
            }

            // Join config: no echo of own broadcasts, an empty presence key, one postgres_changes
            // entry, and private set to false.
            JSONObject config = new JSONObject()
                    .put("broadcast", new JSONObject().put("self", false))
                    .put("presence", new JSONObject().put("key", ""))
                    .put("postgres_changes", new JSONArray().put(pgChange))
                    .put("private", false);

            String topic = sub.topic;
            JSONObject join = new JSONObject().put("config", config);
            String token = accessToken();
            if (token != null) {
                join.put("access_token", token);
            }
            // join_ref is refCounter + 1, the same value pushMessage pre-increments into ref: with
            // refCounter 4, both become "5".
            pushMessage(topic, "", join, String.valueOf(refCounter + 1));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
