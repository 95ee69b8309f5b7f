/*
 * Ties a view to the server connection state. applyStyle creates a holder for the observation
 * handle and, when the view is already attached to its window, starts the observation at once. It
 * always registers an AttachStateListener that receives the same holder, view and flag.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers. applyStyle binds a screen's refresh button to the server connection (dimmed and
 * turning while offline), as the main screen does for its own refresh button.
 */
public final class ViewHelpers {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelpers() {
    }

    public static void applyStyle(View view, boolean floating) {
        // A fresh holder per call; it carries the Logger3 handle between this method and the
        // attach listener.
        DialogHolder observer = new DialogHolder();
        if (view.isAttachedToWindow() && observer.value == null) {
            // One binder is shared by the observation (through ActionDispatcher kind 6) and by the
            // ObserverTask posted to the main thread, so both act on the same view and flag.
            ToggleRowBinder binder = new ToggleRowBinder(view, floating, (byte) 1);
            Logger3 handle = Logger3.observe(false, new ActionDispatcher(binder, (byte) 6));
            RemoteQueryClient.postToMain(new ObserverTask(binder, (byte) 1));
            // The handle goes into the holder that the attach listener below also receives.
            observer.value = handle;
        }
        // Registered in both cases, so attach and detach events after this call reach a listener
        // holding the same holder.
        view.addOnAttachStateChangeListener(new AttachStateListener(observer, view, floating));
    }
}
