/*
 * Extends Listener without adding any member.
 */
package unnamed;

public interface VisionOptions extends Listener {
}
