/*
 * Map-field helpers: one totals the encoded size of every entry, and the other merges one map into
 * another without writing to a map whose mutable flag is false.
 */
package unnamed;

import java.util.Map;
import java.util.logging.Logger;

public final class MapFieldHelper {
    public static final int computeSerializedSize(Object mapObj, int i, Object entryObj) {
        ProtoMap map = (ProtoMap) mapObj;
        ScopedPair defaultEntry = (ScopedPair) entryObj;
        if (map.isEmpty()) {
            return 0;
        }
        int totalSize = 0;
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Logger logger = WireUtils.logger;
            // Each entry is framed as key field 1 and value field 2, preceded by its length
            // varint; i << 3 is the field number shifted into tag position.
            int computeMessageFieldSize = ExtensionFieldSet.computeElementSize((ProtoFieldType) defaultEntry.holder.keyType, 1, entry.getKey()) + ExtensionFieldSet.computeElementSize((ProtoFieldType) defaultEntry.holder.valueType, 2, entry.getValue());
            totalSize = CommonHelper.addSizes(i << 3, WireUtils.varintSize(computeMessageFieldSize) + computeMessageFieldSize, totalSize);
        }
        return totalSize;
    }

    public static final ProtoMap mergeMaps(Object obj, Object otherObj) {
        ProtoMap map = (ProtoMap) obj;
        ProtoMap other = (ProtoMap) otherObj;
        // Returns map itself when nothing merges in; otherwise the result may be a new copy, so
        // callers must use the return value.
        if (other.isEmpty()) {
            return map;
        }
        if (!map.mutable) {
            if (map.isEmpty()) {
                map = new ProtoMap();
            } else {
                map = new ProtoMap(map);
                map.mutable = true;
            }
        }
        map.checkMutable();
        if (!other.isEmpty()) {
            map.putAll(other);
        }
        return map;
    }
}
