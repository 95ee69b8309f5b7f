/*
 * call chooses by kind: 0 goes to SessionManager.signIn and any other value goes to signUp, each
 * with the stored login and password. Exceptions propagate to whoever runs call.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * A call to the auth server with a login and a password, run on an IO thread (DispatchRunnable
 * 19): kind 0 signs in (login = e-mail or phone), kind 1 signs up (login = e-mail). Its result is
 * the signed-in UserSession; a refusal throws RequestException.
 */
public final class CredentialsCall implements Callable {
    public final String login;
    public final String password;
    public final byte kind;

    public CredentialsCall(String login, String password, byte kind) {
        this.login = login;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        return this.kind == 0 ? SessionManager.signIn(this.login, this.password) : SessionManager.signUp(this.login, this.password);
    }
}
