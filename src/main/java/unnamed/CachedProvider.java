/*
 * A value provider that forwards each get call to a volatile delegate, which must be assigned
 * before get runs or a NullPointerException follows.
 */
package unnamed;

public final class CachedProvider implements ValueProvider {
    public static final DeliveryPackageDialog TIMEOUT = new DeliveryPackageDialog((byte) 10);
    public static final RetryPolicy RETRY = new RetryPolicy((byte) 5);
    public volatile ValueProvider delegate;
    public DeliveryPackageDialog timeout;

    @Override
    public final Object get() {
        return delegate.get();
    }
}
