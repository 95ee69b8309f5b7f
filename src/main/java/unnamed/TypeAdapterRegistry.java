/*
 * Holds per-class adapters in two maps and keeps each class in at most one of them. Every
 * registration puts the class into one map and removes it from the other, so the latest
 * registration for a class wins. The built-in String, Boolean and Date adapters start in
 * deserializers.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements TypeAdapterFactory {
    public static final ObjectTypeAdapter objectAdapter = new ObjectTypeAdapter((byte) 0);
    public static final PrimitiveTypeAdapter stringAdapter = new PrimitiveTypeAdapter((byte) 0);
    public static final PrimitiveTypeAdapter booleanAdapter = new PrimitiveTypeAdapter((byte) 1);
    public static final DateTypeAdapter dateAdapter = new DateTypeAdapter();
    public final HashMap serializers = new HashMap();
    public final HashMap deserializers = new HashMap();
    /**
     * The shared static objectAdapter instance, not a new adapter for each registry.
     */
    public final ObjectTypeAdapter fallbackAdapter = objectAdapter;
    public boolean serializeNulls = false;

    public TypeAdapterRegistry() {
        deserializers.put(String.class, stringAdapter);
        serializers.remove(String.class);
        deserializers.put(Boolean.class, booleanAdapter);
        serializers.remove(Boolean.class);
        deserializers.put(Date.class, dateAdapter);
        serializers.remove(Date.class);
    }

    public final TypeAdapterFactory registerTypeAdapter(Class cls, Encoder encoder) {
        this.serializers.put(cls, encoder);
        this.deserializers.remove(cls);
        return this;
    }
}
