/*
 * Contract for deriving a single string from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextStringProvider {
    public abstract String resolveName(Context context);
}
