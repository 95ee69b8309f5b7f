/*
 * Ties an observation to a view's attachment. Attaching starts a Logger3 observation that updates
 * the row through a ToggleRowBinder and also posts an immediate update to the main thread;
 * detaching cancels it. The handle lives in the shared DialogHolder.
 */
package unnamed;

import android.view.View;

/**
 * Keeps a refresh button's connection observer while the button is attached: holder.value is the
 * Logger3 registration, started on attach and cancelled on detach.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final DialogHolder holder;
    public final View view;
    public final boolean floating;

    public AttachStateListener(DialogHolder holder, View view, boolean floating) {
        this.holder = holder;
        this.view = view;
        this.floating = floating;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // A handle that is already present means an observation is running, so a repeated attach
        // does not start a second one.
        if (holder.value != null) {
            return;
        }
        ToggleRowBinder binder = new ToggleRowBinder(view, floating, (byte) 1);
        Logger3 handle = Logger3.observe(false, new ActionDispatcher(binder, (byte) 6));
        RemoteQueryClient.postToMain(new ObserverTask(binder, (byte) 1));
        holder.value = handle;
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        Logger3 handle = (Logger3) holder.value;
        if (handle != null) {
            handle.cancel();
        }
        // Cleared so that the next attach starts a fresh observation.
        holder.value = null;
    }
}
