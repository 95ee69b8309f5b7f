/*
 * Immutable triple of strings with value equality and hashing over all three fields.
 */
package unnamed;

public final class LabeledSymbol {
    public final String symbol;
    public final String label;
    public final String detail;

    /**
     * Argument order differs from declaration order: the first argument is label, the second
     * detail and the third symbol.
     */
    public LabeledSymbol(String str, String str2, String str3) {
        this.label = str;
        this.detail = str2;
        this.symbol = str3;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LabeledSymbol) {
            LabeledSymbol labeledSymbol = (LabeledSymbol) o;
            // All three fields are dereferenced, so a null field raises NullPointerException.
            return this.label.equals(labeledSymbol.label) && this.detail.equals(labeledSymbol.detail) && this.symbol.equals(labeledSymbol.symbol);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // label and detail are combined through CommonHelper.hashAppend with multiplier 31, then
        // symbol's hash is added, so equal triples hash equally.
        return this.symbol.hashCode() + CommonHelper.hashAppend(this.label.hashCode() * 31, 31, this.detail);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // label and detail are joined with no separator before the symbol part.
        sb.append(this.label);
        sb.append(this.detail);
        sb.append(", simge=").append(this.symbol).append(")");
        return sb.toString();
    }
}
