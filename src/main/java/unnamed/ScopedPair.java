/*
 * Holds a key and value alongside an EntryHolder built from them and their FieldTypes with variant
 * byte 8.
 */
package unnamed;

public final class ScopedPair {
    public final EntryHolder holder;
    public final Object key;
    public final Object value;

    public ScopedPair(FieldType keyType, Object obj, FieldType valType, Object obj2) {
        this.holder = new EntryHolder(keyType, obj, valType, obj2, (byte) 8);
        this.key = obj;
        this.value = obj2;
    }
}
