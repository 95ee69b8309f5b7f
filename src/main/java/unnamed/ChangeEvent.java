/*
 * Bundles a table name and a changed row into one value; both fields are final and set once in the
 * constructor.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A row change that arrived on a realtime channel: the channel's table and the changed row (the
 * new row, or the old one for a delete), or null when the message carried neither.
 */
public final class ChangeEvent {
    public final String table;
    /**
     * Readers must check this for null before use.
     */
    public final JSONObject data;

    public ChangeEvent(String table, JSONObject data) {
        this.table = table;
        this.data = data;
    }
}
