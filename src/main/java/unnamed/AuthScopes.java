/*
 * Creates one shared helper object and, when the class loads, two Scope objects that are not
 * stored.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final ObjectChecks helper = new ObjectChecks((byte) 0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
