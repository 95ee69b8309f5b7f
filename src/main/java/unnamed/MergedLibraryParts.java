/*
 * Gathers unrelated library helpers that share no state. They cover HTTP header validation and a
 * case-sensitive protocol name lookup. There is a dependency sort of components with cycle
 * detection, and logging of messaging events into an analytics payload. Three functions compute
 * scrollbar extent, offset and range for a list layout, and one writes a log line for a scheduled
 * task. Two invoke bodies count dropped events per source and reason, and queue a transport event
 * for later. Each method works only from its arguments, or for the invoke bodies from first,
 * second and value.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Library internals that R8 had merged into the app's static helpers ShiftUtils and QueueHelpers
 * (OkHttp's header checks and protocol names, Firebase's component sorting, Firebase Messaging's
 * analytics logging, RecyclerView's scrollbar helper, OkHttp's task logging, and from
 * ShiftCallbackHandler the datatransport event store and scheduler). Nothing in the app
 * calls them; they name library classes that are not in this tree, so this file stays out of the
 * build (README). The app uses the real libraries for this work.
 */
public final class MergedLibraryParts {

    /**
     * Validates an alternating name/value list and wraps the trimmed copy in a HeaderSet. For
     * example, ("Accept", " text/html ") becomes ["Accept", "text/html"].
     */
    public static HeaderSet buildHeaders(String... namesAndValues) {
        // Names and values must alternate, so an odd count is rejected. Any null element is
        // rejected too.
        if (namesAndValues.length % 2 == 0) {
            // The input is copied, so the caller's array is never trimmed in place.
            String[] namesAndValues2 = (String[]) namesAndValues.clone();
            int length = namesAndValues2.length;
            int pos = 0;
            for (int i = 0; i < length; i++) {
                String str = namesAndValues2[i];
                if (str == null) {
                    ExceptionThrower.throwIllegalArgument("Headers cannot be null");
                    return null;
                }
                // Trimming happens before validation, so spaces around a name or value are never
                // reported as bad characters.
                namesAndValues2[i] = StringUtils.trim(str).toString();
            }
            // progressionLast gives the last even index to visit. For six elements it is 4, so the
            // pairs at 0, 2 and 4 are checked.
            int last = ListSetup.progressionLast(0, namesAndValues2.length - 1, 2);
            // Empty input skips validation and gives an empty set.
            if (last >= 0) {
                while (true) {
                    String name = namesAndValues2[pos];
                    String value = namesAndValues2[pos + 1];
                    checkHeaderName(name);
                    checkHeaderValue(value, name);
                    // Stopping at last rather than testing against the length keeps pos + 1 inside
                    // the array, because last is always an even index below the length.
                    if (pos == last) {
                        break;
                    }
                    pos += 2;
                }
            }
            return new HeaderSet(namesAndValues2);
        }
        ExceptionThrower.throwIllegalArgument("Expected alternating header names and values");
        return null;
    }

    public static void checkHeaderName(String name) {
        if (name.length() > 0) {
            int length = name.length();
            for (int i = 0; i < length; i++) {
                // For "X-Id" every character lies between '!' and '~' and nothing is reported. For
                // "X Id", the space at index 1 (0x20) is reported.
                char c = name.charAt(i);
                // Header names may contain only 0x21 through 0x7E, so spaces and control
                // characters are rejected. Only the first bad character is reported.
                if ('!' > c || c >= '\u007f') {
                    ArgumentChecks.reject(IpAddressChecker.format(
                            "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
                    break;
                }
            }
            return;
        }
        // Reached only for an empty name; a non-empty name returns after its scan.
        ExceptionThrower.throwIllegalArgument("name is empty");
    }

    public static void checkHeaderValue(String value, String name) {
        // An empty value passes, because unlike names, values have no minimum length.
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            // Values also allow tab and space. The value is echoed in the message unless
            // IpAddressChecker.isSensitive accepts the name.
            if (c != '\t' && (' ' > c || c >= '\u007f')) {
                // For a name that isSensitive does not accept, the message ends with ": " followed
                // by the full value.
                String suffix = IpAddressChecker.isSensitive(name) ? "" : ": ".concat(value);
                ArgumentChecks.reject(IpAddressChecker.format(
                        "Unexpected char %#04x at %d in %s value", (int) c, i, name).concat(suffix));
                return;
            }
        }
    }

    /**
     * Builds a dependency graph over the components and removes its nodes in dependency order. It
     * returns normally when every component is removed, and throws DependencyCycleException
     * otherwise, naming the nodes still left on a cycle. Only the ListenerRegistry nodes it
     * creates are changed; the list itself is not.
     */
    public static void resolveComponentOrder(ArrayList componentList) {

        // Create a map of components that takes their dependencies into account
        HashMap nodes = new HashMap<>(componentList.size());

        for (Object component : componentList) {
            ComponentInfo componentInfo = (ComponentInfo) component;

            // One node per component, reused under every key the component provides.
            ListenerRegistry node = new ListenerRegistry(componentInfo);

            for (ClassKey provided : (Set<ClassKey>) componentInfo.providedInterfaces) {
                boolean isValue = componentInfo.isValue;
                ComponentKey key = new ComponentKey(provided, isValue);

                // Each provided interface is keyed by its type and the value flag. Only value
                // components may share a key, and a second non-value provider aborts.
                if (!nodes.containsKey(key)) {
                    nodes.put(key, new HashSet<>());
                }

                Set existing = (Set) nodes.get(key);

                if (!existing.isEmpty() && !isValue) {
                    DeviceSurfaceManagerProvider.throwFormatted(
                            "Multiple components provide ", provided, "."
                    );
                    return;
                }
                existing.add(node);
            }
        }

        Iterator values = nodes.values().iterator();
        while (values.hasNext()) {
            for (ListenerRegistry registry : (Set<ListenerRegistry>) values.next()) {
                for (Dependency dependency : (Set<Dependency>) registry.component.dependencies) {
                    // Deferred dependencies and dependencies that no component provides add no
                    // edge.
                    if (dependency.deferred) {
                        continue;
                    }
                    // A dependency of type 2 looks up the value-keyed set, and any other type
                    // looks up the plain one. A type-2 dependency on K therefore finds only
                    // providers registered with isValue true.
                    Set set = (Set) nodes.get(new ComponentKey(
                            dependency.key, dependency.type == 2
                    ));

                    if (set == null) {
                        continue;
                    }

                    for (ListenerRegistry dependencyComponent : (Set<ListenerRegistry>) set) {
                        // Edges are recorded both ways. The dependent lists what it needs, and
                        // each provider lists who needs it; the sort below consumes the dependents
                        // side.
                        registry.dependencies.add(dependencyComponent);
                        dependencyComponent.dependents.add(registry);
                    }
                }
            }
        }

        HashSet nodeSet = new HashSet<>();

        // Flattening into a HashSet enters a node provided under several keys only once, so the
        // count below counts components, not keys.
        for (Set set : (Collection<Set>) nodes.values()) {
            nodeSet.addAll(set);
        }

        HashSet components = new HashSet<>();

        // This is a topological sort. It starts from nodes nothing depends on and peels off one
        // node at a time, removing it from its dependencies' dependents.
        for (ListenerRegistry node : (HashSet<ListenerRegistry>) nodeSet) {
            if (node.dependents.isEmpty()) {
                components.add(node);
            }
        }
        int ct = 0;

        while (!components.isEmpty()) {
            ListenerRegistry node = (ListenerRegistry) components.iterator().next();
            // Ready nodes are taken in HashSet iteration order, so the order among ties is not
            // fixed.
            components.remove(node);
            ct++;

            for (ListenerRegistry dependent : (HashSet<ListenerRegistry>) node.dependencies) {
                // Removing node from each dependency's dependents deletes that edge, and a
                // dependency with no dependents left becomes ready. For example, if A needs B and
                // B needs C, then A goes first, then B, then C, and ct reaches 3.
                dependent.dependents.remove(node);

                if (dependent.dependents.isEmpty()) {
                    components.add(dependent);
                }
            }
        }

        // Every component processed means there was no cycle. Nodes that still have both
        // dependents and dependencies are reported as the cycle.
        if (ct == componentList.size()) {
            return;
        }
        ArrayList buildComponentCycle = new ArrayList<>();

        for (ListenerRegistry n : (HashSet<ListenerRegistry>) nodeSet) {
            if (!n.dependents.isEmpty() && !n.dependencies.isEmpty()) {
                buildComponentCycle.add(n.component);
            }
        }
        throw new DependencyCycleException(
                "Dependency cycle detected: " + Arrays.toString(buildComponentCycle.toArray())
        );
    }

    /**
     * Copies a message bundle's notification fields into an analytics payload under short keys and
     * then dispatches. It returns early when there is no default app or no analytics component.
     */
    public static void logNotificationEvent(String event, Bundle bundle) {
        try {
            // Called only for its IllegalStateException, which marks a default app that was never
            // initialized.
            AppInstance.getInstance();
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        if (bundle == null) {
            // A null bundle is treated as empty, so each field below is simply missing.
            bundle = new Bundle();
        }
        BaseBundle payload = new Bundle();
        // The campaign id and name are copied whenever present. The label and channel below must
        // also pass the TextUtils.isEmpty check.
        String campaignId = bundle.getString("google.c.a.c_id");
        if (campaignId != null) {
            payload.putString("_nmid", campaignId);
        }
        String campaignLabel = bundle.getString("google.c.a.c_l");
        if (campaignLabel != null) {
            payload.putString("_nmn", campaignLabel);
        }
        String messageLabel = bundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(messageLabel)) {
            payload.putString("label", messageLabel);
        }
        String messageChannel = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(messageChannel)) {
            payload.putString("message_channel", messageChannel);
        }
        String topic = bundle.getString("from");
        // Stays null unless the bundle holds the udt key, and a key mapped to null leaves it null
        // too.
        String deviceTime = null;
        // The sender is logged only when it is a topic.
        if (topic == null || !topic.startsWith("/topics/")) {
            topic = null;
        }
        if (topic != null) {
            payload.putString("_nt", topic);
        }
        String timestamp = bundle.getString("google.c.a.ts");
        if (timestamp != null) {
            try {
                // Timestamps that do not parse as int are logged and left out.
                payload.putInt("_nmt", Integer.parseInt(timestamp));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }
        if (bundle.containsKey("google.c.a.udt")) {
            deviceTime = bundle.getString("google.c.a.udt");
        }
        if (deviceTime != null) {
            try {
                payload.putInt("_ndt", Integer.parseInt(deviceTime));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e);
            }
        }
        // Worked out for every event, but stored only for the two events tested next.
        String messageType = MessagingUtils.isNotification(bundle) ? "display" : "data";
        // The message type is added only for the "_nr" and "_nf" events.
        if ("_nr".equals(event) || "_nf".equals(event)) {
            payload.putString("_nmc", messageType);
        }
        // Level 3 is Log.DEBUG, so the payload text is built only when debug logging is on for
        // this tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload=" + payload);
        }
        AppInstance app = AppInstance.getInstance();
        app.checkNotDeleted();
        // A missing analytics component ends the call with a warning rather than an exception.
        if (app.components.get(AnalyticsConnector.class) == null) {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
            return;
        }
        AnalyticsEvents.dispatch();
    }

    /**
     * Logs one FINE line made of the queue name, a formatted part, ": " and the task name. The
     * string is built before the logger is asked, even when FINE is off.
     */
    public static final void logRequest(ScheduledTask task, TaskQueueInfo queue, String str) {
        TaskScheduler scheduler = TaskScheduler.INSTANCE;
        TaskScheduler.logger.fine(queue.name + ' ' + String.format("", Arrays.copyOf(new Object[]{str}, 1)) + ": " + task.name);
    }

    /**
     * Returns the scrollbar extent. Without smooth it is the number of items between the two views
     * inclusive, so positions 3 and 7 give 5. With smooth it is the pixel span from view's start
     * to view2's end, capped at the layout's total space.
     */
    public static int countChildrenInRange(ScrollState state, OrientationMeasure helper, View view, View view2, Logger2 layoutManager, boolean smooth) {
        if (layoutManager.getChildCount() == 0) {
            return 0;
        }
        if (state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!smooth) {
            return Math.abs(Logger2.getPosition(view) - Logger2.getPosition(view2)) + 1;
        }
        // For example, a start of 40, an end of 640 and a total space of 500 give 500.
        int span = helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view);
        int totalSpace = helper.getTotalSpace();
        return Math.min(totalSpace, span);
    }

    /**
     * Returns the scrollbar offset: the number of items before the visible range, counted from the
     * end when reverseLayout is set. With smooth, that count is turned into pixels by the average
     * visible item size, plus how far view's start lies before the start padding.
     */
    public static int getOffsetInRange(ScrollState state, OrientationMeasure helper, View view, View view2, Logger2 layoutManager, boolean smooth, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0) {
            return 0;
        }
        if (state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        int min = Math.min(Logger2.getPosition(view), Logger2.getPosition(view2));
        int max = Math.max(Logger2.getPosition(view), Logger2.getPosition(view2));
        // For example, with 20 items and visible positions 5 to 9, forward gives 5 and reverse
        // gives 20 - 9 - 1 = 10.
        int itemsBefore = reverseLayout ? Math.max(0, (state.getItemCount() - max) - 1) : Math.max(0, min);
        if (!smooth) {
            return itemsBefore;
        }
        int laidOutSpace = Math.abs(helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view));
        int laidOutCount = Math.abs(Logger2.getPosition(view) - Logger2.getPosition(view2)) + 1;
        // For example, 5 items before, 4 visible items over 400 px (100 each), a start padding of
        // 0 and a view start of -30 give round(500 + 30) = 530.
        return Math.round(itemsBefore * ((float) laidOutSpace / laidOutCount) + (helper.getStartAfterPadding() - helper.getDecoratedStart(view)));
    }

    /**
     * Returns the total scroll range. Without smooth it is the item count; with smooth it is the
     * average visible item size times the item count.
     */
    public static int estimateScrollRange(ScrollState state, OrientationMeasure helper, View view, View view2, Logger2 layoutManager, boolean smooth) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!smooth) {
            return state.getItemCount();
        }
        // For example, views spanning 0 to 400 px at positions 0 to 3, with 20 items, give 400 / 4
        // * 20 = 2000.
        return (int) ((((float) (helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view))) / ((float) (Math.abs(Logger2.getPosition(view) - Logger2.getPosition(view2)) + 1))) * ((float) state.getItemCount()));
    }

    /**
     * Maps an exact, case-sensitive protocol name to its enum constant. Any other name goes to
     * CameraFactoryProvider.raise, and null comes back only if that call returns.
     */
    public static ApplicationProtocol parseProtocol(String str) {
        if (str.equals("http/1.0")) {
            return ApplicationProtocol.HTTP_1_0;
        }
        if (str.equals("http/1.1")) {
            return ApplicationProtocol.HTTP_1_1;
        }
        if (str.equals("h2_prior_knowledge")) {
            return ApplicationProtocol.H2_PRIOR_KNOWLEDGE;
        }
        if (str.equals("")) {
            return ApplicationProtocol.HTTP_2;
        }
        if (str.equals("spdy/3.1")) {
            return ApplicationProtocol.SPDY_3;
        }
        if (str.equals("quic")) {
            return ApplicationProtocol.QUIC;
        }
        CameraFactoryProvider.raise("Unexpected protocol: ".concat(str));
        return null;
    }

    // From ShiftCallbackHandler (its first, second and value fields): the datatransport event
    // store's dropped-event count and the scheduler's delayed enqueue.

    @Override
    public Object invoke(Object db) {
        // Adds value to the dropped-event count for one log source and reason, inserting the row
        // the first time the pair is seen. Both the lookup and the write go through the given
        // database.
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) db;
        EventReason reason = (EventReason) this.second;
        byte b = reason.code;
        String string = (String) this.first;
        // The reason is bound as the decimal text of its byte code, matching how the insert below
        // stores it.
        Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{string, Integer.toString(b)});
        boolean exists;
        try {
            // Only the number of rows matters, and the cursor is closed in finally even if
            // getCount throws.
            exists = rawQuery.getCount() > 0;
        } finally {
            rawQuery.close();
        }
        // The first drop for a source and reason pair inserts a row. Later drops add to its count;
        // for example, value 3 on a stored 5 gives 8.
        if (!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", string);
            contentValues.put("reason", Integer.valueOf(b));
            contentValues.put("events_dropped_count", Long.valueOf(this.value));
            sQLiteDatabase.insert("log_event_dropped", null, contentValues);
            return null;
        }
        // value is a long, so concatenating it yields only digits and an optional minus sign. The
        // key columns stay bound parameters.
        sQLiteDatabase.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + this.value + " WHERE log_source = ? AND reason = ?", new String[]{string, Integer.toString(b)});
        return null;
    }

    /**
     * first and second are cast to the component and the event, so wrong types fail before
     * anything is queued.
     */
    @Override
    public Object invoke() {
        TransportComponent transportComponent = (TransportComponent) this.first;
        TransportEvent transportEvent = (TransportEvent) this.second;
        EventQueue eventQueue = transportComponent.queue;
        // The event is due value milliseconds after the clock's current time; for example, now
        // 1000 and value 500 give 1500.
        long now = transportComponent.clock.now() + this.value;
        // Acts as a null check, so a missing queue throws before the event is built.
        eventQueue.getClass();
        eventQueue.enqueue(new ScheduledEvent(now, transportEvent));
        return null;
    }
}
