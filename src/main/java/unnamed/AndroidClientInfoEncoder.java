/*
 * Encodes a client-info value into an object encoder context as two named fields. The first field
 * is always the fixed Android Firebase client type, and the second is the value's Android client
 * info. INSTANCE is a shared singleton encoder.
 */
package unnamed;

import java.io.IOException;

public final class AndroidClientInfoEncoder implements VisionOptions {
    public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();
    public static final FieldDescriptor2 CLIENT_TYPE_KEY = FieldDescriptor2.of("clientType");
    public static final FieldDescriptor2 ANDROID_CLIENT_INFO_KEY = FieldDescriptor2.of("androidClientInfo");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ClientInfo clientInfo = (ClientInfo) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        ((ClientInfoImpl) clientInfo).getClass();
        objectEncoderContext.add(CLIENT_TYPE_KEY, ClientType.ANDROID_FIREBASE);
        objectEncoderContext.add(ANDROID_CLIENT_INFO_KEY, ((ClientInfoImpl) clientInfo).androidClientInfo);
    }
}
