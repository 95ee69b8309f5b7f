/*
 * Immutable pair of a button's preference key and its display name, fixed at construction.
 */
package unnamed;

/** A button of a usage's screen (FilterData.optionsByRole): its key in "ozellikler" and its name. */
public final class Firm {
    public final String key;
    public final String label;

    public Firm(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
