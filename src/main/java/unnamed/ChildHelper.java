/*
 * Watches a Boolean flag for the main screen; when it turns true, the flag is reset and the shift
 * state is synced again.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

/**
 * Kind 11: the manager's "mesaiDevral" flag (the shift was taken over on the server): the shift
 * state is asked from the server again (mesaide_miyim), which adopts or ends the local shift.
 */
public final class ChildHelper implements EventListener2 {
    public final MainActivity activity;
    public final byte kind;

    public ChildHelper(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        // Only an exact true acts; false, null, any other value or a closing activity is ignored.
        if (!Boolean.TRUE.equals(node.getValue(Boolean.class)) || activity.isFinishing()) {
            return;
        }
        // Writing false at the same path clears the flag, so the change event this write causes is
        // ignored by the check above and the takeover is handled once.
        new DatabaseRef(node.path, null).setValue(false);
        AppState.INSTANCE.sync(activity, true);
    }

    @Override
    public final void onEvent(Event event) {
    }
}
