/*
 * Disposable that also hands out a ThumbDelegate through getDelegate.
 */
package unnamed;

public interface HolderProvider extends Disposable {
  ThumbDelegate getDelegate();
}
