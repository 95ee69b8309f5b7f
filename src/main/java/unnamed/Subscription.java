/*
 * Keeps a live, optionally filtered query result and pushes changed results to the main thread.
 * start() adds it to a static set and refreshes once. It then schedules a refresh every 10 minutes
 * and runs a further task on the IO executor, while scheduleRefresh() folds bursts of requests
 * into one refresh 150 ms later. Each refresh raises generation, and publish() drops results from
 * older generations or results whose serialized form matches the last one, except on the first
 * load. stop() sets stopped, cancels scheduled work and runs, then clears, the listener tasks. The
 * filter JSON uses "alan" for the field path, "esit" for equality, "bas" and "son" for inclusive
 * bounds, and "sonN" or "ilkN" for count limits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class Subscription {
    /**
     * Holds every started subscription; a CopyOnWriteArraySet lets other threads iterate while
     * start and stop add and remove entries.
     */
    public static final CopyOnWriteArraySet subscriptions = new CopyOnWriteArraySet();
    public volatile boolean stopped;
    public volatile String lastValue;
    public ScheduledFuture debounceTask;
    public ScheduledFuture refreshTask;
    public ScheduledFuture timeoutTask;
    public volatile Object lastResult;
    public ScheduledFuture pollTask;
    public final String key;
    public final JSONObject filter;
    public final ResultCallback3 source;
    public final ResultCallback3 target;
    /**
     * True when there is no filter, or the filter has neither "sonN" nor "ilkN".
     */
    public final boolean unfiltered;
    public volatile boolean firstLoad = true;
    /**
     * Incremented by every refresh so that publish can recognise results from superseded runs.
     */
    public final AtomicInteger generation = new AtomicInteger();
    public final ArrayList listeners = new ArrayList();
    public volatile List items = EmptyLists.EMPTY;
    public final LinkedHashSet keys = new LinkedHashSet();

    static {
        RegisterState registerState = new RegisterState();
        Logger3.observe(false, new ActionDispatcher(registerState, (byte) 0));
    }

    public Subscription(String key, JSONObject filter, ResultCallback3 source, ResultCallback3 target) {
        this.key = key;
        this.filter = filter;
        this.source = source;
        this.target = target;
        // Computed once from the filter given to the constructor.
        this.unfiltered = filter == null || (!filter.has("sonN") && !filter.has("ilkN"));
    }

    /**
     * For "$key", both sides are compared as strings through String.valueOf, so null becomes
     * "null" and "10" sorts before "9". Any other field uses NotificationStore.compareValues.
     */
    public static final int compare(String field, Object left, Object right) {
        if (field.equals("$key")) {
            return String.valueOf(left).compareTo(String.valueOf(right));
        }
        return NotificationStore.compareValues(left, right);
    }

    /**
     * Without a filter, every item matches. Otherwise the value at "alan", or the item key when
     * "alan" is empty, is tested against the filter's bounds.
     */
    public final boolean matches(Object data, String itemKey) {
        Object value;
        JSONObject filter = this.filter;
        if (filter == null) {
            return true;
        }
        String field = filter.optString("alan");
        String fieldPath = field.length() == 0 ? "$key" : field;
        if (fieldPath.equals("$key")) {
            value = itemKey;
        } else {
            // The path is split on "/" and empty segments are dropped, so "/a//b/" gives [a, b].
            Iterable parts = StringUtils.split(fieldPath, new String[]{"/"});
            ArrayList segments = new ArrayList();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    segments.add(part);
                }
            }
            value = NotificationStore.extract(data, segments);
        }
        // When "esit" is present, only equality decides, and "bas" and "son" are ignored.
        if (filter.has("esit")) {
            return compare(fieldPath, value, NotificationStore.normalize(filter.opt("esit"))) == 0;
        }
        // "bas" is an inclusive lower bound and "son" an inclusive upper bound. A filter with
        // neither of them matches everything.
        if (filter.has("bas")) {
            if (compare(fieldPath, value, NotificationStore.normalize(filter.opt("bas"))) < 0) {
                return false;
            }
        }
        if (!filter.has("son")) {
            return true;
        }
        return compare(fieldPath, value, NotificationStore.normalize(filter.opt("son"))) <= 0;
    }

    public final void start() {
        subscriptions.add(this);
        refresh();
        int interval = Config3.interval;
        // The periodic refresh first runs 10 minutes after start, then every 10 minutes.
        this.refreshTask = RealtimeClient.scheduler.scheduleAtFixedRate(new RefreshTask(this, (byte) 0), 10L, 10L, TimeUnit.MINUTES);
        RemoteQueryClient.ioExecutor.execute(new RefreshTask(this, (byte) 1));
    }

    public final void stop() {
        // stopped is set first, so any refresh() called after this returns at once.
        this.stopped = true;
        subscriptions.remove(this);
        ScheduledFuture refreshTask = this.refreshTask;
        if (refreshTask != null) {
            refreshTask.cancel(false);
        }
        // These three futures are cancelled under the same lock that scheduleRefresh uses to
        // replace debounceTask. cancel(false) lets a task that is already running finish.
        synchronized (this) {
            ScheduledFuture debounceTask = this.debounceTask;
            if (debounceTask != null) {
                debounceTask.cancel(false);
            }
            ScheduledFuture timeoutTask = this.timeoutTask;
            if (timeoutTask != null) {
                timeoutTask.cancel(false);
            }
            ScheduledFuture pollTask = this.pollTask;
            if (pollTask != null) {
                pollTask.cancel(false);
            }
        }
        // Each registered listener task runs once, in registration order, and then the list is
        // emptied under its own lock.
        synchronized (this.listeners) {
            ArrayList listeners = this.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((Task) listeners.get(i)).invoke();
            }
            this.listeners.clear();
        }
    }

    /**
     * Each call cancels the pending refresh and schedules a new one 150 ms later, so a burst of
     * calls within that gap leads to a single refresh.
     */
    public final void scheduleRefresh() {
        synchronized (this) {
            ScheduledFuture debounceTask = this.debounceTask;
            if (debounceTask != null) {
                debounceTask.cancel(false);
            }
            this.debounceTask = RealtimeClient.scheduler.schedule(new RefreshTask(this, (byte) 2), 150L, TimeUnit.MILLISECONDS);
        }
    }

    public final void publish(int generation, Object result) {
        // Serialization happens outside the lock; only the comparison and the update of state are
        // guarded.
        String serialized = NotificationStore.serialize(result).toString();
        synchronized (this) {
            // Ignore results from outdated refreshes
            if (generation != this.generation.get()) {
                return;
            }
            // The first result is always delivered, even if it equals a stale lastValue.
            if (!this.firstLoad && Intrinsics.areEqual(serialized, this.lastValue)) {
                return;
            }
            this.firstLoad = false;
            this.lastValue = serialized;
            this.lastResult = result;
        }
        RemoteQueryClient remoteQueryClient = RemoteQueryClient.INSTANCE;
        // Delivery to the main thread happens after the lock is released.
        RemoteQueryClient.postToMain(new DispatchTask(this, result, (byte) 0));
    }

    public final void refresh() {
        if (this.stopped) {
            return;
        }
        // The generation is incremented before the work is queued, so any earlier run still in
        // flight fails the check in publish.
        int newGeneration = this.generation.incrementAndGet();
        RemoteQueryClient.ioExecutor.execute(new GenerationTask(this, newGeneration, (byte) 4));
    }
}
