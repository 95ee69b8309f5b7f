/*
 * Encoder registered under a "clientMetrics" field descriptor whose encode throws
 * ClassCastException for any arguments.
 */
package unnamed;

public final class ClientMetricsEncoder implements VisionOptions {
    public static final ClientMetricsEncoder DEFAULT_INSTANCE = new ClientMetricsEncoder();

    static {
        FieldDescriptor2.of("clientMetrics");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw new ClassCastException();
    }
}
