/*
 * Holds one shared immutable empty set; the private constructor prevents instances.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Shared constant values: the empty, read-only set (Kotlin's EmptySet).
 */
public final class Constants {
    public static final Set EMPTY_SET = Collections.emptySet();

    private Constants() {
    }
}
