/*
 * Holds a scheduling request until a is called with a completer, then passes the stored delay f,
 * period g and unit h unchanged to executor.d and returns that ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class co implements ho {
    public final byte c;
    public final go d;
    public final Runnable e;
    public final long f;
    public final long g;
    public final TimeUnit h;

    public co(go executor, Runnable command, long initialDelay, long period, TimeUnit unit, byte mode) {
        c = mode;
        d = executor;
        e = command;
        f = initialDelay;
        g = period;
        h = unit;
    }

    @Override
    public final ScheduledFuture a(sj1 completer) {
        byte mode = this.c;
        Runnable command = this.e;
        go executor = this.d;
        // Mode 0 uses a fixed rate: with f 0 and g 10 s, runs start at 0, 10 and 20 s. Any other
        // mode uses a fixed delay, so 3-second runs start at 0, 13 and 26 s.
        switch (mode) {
            case 0:
                return executor.d.scheduleAtFixedRate(new eo(executor, command, completer, (byte) 0), f, g, h);
            default:
                return executor.d.scheduleWithFixedDelay(new eo(executor, command, completer, (byte) 2), f, g, h);
        }
    }
}
