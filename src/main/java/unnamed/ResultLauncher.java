/*
 * Holds a request code together with its contract and listener. launch builds the intent from the
 * contract and starts it for that code, so the activity's result callback receives the same code.
 */
package unnamed;

/**
 * Starts the screen that a {@link ResultContract} describes; the answer goes to the listener that
 * was registered with it.
 */
public final class ResultLauncher {
    public final BaseActivity activity;
    public final int requestCode;
    public final ResultContract contract;
    public final ResultListener listener;

    public ResultLauncher(BaseActivity activity, int requestCode, ResultContract contract, ResultListener listener) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.listener = listener;
    }

    public final void launch(Object input) {
        // Only the intent is built and started here; the listener is not called by this method.
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }
}
