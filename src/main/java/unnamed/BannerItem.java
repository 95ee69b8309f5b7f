/*
 * Immutable record linking a key, a view id and a tap callback; the field named type holds the
 * callback.
 */
package unnamed;

/** A main-screen text view whose visible text the ticker repeats under key, with its tap action. */
public final class BannerItem {
    public final String key;
    public final int viewId;
    public final ResultCallback3 type;

    public BannerItem(String key, int viewId, ResultCallback3 type) {
        this.key = key;
        this.viewId = viewId;
        this.type = type;
    }
}
