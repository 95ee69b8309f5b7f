/*
 * A checkbox that can tint its button with colors taken from the theme. The tint list is built
 * lazily and cached in materialTintList. setUseMaterialThemeColors applies or clears it, and
 * onAttachedToWindow reapplies it when the flag is on but no tint is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.ixnolia.kurye.R;

public final class MaterialCheckBox extends AppCompatCheckBox {
    public static final int[][] CHECKED_STATES;
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            final int themeColor = AppHelpers.getThemeColor(this, R.attr.colorControlActivated);
            final int themeColor2 = AppHelpers.getThemeColor(this, R.attr.colorOnSurface);
            final int themeColor3 = AppHelpers.getThemeColor(this, R.attr.colorSurface);
            // Each color comes from AppHelpers.applyAlpha over the surface color: the activated
            // color at factor 1.0, and the on-surface color at 0.54, 0.38 and 0.38. ColorStateList
            // pairs these colors with the CHECKED_STATES rows by index. The list is rebuilt only
            // if materialTintList is null.
            this.materialTintList = new ColorStateList(MaterialCheckBox.CHECKED_STATES, new int[] { AppHelpers.applyAlpha(themeColor3, themeColor, 1.0f), AppHelpers.applyAlpha(themeColor3, themeColor2, 0.54f), AppHelpers.applyAlpha(themeColor3, themeColor2, 0.38f), AppHelpers.applyAlpha(themeColor3, themeColor2, 0.38f) });
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
        if (this.useMaterialThemeColors = useMaterialThemeColors) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
        }
        else {
            this.setButtonTintList((ColorStateList)null);
        }
    }

    static {
        CHECKED_STATES = new int[][] { { 16842910, 16842912 }, { 16842910, -16842912 }, { -16842910, 16842912 }, { -16842910, -16842912 } };
    }

    public MaterialCheckBox(final Context context, final AttributeSet set) {
        super(context, set);
    }
}
