/*
 * A static helper that returns a context derived from a resource context with the given
 * configuration applied.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public abstract class ConfigContexts {
    public static Context wrapContext(ResourceContext resourceContext, Configuration configuration) {
        return resourceContext.createConfigurationContext(configuration);
    }
}
