/*
 * Holds two fixed integer arrays of attribute resource ids, shared statically.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] attrsPrimary = {2130969158, 2130969529};
    public static final int[] attrsSecondary = {16842931, 2130969173, 2130969174, 2130969175, 2130969220, 2130969229, 2130969230};
}
