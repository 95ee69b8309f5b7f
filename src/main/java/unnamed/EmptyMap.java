/*
 * Provides one shared empty Map that cannot be changed.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The shared empty, read-only map (Kotlin's EmptyMap).
 */
public final class EmptyMap {
    /**
     * Collections.emptyMap rejects put with UnsupportedOperationException.
     */
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMap() {
    }
}
