/*
 * Keeps a shared pool of bitmaps for reuse and hands Drawable recycling to a single background
 * thread. getPooledBitmap removes and returns the first live bitmap whose size matches exactly,
 * and it reads the pool while holding the bitmapCache monitor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapPool {
    public static final BitmapPool INSTANCE = new BitmapPool();
    /**
     * Holds Bitmap entries in a raw list, and getPooledBitmap locks on this list itself; code that
     * adds or removes entries has to synchronize on it the same way.
     */
    public final LinkedList bitmapCache = new LinkedList();
    /**
     * With a single thread, queued recycle jobs run one at a time in the order they were
     * submitted.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(1, new NamedThreadFactory(1, BitmapPool.class.getName()));

    /**
     * A null drawable is ignored; otherwise the job is queued and this call returns without
     * waiting for it.
     */
    public final void recycleDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        this.executor.execute(new ServiceRunnable(this, drawable, (byte) 1));
    }

    public final Bitmap getPooledBitmap(int i, int i2) {
        synchronized (this.bitmapCache) {
            if (this.bitmapCache.isEmpty()) {
                return null;
            }
            Iterator it = this.bitmapCache.iterator();
            while (it.hasNext()) {
                Bitmap bitmap = (Bitmap) it.next();
                if (bitmap.isRecycled()) {
                    // Drop the recycled bitmap and search again.
                    this.bitmapCache.remove(bitmap);
                    // The recursive call re-enters the same monitor, which Java allows, and starts
                    // over with a fresh iterator instead of going on with this one after the list
                    // changed.
                    return getPooledBitmap(i, i2);
                }
                // Example: a request for 256x256 skips a 256x512 entry and takes the first exact
                // 256x256 one; if nothing matches, the result is null.
                if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
                    this.bitmapCache.remove(bitmap);
                    return bitmap;
                }
            }
            return null;
        }
    }
}
