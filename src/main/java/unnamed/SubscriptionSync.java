/*
 * Walks the static collection of live subscriptions and asks each one to schedule a refresh of its
 * data.
 */
package unnamed;

import java.util.Iterator;

/**
 * Refreshes every running live read, e.g. when the connection comes back.
 */
public final class SubscriptionSync {
    public static void restartAll() {
        Iterator it = Subscription.subscriptions.iterator();
        while (it.hasNext()) {
            ((Subscription) it.next()).scheduleRefresh();
        }
    }
}
