/*
 * A message type with float fields x, y, width, height, rotation, alpha and scale, a MotionDetail,
 * two int fields named state and mode, and a bit field. One default instance is created and
 * registered when the class loads.
 */
package unnamed;

public final class ProtoMotionState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMotionState DEFAULT_INSTANCE;
    private int bitField;
    private float x;
    private float y;
    private float width;
    private float height;
    private float rotation;
    private float alpha;
    private MotionDetail detail;
    private int state;
    private int mode;
    private float scale;

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessageLite message) {
        // Codes are method - 1: 0 gives the byte 1, 2 a RawMessageInfo whose array includes
        // Ssl.STATE_VERIFIER and Ssl.MODE_VERIFIER, 3 a new instance, 4 a MessageWrapper, and 5
        // the default instance. Other codes return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(ProtoMotionState.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", Ssl.STATE_VERIFIER, "", Ssl.MODE_VERIFIER, "", "", "", "", "" });
            }
            case 3: {
                return new ProtoMotionState();
            }
            case 4: {
                return new MessageWrapper(ProtoMotionState.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMotionState.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMotionState.class, DEFAULT_INSTANCE = new ProtoMotionState());
    }
}
