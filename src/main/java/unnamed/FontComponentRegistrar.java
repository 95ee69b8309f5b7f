/*
 * Five shared instances differ only by their kind byte, and only kind 3 overrides toString. The
 * static methods pick a font from a FontFamily. A target FontStyle is built from style bits, every
 * font is scored with styleDistance, and the lowest score wins.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;

/**
 * The Unit value ({@link #unitFactory}) and a font-style matcher. The Firebase component and
 * font-loading parts of this merged class are left out (see the README).
 */
public final class FontComponentRegistrar {
    public static final FontComponentRegistrar executorFactory = new FontComponentRegistrar((byte) 2);
    public static final FontComponentRegistrar defaultFactory = new FontComponentRegistrar((byte) 5);
    public static final FontComponentRegistrar typefaceFactory = new FontComponentRegistrar((byte) 1);
    public static final FontComponentRegistrar legacyFactory = new FontComponentRegistrar((byte) 4);
    public static final FontComponentRegistrar unitFactory = new FontComponentRegistrar((byte) 3);

    public final byte kind;

    public FontComponentRegistrar(byte b) {
        this.kind = b;
    }

    public static Font findBestFont(FontFamily fontFamily, int style) {
        // Bit 1 selects weight 700 instead of 400. Bit 2 selects slant 1 (italic) instead of 0
        // (upright). Example: style 3 asks for bold italic.
        FontStyle fontStyle = new FontStyle(
                (style & 1) != 0 ? 700 : 400,
                (style & 2) != 0 ? 1 : 0);
        // Scoring starts from font 0, so the family needs at least one font. Because the
        // comparison is strict, a tie keeps the earlier font.
        Font bestFont = fontFamily.getFont(0);
        int bestScore = styleDistance(fontStyle, bestFont.getStyle());
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font candidate = fontFamily.getFont(i);
            int score = styleDistance(fontStyle, candidate.getStyle());
            if (score < bestScore) {
                bestFont = candidate;
                bestScore = score;
            }
        }
        return bestFont;
    }

    /**
     * Weight gap in whole hundreds plus 2 for a slant mismatch. Example: 700 upright against 400
     * italic scores 3 + 2 = 5. Because of integer division, 750 against 700 scores 0.
     */
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100
                + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                return "kotlin.Unit";
            default:
                return super.toString();
        }
    }
}
