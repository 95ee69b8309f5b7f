/*
 * Runs scheduled work for a Subscription, chosen by kind. Kind 1 may publish the cached value,
 * kind 3 resets the burst state and refreshes, and every other kind, including 0 and 2, simply
 * calls refresh.
 */
package unnamed;

/**
 * Timed work of a live read, by kind: 0 the 10-minute refresh, 1 the cached value shown before the
 * first answer, 2 the debounced refresh after a change, 3 the refresh after a burst of changed ids.
 */
public final class RefreshTask implements Runnable {
    public final Subscription subscription;
    public final byte kind;

    public RefreshTask(Subscription subscription, byte kind) {
        this.subscription = subscription;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Subscription subscription = this.subscription;
        switch (this.kind) {
            case 1: {
                // The generation is captured before the cache read and is handed to publish
                // together with the cached value.
                int generation = subscription.generation.get();
                Object cached = RemoteQueryClient.cachedValue(subscription.key, subscription.filter);
                // The cached value is shown only while firstLoad holds, meaning before a real
                // answer has arrived, and only if the cache has an entry.
                if (cached != null && subscription.firstLoad) {
                    subscription.publish(generation, cached);
                }
                return;
            }
            case 3:
                // The keys and pollTask are reset under the subscription's lock, so a change
                // arriving after this point starts a new burst. refresh itself runs outside the
                // lock.
                synchronized (subscription) {
                    subscription.keys.clear();
                    subscription.pollTask = null;
                }
                subscription.refresh();
                return;
            default:
                subscription.refresh();
                return;
        }
    }
}
