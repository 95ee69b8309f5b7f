/*
 * Static int arrays of attribute resource IDs in the style of generated styleable tables, all
 * filled in one static initializer. Several are empty arrays. Every non-empty array lists its IDs
 * in ascending order, so any addition has to keep that order to leave existing positions
 * meaningful.
 */
package unnamed;

/**
 * Declared abstract and holds only static members, so the class is never instantiated as is.
 */
public abstract class StyleableIds {
    public static final int[] EMPTY_A;
    public static final int[] EMPTY_B;
    public static final int[] ATTRS_C;
    public static final int[] ATTRS_D;
    public static final int[] ATTRS_E;
    public static final int[] ATTRS_F;
    public static final int[] ATTRS_G;
    public static final int[] ATTRS_H;
    public static final int[] EMPTY_I;
    public static final int[] ATTRS_J;
    public static final int[] EMPTY_K;
    public static final int[] EMPTY_L;
    public static final int[] EMPTY_M;
    public static final int[] ATTRS_N;
    public static final int[] ATTRS_O;
    public static final int[] ATTRS_P;
    public static final int[] ATTRS_Q;
    public static final int[] ATTRS_R;
    public static final int[] ATTRS_S;
    public static final int[] ATTRS_T;
    public static final int[] ATTRS_U;
    public static final int[] EMPTY_V;
    public static final int[] EMPTY_W;
    public static final int[] EMPTY_X;
    public static final int[] ATTRS_Y;
    public static final int[] EMPTY_Z;
    public static final int[] ATTRS_A;


    static {
        // Each empty array is its own instance, so an identity comparison between two of them
        // fails even though their contents match.
        EMPTY_A = new int[0];
        EMPTY_B = new int[0];
        // Callers reading attributes by position depend on this order; inserting an ID shifts the
        // index of every later entry.
        ATTRS_C = new int[]{2130968776, 2130968779};
        ATTRS_D = new int[]{2130968777, 2130969296, 2130969468};
        ATTRS_E = new int[]{2130968671, 2130968672};
        ATTRS_F = new int[]{2130968671};
        ATTRS_G = new int[]{16843017, 16843264, 2130969074};
        // ATTRS_H holds six entries, second only to ATTRS_U's ten.
        ATTRS_H = new int[]{16843296, 16843916, 2130969493, 2130969494, 2130969495, 2130969496};
        EMPTY_I = new int[0];
        ATTRS_J = new int[]{16842766, 2130968741, 2130969467, 2130969499};
        EMPTY_K = new int[0];
        EMPTY_L = new int[0];
        EMPTY_M = new int[0];
        ATTRS_N = new int[]{2130968718, 2130969723};
        ATTRS_O = new int[]{2130969469, 2130969477};
        ATTRS_P = new int[]{16843958, 16844159, 2130969239};
        // ATTRS_P and ATTRS_Q share their last two IDs, and ATTRS_Q and ATTRS_A share their first.
        ATTRS_Q = new int[]{16842804, 16844159, 2130969239};
        ATTRS_R = new int[]{2130969259, 2130969261, 2130969378, 2130969541, 2130969665};
        ATTRS_S = new int[]{2130969296};
        ATTRS_T = new int[]{2130968678};
        // ATTRS_U runs consecutively except for one gap between its fifth and sixth entries.
        ATTRS_U = new int[]{2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898};
        EMPTY_V = new int[0];
        EMPTY_W = new int[0];
        EMPTY_X = new int[0];
        ATTRS_Y = new int[]{2130969632};
        EMPTY_Z = new int[0];
        ATTRS_A = new int[]{16842804, 2130968978, 2130968979};
    }
}
