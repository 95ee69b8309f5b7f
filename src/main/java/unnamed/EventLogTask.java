/*
 * Runs one of two database jobs on an EventStore, chosen by the kind byte. Kind 0 reads the
 * dropped-event counters. Any other kind deletes events older than the retention window and
 * records them as dropped. Each job runs inside one writable transaction, which commits only if
 * setTransactionSuccessful is reached before endTransaction in the finally block.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventLogTask implements TaskSource {
    public final byte kind;
    public final EventStore owner;

    public EventLogTask(EventStore eventStore, byte b) {
        this.kind = b;
        this.owner = eventStore;
    }

    @Override
    public final Object execute() {
        byte b = this.kind;
        EventStore eventStore = this.owner;
        switch (b) {
            case 0:
                eventStore.getClass();
                int noFlags = RequestConfig.NO_FLAGS;
                TaskDispatcher taskDispatcher = new TaskDispatcher();
                taskDispatcher.callback = null;
                taskDispatcher.context = new ArrayList();
                taskDispatcher.store = null;
                taskDispatcher.menus = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase writableDatabase = eventStore.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    Cursor rawQuery = writableDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
                    // readRows walks the cursor with a CallbackDispatcher of kind 15, which
                    // receives the store, the empty map and the dispatcher built above; its result
                    // is returned as a RequestConfig.
                    RequestConfig requestConfig2 = (RequestConfig) EventStore.readRows(rawQuery, new CallbackDispatcher(eventStore, hashMap, taskDispatcher, (byte) 15));
                    writableDatabase.setTransactionSuccessful();
                    return requestConfig2;
                } finally {
                    writableDatabase.endTransaction();
                }
            default:
                // Cutoff timestamp: with a clock value of 100000 and maxAgeMs of 60000, rows with
                // timestamp_ms below 40000 count as too old.
                long now = eventStore.clock.now() - eventStore.retention.maxAgeMs;
                SQLiteDatabase writableDatabase2 = eventStore.getWritableDatabase();
                writableDatabase2.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(now)};
                    final Cursor rawQuery2 = writableDatabase2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (rawQuery2.moveToNext()) {
                            // Per transport, the number of expired rows is recorded as dropped
                            // with reason MESSAGE_TOO_OLD before those rows are deleted, all in
                            // the same transaction.
                            eventStore.recordDropped(rawQuery2.getInt(0), DropReason.MESSAGE_TOO_OLD, rawQuery2.getString(1));
                        }
                        // The cursor is closed before the delete. On any failure it is closed and
                        // the error is rethrown, which leaves the transaction uncommitted.
                        rawQuery2.close();
                        int delete = writableDatabase2.delete("events", "timestamp_ms < ?", strArr);
                        writableDatabase2.setTransactionSuccessful();
                        return Integer.valueOf(delete);
                    } catch (Throwable th) {
                        rawQuery2.close();
                        throw th;
                    }
                } finally {
                    writableDatabase2.endTransaction();
                }
        }
    }
}
