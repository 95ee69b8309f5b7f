/*
 * One class serves as both listener types; the kind given at construction decides which callback
 * forwards and which one ignores.
 */
package unnamed;

/**
 * Hands a task's outcome to a one-argument function: kinds 2 and 5 are success listeners (the
 * function gets the result), kinds 3 and 6 failure listeners (it gets the error's message).
 */
public final class ListenerAdapter implements SuccessListener, ErrorCallback {
    public final ResultCallback3 function;
    public final byte kind;

    public ListenerAdapter(ResultCallback3 function, byte kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // Every other kind ignores a success, so an instance added as both listeners reacts to
        // only one of the two outcomes.
        switch (this.kind) {
            case 2:
            case 5:
                this.function.invoke(result);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 3:
            case 6:
                // The function gets the message text from Errors.messageOf, never the exception
                // itself.
                this.function.invoke(Errors.messageOf(exception));
                return;
            default:
                return;
        }
    }
}
