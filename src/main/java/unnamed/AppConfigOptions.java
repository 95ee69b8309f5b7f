/*
 * Defines three ConfigOption keys, each pairing a class with a fixed string identifier, for
 * looking up app-level providers by key. The static block runs one more null check on a class
 * literal when the class loads.
 */
package unnamed;

public final class AppConfigOptions implements ConfigProvider {

    public static final ConfigOption USE_CASE_CONFIG_FACTORY_OPTION = new ConfigOption(
            ArgumentChecks.class, "camerax.core.appConfig.useCaseConfigFactoryProvider");

    public static final ConfigOption DEVICE_SURFACE_MANAGER_OPTION = new ConfigOption(
            DeviceSurfaceManagerProvider.class, "camerax.core.appConfig.deviceSurfaceManagerProvider");

    public static final ConfigOption CAMERA_FACTORY_OPTION = new ConfigOption(
            CameraFactoryProvider.class, "camerax.core.appConfig.cameraFactoryProvider");

    static {
        if (int.class == null) {
            ArgumentChecks.failNullPointer("Null valueClass");
        }
    }
}
