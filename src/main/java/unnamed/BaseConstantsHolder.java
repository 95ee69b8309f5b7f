/*
 * Declares a static constant DEFAULT_VALUE, set to zero at class initialization.
 */
package unnamed;

public abstract class BaseConstantsHolder extends RemoteCallbackStub implements RemoteCallbackInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
