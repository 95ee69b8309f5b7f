/*
 * Protobuf-lite message whose dynamicMethod serves the runtime's numbered requests with schema
 * info, new instances, a FlagsMessageBuilder and the default instance registered in the static
 * block. It keeps no memoized initialization state.
 */
package unnamed;

public final class FlagsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int zbe = 0;

    private String zbh = "";
    private static final FlagsMessage DEFAULT_INSTANCE = new FlagsMessage();

    private float zbg;

    private Object zbf;

    private int zbd;



        /**
         * Request numbers are shifted down by one before matching, so request 1 hits case 0.
         */
        @Override
        public final Object dynamicMethod(int method, GeneratedMessageLite other) {
            switch(method - 1) {
                case 0: {
                    // Always reports initialized with 1, whatever the field values.
                    return (byte) 1;
                }
                case 2: {
                    return new RawMessageInfo(FlagsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                }
                case 3: {
                    return new FlagsMessage();
                }
                case 4: {
                    return new FlagsMessageBuilder(FlagsMessage.DEFAULT_INSTANCE);
                }
                case 5: {
                    return FlagsMessage.DEFAULT_INSTANCE;
                }
            }

            // Unhandled requests, including the one that would set initialization state, return
            // null and change nothing.
            return null;
        }

    static {
        GeneratedMessageLite.registerDefaultInstance(FlagsMessage.class, DEFAULT_INSTANCE);
    }
}
