/*
 * Shared static map with weakly held keys; each single call is synchronized.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakMapHolder {
    public static final Map weakMap = Collections.synchronizedMap(new WeakHashMap());
}
