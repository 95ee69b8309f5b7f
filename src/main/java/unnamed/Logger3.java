/*
 * Keeps one process-wide reachability flag and sends its changes to the registered observers.
 * update stores the new value and calls notifyListeners only on the first value or a real change.
 * notifyListeners gives every observer the value, with null read as false, and then wakes every
 * thread waiting on lock. The registrations sit in a copy-on-write list, so observe and cancel may
 * run during a notification without disturbing the loop.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the server is reachable, as the last server call found it (null until the first call).
 * Observers get the new value through invoke(Boolean); writers waiting to retry wait on lock and
 * are woken on every change. An observer registration is an instance of this class: cancel()
 * removes it.
 */
public final class Logger3 {
    public static final Object lock = new Object();
    public static volatile Boolean networkAvailable;
    private static final CopyOnWriteArrayList<Logger3> observers = new CopyOnWriteArrayList<>();

    private final ResultCallback3 listener;

    private Logger3(ResultCallback3 listener) {
        this.listener = listener;
    }

    /** Registers listener; with callNow it also gets the current value at once. */
    public static Logger3 observe(boolean callNow, ResultCallback3 listener) {
        Logger3 registration = new Logger3(listener);
        observers.add(registration);
        if (callNow) {
            listener.invoke(Boolean.TRUE.equals(networkAvailable));
        }
        return registration;
    }

    public final void cancel() {
        observers.remove(this);
    }

    public static void update(boolean connected) {
        Boolean previous = networkAvailable;
        networkAvailable = connected;
        // For the comparison previous is unboxed, so the null test has to come first. Setting the
        // same value twice in a row notifies nobody.
        if (previous == null || previous != connected) {
            notifyListeners();
        }
    }

    /** Hands the current state to every observer again and wakes the waiting writers. */
    public static void notifyListeners() {
        boolean connected = Boolean.TRUE.equals(networkAvailable);
        for (Logger3 registration : observers) {
            registration.listener.invoke(connected);
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
