/*
 * Holds a single constant flag, always true.
 */
package unnamed;

/** Whether image tints are applied to the image views the app styles (always on this platform level). */
public final class ImageTintSupport {
    public static final boolean enabled = true;

    private ImageTintSupport() {
    }
}
