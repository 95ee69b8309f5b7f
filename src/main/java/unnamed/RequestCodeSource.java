package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestCodeSource
{
	/**
	 * Counter seeded with the time elapsed since boot
	 */
	public static final AtomicInteger requestCodes = new AtomicInteger((int) SystemClock.elapsedRealtime());
}
