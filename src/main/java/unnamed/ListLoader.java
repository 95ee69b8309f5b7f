/*
 * A single Task whose kind picks the work: kind 1 returns the theme colour, and every other kind
 * reloads the history list.
 */
package unnamed;

import com.ixnolia.kurye.GecmisActivity;

/**
 * Loader of the history screen. Kinds 0 and 2 (re)load the default list of today's deliveries;
 * kind 1 provides the theme colour used for group headers.
 */
public final class ListLoader implements Task {
    public final byte kind;
    public final GecmisActivity activity;

    public ListLoader(GecmisActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 1 reloads, not only 0 and 2.
        switch (this.kind) {
            case 1:
                // The colour int is boxed, because invoke returns Object.
                return Integer.valueOf(ThemeHelper.getPrimaryColor(this.activity));
            default:
                this.activity.loadHistory();
                // Returns the shared unit value so the caller still gets a non-null result.
                return FontComponentRegistrar.unitFactory;
        }
    }
}
