/*
 * Class initialization creates one shared CallbackWrapper, holding Boolean.FALSE with the byte tag
 * 20, and publishes it as defaultOption.
 */
package unnamed;

public final class FidoDefaults {
    public static final CallbackWrapper defaultOption;

    static {
        int i = Config.value;
        Object[] array = ObjectArrayHolder.array;
        new SingletonImmutableSet("FIDO");
        defaultOption = new CallbackWrapper(Boolean.FALSE, (byte) 20);
    }
}
