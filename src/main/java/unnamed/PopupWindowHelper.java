/*
 * Static helpers that pass epicenter bounds and the clip-to-screen flag straight to the given
 * PopupWindow's own setters.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void applyEpicenterBounds(PopupWindow windowController, Rect rectBounds) {
        windowController.setEpicenterBounds(rectBounds);
    }

    public static void setClippedToScreen(PopupWindow windowController, boolean shouldClip) {
        windowController.setIsClippedToScreen(shouldClip);
    }
}
