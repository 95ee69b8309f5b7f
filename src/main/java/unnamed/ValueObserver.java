/*
 * Passes each snapshot unchanged to the callback.
 */
package unnamed;

/** Kind 9: live value listener that hands each snapshot of the place to its callback. */
public final class ValueObserver implements EventListener2 {
    public final byte kind;
    public final ResultCallback3 callback;

    public ValueObserver(ResultCallback3 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        this.callback.invoke(node);
    }

    @Override
    public final void onEvent(Event event) {
    }
}
