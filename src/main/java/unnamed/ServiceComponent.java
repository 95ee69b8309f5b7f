/*
 * Declares a component for ServiceComponent that requires AppService and Context and is built by
 * AssetReader.FACTORY; each instance keeps only its Context.
 */
package unnamed;

import android.content.Context;

public final class ServiceComponent {
    public static final ComponentInfo COMPONENT;
    public final Context context;

    static {
        ComponentBuilder builder = ComponentInfo.builder(ServiceComponent.class);
        builder.add(Dependency.required(AppService.class));
        builder.add(Dependency.required(Context.class));
        builder.factory = AssetReader.FACTORY;
        COMPONENT = builder.build();
    }

    public ServiceComponent(Context context) {
        this.context = context;
    }
}
