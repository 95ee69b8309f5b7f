/*
 * Abstract BaseResources subclass exposing one static int constant, assigned zero in a static
 * initializer.
 */
package unnamed;

public abstract class ConstantHolder extends BaseResources {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
