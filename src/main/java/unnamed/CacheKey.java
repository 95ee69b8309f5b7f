/*
 * Immutable three-part key whose hash is computed once in the constructor from first, second and
 * tag. Equality compares the same three fields pairwise, so any two keys that are equal also have
 * the same hash.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final z4 first;
    public final l3 second;
    public final String tag;
    public final int hash;
    public CacheKey(z4 api, l3 connectionCallbacks, String str) {
        this.first = api;
        this.second = connectionCallbacks;
        this.tag = str;
        // Arrays.hashCode hashes a null element as 0. All three fields are final, so this cached
        // value stays valid for the key's lifetime.
        this.hash = Arrays.hashCode(new Object[]{api, connectionCallbacks, str});
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        if (SetUtils.objectsEqual(this.first, cacheKey.first) && SetUtils.objectsEqual(this.second, cacheKey.second) && SetUtils.objectsEqual(this.tag, cacheKey.tag)) {
            return true;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        return this.hash;
    }
}
