/*
 * Talks to the server over HTTP. post sends a blocking RPC call and turns the status into an
 * exception or a parsed JSON value, and every call passes through execute, which records whether
 * the server was reachable. Reads wait for queued writes first, then store their value in
 * localCache, which readOnce falls back on when the network fails. Writes join requestQueue and
 * are then sent in order by singleExecutor. awaitPending waits on the requestQueue monitor, which
 * means whoever empties the queue has to notify it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The client of the server's RPC functions and JSON tree: the blocking RPC call, tree reads with
 * their cache, and the offline write queue (one serial sender, writes kept in order in
 * veri-yazim-kuyrugu.json until the server takes them). KuryeApp sets up the cache directory and
 * the queue file once per process.
 */
public final class RemoteQueryClient {
    public static final RemoteQueryClient INSTANCE = new RemoteQueryClient();
    public static boolean initialized;
    public static final DiskCache localCache = new DiskCache();
    public static final QueueState requestQueue = new QueueState();
    // Writes are sent one at a time, in the order they were made.
    public static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    /**
     * This holds the Future of the most recently submitted write and is only assigned under the
     * INSTANCE lock.
     */
    public static Future pendingRequest;
    /**
     * Reads run on this pool in parallel with the single writer thread.
     */
    public static final ExecutorService ioExecutor = Executors.newCachedThreadPool();
    public static volatile boolean retrying;
    // Counts the activities in the foreground (ActivityCallbacks).
    public static int errorCount;
    /**
     * This is updated on any HTTP response, including error statuses, because any reply shows the
     * server can be reached.
     */
    public static volatile long lastSuccessTime;
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        // ServiceTask 14 probes the server while writes wait or reads run without a recent reply.
        RealtimeClient.scheduler.scheduleWithFixedDelay(new ServiceTask((byte) 14), 10L, 10L, TimeUnit.SECONDS);
    }

    // Calls the RPC function and returns its JSON reply (JSONObject, JSONArray, a primitive or
    // JSONObject.NULL). 401/403 throw PermissionDeniedException, other non-2xx HttpException.
    public static Object post(String function, JSONObject body) throws Exception {
        Request.Builder builder = new Request.Builder().url(BackendConfig.url("/rest/v1/rpc/" + function)).header("apikey", "");
        String token = SessionManager.INSTANCE.getAccessToken();
        // Without a session token, the request is sent without an Authorization header.
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        builder.post(RequestBody.create(body.toString(), SessionManager.mediaType));
        String text;
        int code;
        // try-with-resources closes the response after the body is read, whatever the status.
        try (Response response = execute(builder.build())) {
            text = response.body().string();
            code = response.code();
        }
        if (code == 401 || code == 403) {
            throw new PermissionDeniedException(errorMessage(text, code));
        }
        if (code < 200 || code >= 300) {
            throw new HttpException(code, errorMessage(text, code));
        }
        // An empty or whitespace-only body becomes JSONObject.NULL. Otherwise any JSON value is
        // parsed, so a body of 42 returns an Integer.
        return text.trim().length() == 0 ? JSONObject.NULL : new JSONTokener(text).nextValue();
    }

    private static Response execute(Request request) throws IOException {
        Response response;
        try {
            response = httpClient.newCall(request).execute();
        } catch (IOException e) {
            // A call that fails to connect marks the network as down and passes the IOException on
            // to the caller.
            Logger3.update(false);
            throw e;
        }
        lastSuccessTime = System.currentTimeMillis();
        Logger3.update(true);
        return response;
    }

    /**
     * Example: {"message":"","error":"x"} gives "x", because empty strings are skipped. A body
     * that is not JSON, or has none of the keys, gives "HTTP " followed by the code, such as "HTTP
     * 500".
     */
    public static String errorMessage(String text, int code) {
        try {
            Object reply = new JSONTokener(text).nextValue();
            if (reply instanceof JSONObject) {
                for (String key : new String[]{"message", "msg", "error_description", "error", "hata"}) {
                    String message = ((JSONObject) reply).optString(key);
                    if (message.length() > 0) {
                        return message;
                    }
                }
            }
        } catch (Exception e) {
            // not JSON
        }
        return "HTTP " + code;
    }

    // True when the server answers at all.
    public static boolean checkHealth() {
        // Any status counts as healthy; only an IOException gives false.
        try (Response response = execute(new Request.Builder().url(BackendConfig.url("/rest/v1/")).header("apikey", "").build())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // Waits up to the given time for the queued writes to reach the server, so that a call made
    // after a write sees it.
    public static void awaitPending(long seconds) throws InterruptedException {
        // For example, 15 seconds sets a deadline 15000 ms from now, which bounds the total wait
        // across all wake-ups.
        long end = System.currentTimeMillis() + seconds * 1000L;
        synchronized (requestQueue) {
            // The loop checks the queue again after every wake-up, so a spurious wake or a notify
            // for a queue that is still not empty leads to another wait.
            while (!requestQueue.items.isEmpty()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    // When time runs out this returns quietly, without throwing, and the caller
                    // goes ahead while writes may still be pending.
                    return;
                }
                requestQueue.wait(left);
            }
        }
    }

    public static void postToMain(Task task) {
        mainHandler.post(() -> task.invoke());
    }

    public static void runOnMainThread(Task task) {
        postToMain(task);
    }

    /**
     * Despite its name, this also posts to the main thread.
     */
    public static void submit(Task task) {
        postToMain(task);
    }

    // ---- tree ----

    public static String cacheKey(String path, JSONObject filter) {
        // Example: path "a/b" with filter {"x":1} gives the key a/b?{"x":1}, so each filter is
        // cached separately.
        return filter == null ? path : path + '?' + filter;
    }

    // The read function's reply {deger, kaynaklar}; the value is also kept in the read cache.
    public static JSONObject read(String path, JSONObject filter) throws Exception {
        // Waits for queued writes first, up to 15 s, so the read reflects them.
        awaitPending(15L);
        JSONObject reply = (JSONObject) post(BackendConfig.FN_READ, new JSONObject().put("yol", path).put("sorgu", filter == null ? JSONObject.NULL : filter));
        // The value is stored inside a one-element JSON array, so a primitive can be cached as a
        // string and then recovered with get(0).
        localCache.write(cacheKey(path, filter), new JSONArray().put(reply.opt("deger")).toString());
        return reply;
    }

    // The value last read for this path and filter, or null when none is cached.
    public static Object cachedValue(String path, JSONObject filter) {
        try {
            String cached = localCache.read(cacheKey(path, filter));
            return cached == null ? null : NotificationStore.unwrap(new JSONArray(cached).get(0));
        } catch (Exception e) {
            return null;
        }
    }

    // Reads once on the I/O threads. Without the server the cached value stands in; with neither,
    // onError gets the Event.
    public static void readOnce(DatabaseRef ref, ResultCallback3 onValue, ResultCallback3 onError) {
        ioExecutor.execute(() -> {
            if (ref.isConnectionInfo()) {
                // Connection-info refs are answered from Logger3.networkAvailable without a
                // request, and a null there counts as false.
                onValue.invoke(Boolean.TRUE.equals(Logger3.networkAvailable));
                return;
            }
            Object value;
            try {
                value = NotificationStore.unwrap(read(ref.getSource(), ref.filter).opt("deger"));
            } catch (Exception e) {
                // A permission denial skips the cache and goes straight to onError. Other failures
                // use the cached value if there is one.
                value = e instanceof PermissionDeniedException ? null : cachedValue(ref.getSource(), ref.filter);
                if (value == null) {
                    onError.invoke(new Event(e));
                    return;
                }
            }
            // Both callbacks run on the I/O pool thread and not on the main thread.
            onValue.invoke(value);
        });
    }

    // Queues one write step; the task completes when the server has taken it.
    public static Task2 write(JSONObject step) {
        TaskSource source = new TaskSource();
        PendingWrite pendingWrite = new PendingWrite(step, System.currentTimeMillis());
        // The write joins the queue before its sender is submitted, so awaitPending already sees
        // it as pending.
        requestQueue.add(pendingWrite);
        synchronized (INSTANCE) {
            pendingRequest = singleExecutor.submit(new BackgroundTask2(pendingWrite, source, (byte) 11));
        }
        return source.task;
    }

    // Multi-path update from the root: each key is a full path, a null value deletes.
    public final Task2 enqueueEvent(Map values) {
        // An empty path list points the ref at the root, so every key of values is treated as a
        // full path.
        return new DatabaseRef(new ArrayList(), null).updateChildren(values);
    }
}
