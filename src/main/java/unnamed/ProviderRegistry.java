/*
 * Lookup interface in which implementations supply providers for a ClassKey; the default methods
 * wrap a Class with ClassKey.of and unwrap providers with get.
 */
package unnamed;

import java.util.Set;

public interface ProviderRegistry {
    default Object resolveInstance(ClassKey classKey) {
        Provider2 provider = this.findProvider(classKey);
        // A missing provider yields null instead of an exception.
        return provider == null ? null : provider.get();
    }

    Provider2 findSetProvider(ClassKey classKey);

    default Object getInstance(Class type) {
        return this.resolveInstance(ClassKey.of(type));
    }

    default Set getSet(ClassKey classKey) {
        // Expects the set provider's value to be a Set.
        return (Set)this.findSetProvider(classKey).get();
    }

    Provider2 findProvider(ClassKey classKey);

    default Provider2 getProvider(Class type) {
        return this.findProvider(ClassKey.of(type));
    }
}
