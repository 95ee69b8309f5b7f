/*
 * Pairs a call descriptor with the argument array stored exactly as passed to the varargs
 * constructor.
 */
package unnamed;

public final class MethodCall {
    public final CallDescriptor descriptor;
    public final Object[] args;

    public MethodCall(CallDescriptor descriptor, Object... objArr) {
        this.descriptor = descriptor;
        this.args = objArr;
    }
}
