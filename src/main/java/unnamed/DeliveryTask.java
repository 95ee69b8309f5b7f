/*
 * A Runnable that, when run, hands the stored CodedException to whatever provider.current()
 * returns, cast to ActivityRef; both mode values do the same thing.
 */
package unnamed;

public final class DeliveryTask implements Runnable {
    public final byte mode;
    public final RefProvider provider;
    public final CodedException value;

    public DeliveryTask(RefProvider provider, CodedException value, byte mode) {
        this.mode = mode;
        this.provider = provider;
        this.value = value;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        CodedException value = this.value;
        RefProvider provider = this.provider;
        // current() is read only when run executes, and a result that is not an ActivityRef throws
        // ClassCastException.
        switch (mode) {
            case 0:
                ((ActivityRef) provider.current()).deliver(value);
                return;
            default:
                ((ActivityRef) provider.current()).deliver(value);
                return;
        }
    }
}
