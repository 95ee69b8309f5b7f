/*
 * Immutable pair of an int index and any value, with value-based equality: two instances are equal
 * when the indices match and Intrinsics.areEqual holds for the values.
 */
package unnamed;

public final class IndexedValue {
    public final int first;
    public final Object second;

    public IndexedValue(int index, Object value) {
        this.first = index;
        this.second = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        return this.first == indexedValue.first && Intrinsics.areEqual(this.second, indexedValue.second);
    }

    @Override
    public final int hashCode() {
        // Combines 31 × the index hash with the value hash, where a null value hashes to 0,
        // matching the rule in equals.
        int indexHash = Integer.hashCode(this.first) * 31;
        Object value = this.second;
        return indexHash + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.first + ", value=" + this.second + ')';
    }
}
