/*
 * Fixed-capacity stack of reusable objects. release and releaseChecked push onto the end of items,
 * acquire pops the most recently pushed object, and size counts the occupied slots. The int
 * constructor builds a caller-sized pool of type 0, and the no-argument constructor a 256-slot
 * pool of type 1. The type only selects which branch of acquire runs.
 */
package unnamed;

public class ObjectPool {
    public final byte poolType;
    public final Object[] items;
    public int size;

    public ObjectPool(int maxSize) {
        poolType = 0;
        if (maxSize <= 0) {
            // Non-positive sizes are rejected before the array is allocated; if the helper ever
            // returns, throw null still aborts construction with a NullPointerException.
            DeliveryPackageDialog.throwIllegalArgument("The max pool size must be > 0");
            throw null;
        }
        items = new Object[maxSize];
    }

    public Object acquire() {
        switch (this.poolType) {
            case 0:
                int count = this.size;
                if (count > 0) {
                    int last = count - 1;
                    Object obj = this.items[last];
                    // Calling getClass() fails fast with a NullPointerException if an occupied
                    // slot somehow holds null.
                    obj.getClass();
                    // Clearing the vacated slot drops the pool's reference, so the pool does not
                    // keep a handed-out object reachable.
                    this.items[last] = null;
                    this.size--;
                    return obj;
                }
                return null;
            default:
                int available = this.size;
                if (available <= 0) {
                    return null;
                }
                int top = available - 1;
                Object obj2 = this.items[top];
                this.items[top] = null;
                this.size = available - 1;
                return obj2;
        }
    }

    public void release(PoolEntry instance) {
        int count = this.size;
        Object[] objArr = this.items;
        // A full pool silently drops the instance: with capacity 2 and size 2, a third release
        // changes nothing.
        if (count < objArr.length) {
            objArr[count] = instance;
            this.size = count + 1;
        }
    }

    public boolean releaseChecked(Object instance) {
        int count = this.size;
        // Scans by reference identity rather than equals to reject a double release, at a cost of
        // O(size) per call.
        for (int i = 0; i < count; i++) {
            if (this.items[i] == instance) {
                CameraFactoryProvider.throwIllegalState("Already in the pool!");
                return false;
            }
        }
        int next = this.size;
        Object[] objArr = this.items;
        if (next < objArr.length) {
            objArr[next] = instance;
            this.size = next + 1;
            return true;
        }
        // Returns false when the pool is already full, so the caller learns the instance was not
        // kept.
        return false;
    }

    public ObjectPool() {
        poolType = 1;
        items = new Object[256];
    }
}
