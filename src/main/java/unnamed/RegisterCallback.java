/*
 * Finishes a registration attempt by setting the shared RegisterState to done and then running the
 * stopTimeout task. Both kinds take the same path, and the method returns
 * FontComponentRegistrar.unitFactory.
 */
package unnamed;

/**
 * The "done" step of a registration request (kind 0 new account, kind 1 recovered account): the
 * attempt counts as finished and the 20 s timeout is stopped.
 */
public final class RegisterCallback implements Task {
    public final RegisterState state;
    public final UiTask stopTimeout;
    public final byte kind;

    public RegisterCallback(RegisterState state, UiTask stopTimeout, byte kind) {
        this.state = state;
        this.stopTimeout = stopTimeout;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.done = true;
        this.stopTimeout.invoke();
        return FontComponentRegistrar.unitFactory;
    }
}
