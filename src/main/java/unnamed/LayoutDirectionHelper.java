/*
 * Returns a Configuration's layout direction through a static helper.
 */
package unnamed;

import android.content.res.Configuration;

public abstract class LayoutDirectionHelper {
    public static int layoutDirectionOf(Configuration config) {
        return config.getLayoutDirection();
    }
}
