/*
 * Supplies a shared DEFAULT ModeHolder built with mode 0; any other mode needs the public
 * constructor.
 */
package unnamed;

public final class ZeroModeHolder extends ModeHolder {
    public static final ZeroModeHolder DEFAULT;

    static {
        DEFAULT = new ZeroModeHolder((byte) 0);
    }

    public ZeroModeHolder(byte mode) {
        super(mode);
    }
}
