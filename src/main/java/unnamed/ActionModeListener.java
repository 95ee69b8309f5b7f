package unnamed;

/** Callbacks of an action mode starting and ending (the support library's AppCompatCallback, as QueueHelpers declares them). */
public interface ActionModeListener {
    void onActionModeStarted();

    void onActionModeFinished();
}
