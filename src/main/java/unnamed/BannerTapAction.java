/*
 * Casts its argument to MainActivity. Kind 1 runs MainActivityTask 22; every other kind, including
 * 2, runs ActionHandler kind 2. The result of whichever task ran is returned.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

/** Taps on the ticker's own lines: 1 the shift status (opens the shift list), 2 the score (Performans). */
public final class BannerTapAction implements ResultCallback3 {
    public final byte kind;

    public BannerTapAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity activity = (MainActivity) obj;
        if (kind == 1) {
            return new MainActivityTask((byte) 22, activity, false).invoke();
        }
        return new ActionHandler((byte) 2).invoke(activity);
    }
}
