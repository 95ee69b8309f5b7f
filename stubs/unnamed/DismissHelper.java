package unnamed;

import android.content.Context;

/** Stand-in (stubs/): picks the credential provider; the default one is NoGoogleAccountProvider. */
public final class DismissHelper {
    public final Context context;

    public DismissHelper(Context context) {
        this.context = context;
    }

    public final CredentialProvider defaultProvider() {
        return new NoGoogleAccountProvider();
    }
}
