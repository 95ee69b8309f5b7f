/*
 * Turns one database snapshot into a Boolean for a ResultCallback3. The kind picks the test, and
 * an error event answers false, so the callback always gets exactly one Boolean.
 */
package unnamed;

/**
 * Tree value listener that hands a value derived from the snapshot to its callback, chosen by
 * kind. Kind 11: whether a non-blank identity number is stored (tcKimlikNo), as a Boolean.
 */
public final class CallbackWrapper implements EventListener2 {
    public final byte kind;
    public final Object callback;

    public CallbackWrapper(Object callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        // Kind 9 needs the exact text "pasif"; every other kind, not only 11, falls through to the
        // non-blank test.
        switch (this.kind) {
            case 9:
                // Login (UiTask 1): whether the firm (firmalar/<kod>/durum) is "pasif".
                ((ResultCallback3) this.callback).invoke(Boolean.valueOf("pasif".equals(node.getValue(String.class))));
                return;
            case 11:
            default: {
                // A null value gives false before isBlank is called, so an absent entry and a
                // blank one are treated alike.
                String value = (String) node.getValue(String.class);
                ((ResultCallback3) this.callback).invoke(Boolean.valueOf(value != null && !StringUtils.isBlank(value)));
                return;
            }
        }
    }

    @Override
    public final void onEvent(Event event) {
        // Every kind, including 9, answers false on an error, so a failed read looks the same as
        // an absent or non-passive value.
        switch (this.kind) {
            case 11:
            default:
                ((ResultCallback3) this.callback).invoke(Boolean.FALSE);
                return;
        }
    }
}
