/*
 * Turns a snapshot or a cancel event into one Boolean for the callback.
 */
package unnamed;

/** Reads a boolean setting: hands the callback TRUE only for a stored true, else FALSE. */
public final class ValueListener implements EventListener2 {
    public final ResultCallback3 callback;

    public ValueListener(ResultCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        // A missing value reads as null, and TRUE.equals turns it into FALSE.
        this.callback.invoke(Boolean.valueOf(Boolean.TRUE.equals(node.getValue(Boolean.class))));
    }

    @Override
    public final void onEvent(Event event) {
        // An error reads as FALSE, so the callback always gets an answer.
        this.callback.invoke(Boolean.FALSE);
    }
}
