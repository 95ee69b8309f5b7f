/*
 * Abstract ContextWrapper base whose constructor passes a null base context. It also has a static
 * helper that checks whether a context's resources are a BaseResources instance.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class AppContextWrapper extends ContextWrapper {
    public static final Object DEFAULT_VALUE = null;

    protected AppContextWrapper() {
        super(null);
    }

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof BaseResources)) {
            context.getResources();
            int i = ConstantHolder.DEFAULT_VALUE;
        }
    }
}
