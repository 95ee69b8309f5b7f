/*
 * Exposes the OpenHelper that a wrapping helper forwards to.
 */
package unnamed;

/**
 * An open helper that wraps another one.
 */
public interface DelegatingOpenHelper {
    OpenHelper getDelegate();
}
