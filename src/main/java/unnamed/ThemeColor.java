/*
 * Immutable value holder: ThemeHelper.items builds one per theme and finds it by name, then takes
 * color and accentColor for picker buttons, gradients and theme colour pairs.
 */
package unnamed;

/**
 * One colour theme of the picker: its key (the style name in KuryeApp's theme map), the label
 * shown in the picker, the main colour and the accent colour (the values of temaRengi and
 * vurguRengi in the matching AppTheme style).
 */
public final class ThemeColor {
    public final String name;
    public final String title;
    public final int color;
    public final int accentColor;

    public ThemeColor(String name, String title, int color, int accentColor) {
        this.name = name;
        this.title = title;
        this.color = color;
        this.accentColor = accentColor;
    }
}
