/*
 * Two separate volatile fields: each read sees the latest write to that field, but a reader can
 * see a new text paired with the old time.
 */
package unnamed;

/** The last approximate location text of the main screen (MainActivity.onResume), and when it was asked for. */
public final class LocationCache {
    public static volatile String text;
    public static volatile long time;

    private LocationCache() {
    }
}
