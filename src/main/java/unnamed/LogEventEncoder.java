/*
 * Writes a StringListHolder into an ObjectEncoderContext as two fields, "logSource" from its name
 * and "logEventDropped" from its items, tagged with protobuf field numbers 1 and 2. The shared
 * INSTANCE keeps no per-call state. encode casts both arguments, so callers must pass exactly
 * these two types.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor LOG_SOURCE_DESCRIPTOR;
    public static final FieldDescriptor LOG_EVENT_DROPPED_DESCRIPTOR;

    static {
        HashMap hashMap = CommonHelper.singleEntryMap(ProtobufTag.class, new ProtobufTagAnnotation(1));
        LOG_SOURCE_DESCRIPTOR = new FieldDescriptor("logSource", CommonHelper.unmodifiableCopy(hashMap));
        HashMap hashMap2 = CommonHelper.singleEntryMap(ProtobufTag.class, new ProtobufTagAnnotation(2));
        LOG_EVENT_DROPPED_DESCRIPTOR = new FieldDescriptor("logEventDropped", CommonHelper.unmodifiableCopy(hashMap2));
    }

    public LogEventEncoder() {
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        StringListHolder obj = (StringListHolder) (object);
        ObjectEncoderContext obj2 = (ObjectEncoderContext) (object2);
        // Fields are added in tag order, so tag 1 comes before tag 2.
        obj2.add(LOG_SOURCE_DESCRIPTOR, obj.name);
        obj2.add(LOG_EVENT_DROPPED_DESCRIPTOR, obj.items);
    }
}
