/*
 * Clears local sign-in state for a context: it empties the ChildHelper store for that context,
 * requires the pending-result set to be empty, then, under the manager lock, increments the
 * sign-out counter and posts message 10 to the front of the manager's handler queue.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

public abstract class SignInCommon {
    public static final DatabaseHooks LOGGER = new DatabaseHooks("GoogleSignInCommon", new String[0]);

    public static void clearSignInState(Context context) {
        ChildHelper.getInstance(context).clear();
        Set set = ResultPoster.pendingResults;
        synchronized (set) {
        }
        // Any pending ResultPoster makes the method throw UnsupportedOperationException before the
        // manager is notified.
        Iterator iterator = set.iterator();
        if (iterator.hasNext()) {
            ((ResultPoster) iterator.next()).getClass();
            throw new UnsupportedOperationException();
        }
        synchronized (RequestManager.LOCK) {
            RequestManager manager = RequestManager.INSTANCE;
            // If no manager instance exists yet, only the local clear takes effect.
            if (manager != null) {
                manager.signOutCounter.incrementAndGet();
                Handler handler = manager.handler;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
