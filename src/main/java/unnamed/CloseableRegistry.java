/*
 * Tears down every registered ViewModelBase. For each map value it first closes the Closeable
 * objects stored under keys, then the plain closeables list, then calls onCleared, and finally
 * empties the map. Each collection is closed while holding that collection's own lock.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class CloseableRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void closeAll() {
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            ViewModelBase viewModelBase = (ViewModelBase) it.next();
            synchronized (viewModelBase.keyedCloseables) {
                for (Object obj : viewModelBase.keyedCloseables.values()) {
                    if (obj instanceof Closeable) {
                        try {
                            ((Closeable) obj).close();
                        } catch (IOException e) {
                            // An IOException ends the whole pass here, so later closeables and
                            // entries stay open and the map is not cleared.
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
            synchronized (viewModelBase.closeables) {
                Iterator it2 = viewModelBase.closeables.iterator();
                while (it2.hasNext()) {
                    Closeable closeable = (Closeable) it2.next();
                    // Null entries in the list are skipped.
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e2) {
                            throw new RuntimeException(e2);
                        }
                    }
                }
            }
            // onCleared runs only after both collections of this entry have been closed without
            // error.
            viewModelBase.onCleared();
        }
        this.entries.clear();
    }
}
