/*
 * Handles touch on the ticker through BannerManager's shared state: a tap runs the current
 * message's action, and a horizontal fling rotates the messages and schedules the next change.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixnolia.kurye.MainActivity;

/**
 * Gestures on the ticker: a tap runs the shown message's action, a sideways swipe moves to the
 * next or previous message.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public final boolean onDown(MotionEvent event) {
        // Returning true on down is needed for the detector to deliver the later tap and fling.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        String key = BannerManager.currentKey();
        BannerEntry entry = key != null ? BannerManager.messages.get(key) : null;
        MainActivity activity = BannerManager.mainActivity;
        // No key, no entry, no action or no main activity leaves the tap unhandled.
        if (entry == null || entry.action == null || activity == null) {
            return false;
        }
        entry.action.invoke(activity);
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // Flings that are vertical, or equally vertical and horizontal, are not handled.
        if (start == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        // A leftward swipe, ending left of where it started, moves by +1; a rightward one moves by
        // -1.
        BannerManager.rotateBy(end.getX() < start.getX() ? 1 : -1);
        BannerManager.scheduleNext();
        return true;
    }
}
