/*
 * Value holder set once in the constructor; callers must check action for null before running it.
 */
package unnamed;

/** One message of the "Bilgi Akışı" ticker: its text and what a tap on it runs (or null). */
public final class BannerEntry {
    public final String text;
    public final ResultCallback3 action;

    public BannerEntry(String text, ResultCallback3 action) {
        this.text = text;
        this.action = action;
    }
}
