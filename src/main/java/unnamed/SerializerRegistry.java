/*
 * Builds one shared SerializerMap when the class loads, in which three classes map to their
 * serializer singletons.
 */
package unnamed;

import java.util.HashMap;

public abstract class SerializerRegistry {
   public static final SerializerMap serializers;


   static {
      HashMap primaryMap = new HashMap();
      HashMap secondaryMap = new HashMap();
      primaryMap.put(SerializerRegistry.class, ClassSerializer.INSTANCE);
      // The second map only ever sees removals, so it stays empty; both maps are copied before
      // being handed to SerializerMap.
      secondaryMap.remove(SerializerRegistry.class);
      primaryMap.put(JvmPrimitiveFile.class, FileSerializer.INSTANCE);
      secondaryMap.remove(JvmPrimitiveFile.class);
      primaryMap.put(JvmPrimitiveTable.class, TableSerializer.INSTANCE);
      secondaryMap.remove(JvmPrimitiveTable.class);
      serializers = new SerializerMap(new HashMap(primaryMap), new HashMap(secondaryMap), (byte)1);
   }
}
