/*
 * Writes an EventsDropped value into an ObjectEncoderContext as two fields: the dropped-event
 * count as a long, and the reason. One shared instance and both field descriptors are built once,
 * when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class EventsDroppedEncoder implements VisionOptions {
    public static final EventsDroppedEncoder INSTANCE;
    public static final FieldDescriptor2 eventsDroppedCountDescriptor;
    public static final FieldDescriptor2 reasonDescriptor;

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final EventsDropped eventsDropped = (EventsDropped) value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.addLong(EventsDroppedEncoder.eventsDroppedCountDescriptor, eventsDropped.eventsDroppedCount);
        objectEncoderContext.add(EventsDroppedEncoder.reasonDescriptor, eventsDropped.reason);
    }

    static {
        INSTANCE = new EventsDroppedEncoder();
        // Each descriptor carries a ProtobufTag annotation giving its field number, 1 for the
        // count and 3 for the reason, inside an unmodifiable map.
        final HashMap hashMap = CommonHelper.annotationMap(ProtobufTag.class, new ProtobufTagImpl(1));
        eventsDroppedCountDescriptor = new FieldDescriptor2("eventsDroppedCount", CommonHelper.unmodifiableMap(hashMap));
        final HashMap hashMap2 = CommonHelper.annotationMap(ProtobufTag.class, new ProtobufTagImpl(3));
        reasonDescriptor = new FieldDescriptor2("reason", CommonHelper.unmodifiableMap(hashMap2));
    }
}
