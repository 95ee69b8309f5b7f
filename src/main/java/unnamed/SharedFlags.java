/*
 * Holds one process-wide AtomicBoolean, starting false, for atomic checks and updates.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
