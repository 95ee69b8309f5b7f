/*
 * Passes its xd1 options unchanged to the superclass constructor and adds nothing.
 */
package unnamed;

public final class ch1 extends com.google.android.libraries.vision.visionkit.pipeline.alt.a {
    public ch1(xd1 options) {
        super(options);
    }
}
