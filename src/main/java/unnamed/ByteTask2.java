/*
 * Holds a subscription and a byte tag; invoking the task stops that subscription and returns the
 * shared unit value from FontComponentRegistrar.
 */
package unnamed;

public final class ByteTask2 implements Task {
    public final byte kind;
    public final Subscription task;

    public ByteTask2(Subscription localSubscription, byte b) {
        this.kind = b;
        this.task = localSubscription;
    }

    @Override
    public final Object invoke() {
        // Both switch branches do the same thing, so kind does not change the outcome.
        int i = this.kind;
        Subscription localSubscription = this.task;
        switch (i) {
            case 0:
                localSubscription.stop();
                return FontComponentRegistrar.unitFactory;
            default:
                localSubscription.stop();
                return FontComponentRegistrar.unitFactory;
        }
    }
}
