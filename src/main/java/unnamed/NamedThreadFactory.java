/*
 * Thread factory that gives every thread it creates the same fixed name and maximum priority, and
 * returns it unstarted.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, this.name);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
