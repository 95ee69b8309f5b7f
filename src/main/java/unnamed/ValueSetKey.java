/*
 * A value key combining a set of items with an optional AbstractHashFunction. Two keys are equal
 * when their sets are equal and their extras are equal or both null. hashCode uses the same two
 * fields, so it is consistent with equals. EMPTY holds an empty set with no extra.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class ValueSetKey {
    public static final ValueSetKey EMPTY;
    public final Set items;
    public final AbstractHashFunction extra;

    static {
        ArrayList arrayList = new ArrayList();
        Set set = CollectionUtils.toSet(arrayList);
        EMPTY = new ValueSetKey(set, null);
    }

    public ValueSetKey(Set set, AbstractHashFunction abstractHashFunction) {
        this.items = set;
        this.extra = abstractHashFunction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ValueSetKey)) {
            return false;
        }
        ValueSetKey valueSetKey = (ValueSetKey) obj;
        return valueSetKey.items.equals(this.items) && Intrinsics.areEqual(valueSetKey.extra, this.extra);
    }

    @Override
    public final int hashCode() {
        // An empty set hashes to 0, so EMPTY gives (0 + 1517) * 41 = 62197; a null extra adds 0.
        int hashCode = (this.items.hashCode() + 1517) * 41;
        AbstractHashFunction abstractHashFunction = this.extra;
        return hashCode + (abstractHashFunction != null ? abstractHashFunction.hashCode() : 0);
    }
}
