/*
 * Returns osmdroid's current configuration as a MapConfig. When osmdroid holds any other provider,
 * a fresh MapConfig is installed in its place. The method is synchronized, so two first callers
 * cannot each install their own instance.
 */
package unnamed;

import java.io.File;

import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.tileprovider.util.StorageUtils;

/** The one MapConfig, installed as osmdroid's configuration so that the map reads it. */
public final class MapConfigProvider {
    private MapConfigProvider() {
    }

    public static synchronized MapConfig getInstance() {
        IConfigurationProvider current = Configuration.getInstance();
        if (current instanceof MapConfig) {
            return (MapConfig) current;
        }
        MapConfig config = new MapConfig();
        // Whatever values the replaced provider held are not carried over; the new instance starts
        // from osmdroid's defaults.
        Configuration.setConfigurationProvider(config);
        return config;
    }

    /** Whether the folder can take the map's files. */
    public static boolean isValidBasePath(File folder) {
        return StorageUtils.isWritable(folder);
    }
}
