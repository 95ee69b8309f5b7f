/*
 * An Android Observable that reports whether any observer is registered.
 */
package unnamed;

import android.database.Observable;

public final class ObservableRegistry extends Observable {

    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }
}
