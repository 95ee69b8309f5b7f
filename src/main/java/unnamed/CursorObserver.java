/*
 * Requeries the owner's cursor whenever the observed content changes and stores whether that
 * requery succeeded in the owner's dataValid flag.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class CursorObserver extends ContentObserver {
    public final CursorOwner owner;

    public CursorObserver(CursorOwner cursorOwner) {
        // A Handler built with no looper argument binds to the constructing thread's looper, so
        // onChange is delivered on that thread.
        super(new Handler());
        owner = cursorOwner;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public final void onChange(boolean selfChange) {
        CursorState state = owner;
        // Requery only when automatic requery is on and the cursor exists and is open; otherwise
        // dataValid keeps its previous value.
        if (state.autoRequery && state.cursor != null && !state.cursor.isClosed()) {
            state.dataValid = state.cursor.requery();
        }
    }
}
