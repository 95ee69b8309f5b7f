/*
 * Carries only a kind and an untyped host and has no behaviour of its own. Callers cast host
 * according to kind.
 */
package unnamed;

/**
 * The tap receiver of the listings map's touch overlay (MapTouchHandler.owner); kind 13 is the
 * listings screen, whose activity is the host. MapTouchHandler does the work on the host.
 */
public final class MapEventHandler {
    public final byte kind;
    public final Object host;

    public MapEventHandler(Object host, byte kind) {
        this.kind = kind;
        this.host = host;
    }
}
