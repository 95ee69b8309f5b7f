/*
 * Immutable holder for one dialog row, pairing the label shown with its preference key and a
 * shortcut flag, all fixed in the constructor.
 */
package unnamed;

/** A row of the "Düğmeler" dialog: the text shown, the "ozellikler" key and whether it is a shortcut. */
public final class FilterOption {
    public final String label;
    public final String key;
    public final boolean shortcut;

    public FilterOption(String label, String key, boolean shortcut) {
        this.label = label;
        this.key = key;
        this.shortcut = shortcut;
    }
}
