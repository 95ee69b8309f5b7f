/*
 * An immutable value object holding three strings. It is compared field by field and hashed from
 * the same fields, so configs that compare equal also hash equal.
 */
package unnamed;

public final class TextRecognizerConfig {
    public final String configLabel;
    public final String modelDir;
    public final String languageHint;

    /**
     * All three arguments must be non-null, because equals and hashCode call methods on every
     * field.
     */
    public TextRecognizerConfig(String str, String str2, String str3) {
        this.configLabel = str;
        this.modelDir = str2;
        this.languageHint = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TextRecognizerConfig) {
            TextRecognizerConfig textRecognizerConfig = (TextRecognizerConfig) obj;
            if (this.configLabel.equals(textRecognizerConfig.configLabel) && this.modelDir.equals(textRecognizerConfig.modelDir) && this.languageHint.equals(textRecognizerConfig.languageHint)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes with XOR and multiplication by 1000003, starting from
        // 1000003, so swapping field values changes the result.
        return ((((this.configLabel.hashCode() ^ 1000003) * 1000003) ^ this.modelDir.hashCode()) * 1000003) ^ this.languageHint.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder p = new StringBuilder("VkpTextRecognizerOptions{configLabel=");
        p.append(this.configLabel);
        p.append(", modelDir=");
        p.append(this.modelDir);
        p.append(", languageHint=");
        return RequestFactory.appendAndBuild(p, this.languageHint, "}");
    }
}
