/*
 * A static holder for one process-wide Context; volatile makes a value written on one thread
 * visible to readers on others.
 */
package unnamed;

import android.content.Context;

/** The application context the data layer works with; KuryeApp sets it. */
public final class CacheConfig {
    /**
     * Null until set, so a reader running before startup must handle null.
     */
    public static volatile Context appContext;

    private CacheConfig() {
    }
}
