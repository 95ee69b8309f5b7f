/*
 * Singleton encoder that writes a StorageMetrics value as the field storageMetrics, described with
 * protobuf tag 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements VisionOptions {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor2 DESCRIPTOR;

    static {
        // The descriptor's annotation map has one entry, ProtobufTag with tag 1.
        HashMap map = Maps.singleEntryMap(ProtobufTag.class, new ProtobufTagAnnotation(1));
        DESCRIPTOR = new FieldDescriptor2("storageMetrics", Maps.toUnmodifiable(map));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ObjectEncoderContext) obj2).add(DESCRIPTOR, ((StorageMetrics) obj).value);
    }
}
