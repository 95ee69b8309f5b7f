/*
 * Returns the current user's uid from SessionManager, or an empty string when there is no user or
 * the uid is null, so callers always get a non-null String.
 */
package unnamed;

import com.ixnolia.kurye.AraclarimActivity;

/** Kind 0: the signed-in user's id ("" when signed out), for the vehicle screen's lazy value. */
public final class AraclarimTask implements Task {
    public final byte kind;
    public final AraclarimActivity activity;

    public AraclarimTask(AraclarimActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        UserSession user = SessionManager.INSTANCE.currentUser();
        return user != null && user.uid != null ? user.uid : "";
    }
}
