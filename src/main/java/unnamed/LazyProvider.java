/*
 * Defers building one of three objects until get is called; the kind byte selects which, with
 * source and argument as inputs. Kind 0 creates a component through the host's factory inside a
 * ScopedContainer. Kind 1 creates a NamedStore for a context and name. Any other kind computes the
 * data-collection default for an AppInstance. The provider stores no result, so each get call
 * builds again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class LazyProvider implements Provider2 {
    public final byte kind;

    public final Object source;

    public final Object argument;

    public LazyProvider(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.source = obj;
        this.argument = obj2;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        Object obj2;
        switch (this.kind) {
            case 0:
                ComponentSpec spec = (ComponentSpec) this.source;
                ComponentHost host = (ComponentHost) this.argument;
                return host.factory.create(new ScopedContainer(host, spec));
            case 1:
                obj2 = new NamedStore((Context) this.source, (String) this.argument);
                return obj2;
            default:
                AppInstance app = (AppInstance) this.source;
                Context context = (Context) this.argument;
                // The persistence key names the preferences file, so each app instance keeps its
                // own setting.
                String persistenceKey = app.persistenceKey();
                EventPublisher publisher = (EventPublisher) app.components.get(EventPublisher.class);
                CollectionSettings collectionSettings = new CollectionSettings();
                // Device-protected storage can be read before the user unlocks the device after
                // boot.
                Context createDeviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                SharedPreferences sharedPreferences = createDeviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(persistenceKey), 0);
                // Precedence is a stored preference first, then the manifest meta-data entry, then
                // the default of true.
                boolean enabled = true;
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    // If the package is not found, the exception is ignored and the value stays
                    // true.
                    try {
                        PackageManager packageManager = createDeviceProtectedStorageContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA, which is required for
                            // metaData to be filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(createDeviceProtectedStorageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                }
                collectionSettings.enabled = enabled;
                obj2 = collectionSettings;
                return obj2;
        }
    }
}
