/*
 * Protobuf-lite message with a label string (default empty) and a scale float (default 1.0); one
 * default instance is created and registered when the class loads.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int bitField01;
    private byte memoizedIsInitialized = 2;
    private String label_ = "";
    private float scale_ = 1.0f;

    static {
        ProtoMessage5 object = new ProtoMessage5();
        DEFAULT_INSTANCE = object;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage5.class, object);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite arg0) {
        Object[] objects;
        // Dispatches on i-1: 0 returns the memoized byte, 2 builds message info from the default
        // instance, 3 a fresh instance, 4 a wrapper, 5 the default instance; other values set the
        // byte to 1 for non-null arg0, else 0.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                objects = new Object[]{"", "", ""};
                ProtoMessage5 defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage5();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final float getScale() {
        return this.scale_;
    }

    public final String getLabel() {
        return this.label_;
    }

}
