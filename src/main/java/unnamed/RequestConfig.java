/*
 * Value holder whose four final fields keep a TimeRange, a list, StorageMetrics and a label
 * exactly as passed to the constructor, with no null checks and no copying of the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestConfig {
    public static final int NO_FLAGS = 0;
    public final TimeRange header;
    public final List items;
    public final StorageMetrics meta;
    public final String label;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public RequestConfig(TimeRange timeRange, List list, StorageMetrics storageMetrics, String str) {
        this.header = timeRange;
        this.items = list;
        this.meta = storageMetrics;
        this.label = str;
    }
}
