/*
 * Defines a generated-style message type that has a single shared default instance. A static block
 * registers that instance with ProtoMessageBase. dynamicMethod is the one entry point the base
 * class calls: it maps the requested operation to a result, such as an initialization flag, the
 * field schema, a fresh instance, a builder or the default instance.
 */
package unnamed;

public final class NamedProto extends ProtoMessageBase implements ProtoMessageType {
    private static final NamedProto DEFAULT_INSTANCE = new NamedProto();
    private int bits;
    private String name = "";
    private int version;

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase other) {
        // The request code is shifted down by one. Operation 0 returns 1, 2 returns the schema
        // info, 3 a new empty message, 4 a builder over the default instance, and 5 the default
        // instance itself. Any other value returns null.
        int operation = methodToInvoke - 1;
        if (operation != 0) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation == 4) {
                        return new ProtoFloatBuilder(DEFAULT_INSTANCE);
                    }
                    if (operation != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new NamedProto();
            }
            Object[] objectInfoFields = {"", "", ""};
            NamedProto namedProto = DEFAULT_INSTANCE;
            ProtoMessageInfo messageInfo = new ProtoMessageInfo(namedProto, "", objectInfoFields);
            return messageInfo;
        }
        return (byte) 1;
    }

    static {
        // The default instance must be registered before the base class can look this type up.
        ProtoMessageBase.registerDefaultInstance(NamedProto.class, DEFAULT_INSTANCE);
    }
}
