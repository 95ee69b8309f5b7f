/*
 * Iterator over at most one element: next returns the stored value once and replaces it with
 * SENTINEL, after which hasNext is false and next calls DeliveryPackageDialog.throwNoSuchElement.
 * Constructing it with SENTINEL gives an empty iterator.
 */
package unnamed;

public final class SentinelIterator extends ImmutableListIterator {
    public static final Object SENTINEL = new Object();
    public Object value;

    public SentinelIterator(final Object value) {
        super((byte) 4);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return SENTINEL != this.value;
    }

    @Override
    public final Object next() {
        final Object value = this.value;
        if (SENTINEL != value) {
            this.value = SENTINEL;
            return value;
        }
        DeliveryPackageDialog.throwNoSuchElement();
        return null;
    }
}
