/*
 * Lite protocol buffer message with four int fields and an int list. All of its behavior is
 * reached through dynamicMethod. A shared default instance is created and registered with
 * ProtoLiteMessage when the class loads.
 */
package unnamed;

public final class ProtoMessage4 extends ProtoLiteMessage implements
        ProtoLiteMessageOrBuilder {
    private static final ProtoMessage4 defaultInstance = new ProtoMessage4();
    private int numberOne_;
    private int numberTwo_;
    private int numberThree_;
    private int numberFour_;
    private IntProtoList unknownFields_ = IntProtoArrayList.EMPTY;

    static {
        ProtoLiteMessage.registerDefaultInstance(ProtoMessage4.class, defaultInstance);
    }

    @Override
    public final java.lang.Object dynamicMethod(int method, ProtoLiteMessage message) {
        java.lang.Object object = null;
        // The selector is method minus one. Method 1 returns the byte 1, 3 returns schema info, 4
        // a fresh instance, 5 a MessageWrapper around the default instance and 6 the default
        // instance itself. Any other value, 2 included, returns null.
        switch (method - 1) {
            case 0:
                object = (byte) 1;
                break;

            case 2:
                ProtoSchemaInfo info = new ProtoSchemaInfo(defaultInstance, "", new java.lang.Object[]{"", "", "", "", "", DefaultValues.DEFAULT_VALUE});
                object = info;
                break;

            case 3:
                object = new ProtoMessage4();
                break;

            case 4:
                object = new MessageWrapper(defaultInstance);
                break;

            case 5:
                object = defaultInstance;
                break;
        }

        return object;
    }
}
