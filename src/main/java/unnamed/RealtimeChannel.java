/*
 * Describes one realtime subscription target, combining a topic with a table and a filter column
 * and value, and holds the listeners that receive its changes. Because only
 * RealtimeClient.scheduler touches the list, the plain ArrayList needs no locking.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One realtime channel: a topic joined for the changes of one table, narrowed to rows whose column
 * holds the given value. The listeners are the ActionDispatcher bridges of the reads that follow
 * it; RealtimeClient.scheduler is the only thread that touches them.
 */
public final class RealtimeChannel {
    public final String topic;
    public final String table;
    public final String column;
    /**
     * filter is the value that column must hold for a changed row to concern this channel.
     */
    public final String filter;
    public final ArrayList listeners = new ArrayList();

    public RealtimeChannel(String topic, String table, String column, String filter) {
        this.topic = topic;
        this.table = table;
        this.column = column;
        this.filter = filter;
    }
}
