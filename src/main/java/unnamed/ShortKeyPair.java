/*
 * Pairs an Item with its index stored as a short.
 */
package unnamed;

public final class ShortKeyPair {
    public final short key;
    public final Item value;

    public ShortKeyPair(int index, Item value) {
        // The narrowing cast wraps values out of range, so 40000 becomes -25536.
        this.key = (short) index;
        this.value = value;
    }
}
