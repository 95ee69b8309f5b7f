/*
 * Adds no behaviour of its own; it only passes the Window on to BaseWindowController.
 */
package unnamed;

import android.view.Window;

public final class WindowController extends BaseWindowController {
    public WindowController(Window window) {
        super(window);
    }
}
