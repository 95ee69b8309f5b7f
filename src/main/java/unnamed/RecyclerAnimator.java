/*
 * Abstract base for RecyclerView item animators: subclasses implement the remove, change, running
 * and pending-animation hooks, and the base returns holders to their RecyclerView.
 * removeAndRecycle reaches the RecyclerView through the wrapper's view. If the item view is not a
 * child or is a hidden child, it hides and recycles the holder. Otherwise it removes a temporarily
 * detached view from the parent.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class RecyclerAnimator {
    public CallbackWrapper recyclerHolder;
    public ArrayList pendingHolders;
    public byte oldFlags;
    public byte newFlags;
    public short fromLeft;
    public short toLeft;

    public RecyclerAnimator() {
    }

    /**
     * Calls the owner's E only when the holder is in use and flag bit 4 is clear; a holder with no
     * owner is skipped.
     */
    public static void scheduleRecycle(ItemHolder holder) {
        int flags = holder.flags;
        if (!holder.isUnused() && (flags & 4) == 0) {
            RecyclerView recyclerView = holder.owner;
            if (recyclerView != null) {
                recyclerView.E(holder);
            }
        }
    }

    /**
     * Hands a holder back to the RecyclerView after its animation, choosing between recycling and
     * removing a detached view.
     */
    public final void removeAndRecycle(ItemHolder holder) {
        CallbackWrapper wrapper = this.recyclerHolder;
        // Without a wrapper the call does nothing, not even marking the holder.
        if (wrapper != null) {
            RecyclerView recyclerView = (RecyclerView) wrapper.view;
            holder.markIgnored(true);
            View view = holder.itemView;
            // The shadowed link is dropped only when there is no shadowing link; the shadowing
            // link is cleared either way.
            if (holder.shadowedHolder != null && holder.shadowingHolder == null) {
                holder.shadowedHolder = null;
            }
            holder.shadowingHolder = null;
            // With flag bit 0x10 set, the whole removal below is skipped.
            if ((holder.flags & 0x10) == 0) {
                RecyclerHandle handle = recyclerView.d;
                // Z is called before the child lookup and a0 after it with the inverse of removed,
                // so this bracketing order should be kept.
                recyclerView.Z();
                ActivityRef helper = recyclerView.g;
                HiddenViewBucket bucket = (HiddenViewBucket) helper.bucket;
                ChildHelper childHelper2 = (ChildHelper) helper.activity;
                RecyclerView recyclerView2 = (RecyclerView) childHelper2.recyclerView;
                int childIndex = recyclerView2.indexOfChild(view);
                boolean removed = true;
                // An index of -1 means the view is not a child; it is still hidden and counted as
                // removed.
                if (childIndex == -1) {
                    helper.hide(view);
                } else if (bucket.isHidden(childIndex)) {
                    bucket.clear(childIndex);
                    helper.hide(view);
                    childHelper2.detachViewAt(childIndex);
                } else {
                    removed = false;
                }
                // Only a removed view's holder is unscrapped and recycled.
                if (removed) {
                    ItemHolder childHolder = RecyclerView.H(view);
                    handle.unscrap(childHolder);
                    handle.recycleView(childHolder);
                }
                recyclerView.a0(!removed);
                // A visible child that is not temporarily detached needs nothing more; only a
                // temporarily detached one is removed below.
                if (removed || !holder.isTmpDetached()) {
                    return;
                }
                recyclerView.removeDetachedView(view, false);
            }
        }
    }

    public abstract void animateRemove(ItemHolder view);

    public abstract boolean animateChange(ItemHolder oldHolder, ItemHolder view, ViewBoundsSnapshot preLayoutInfo, ViewBoundsSnapshot postLayoutInfo);

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();
}
