/*
 * Runs a task chosen by kind: kind 0 sends a password reset request through SessionManager and
 * returns null, and any other kind returns input unchanged. call gives Callable users the same
 * work.
 */
package unnamed;

import org.json.JSONObject;

public final class PasswordResetTask implements Task, java.util.concurrent.Callable {
    public final byte kind;
    public final String input;

    @Override
    public final Object invoke() {

        try {
            switch (this.kind) {
                case 0:
                    final SessionManager sessionManager = SessionManager.INSTANCE;
                    final String input = this.input;

                    // Input containing "@" is sent under the "eposta" key and anything else under
                    // "girdi"; either way the value first goes through StringUtils.trim.
                    SessionManager.sendRequest(new JSONObject()
                            .put("is", "sifre_sifirla")
                            .put(StringUtils.contains(input, "@", false) ? "eposta" : "girdi", StringUtils.trim((String) input).toString()));

                    return null;
                default:
                    return this.input;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves as it is through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /** The same work for DispatchRunnable 19 (a background call whose result goes to a task). */
    @Override
    public final Object call() {
        return invoke();
    }

    public PasswordResetTask(String input, byte kind) {
        this.kind = kind;
        this.input = input;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
