/*
 * A lite protobuf message holding a bit field and two booleans. The static block registers a
 * shared default instance with GeneratedMessageLite. j answers runtime requests by number,
 * returning that instance, a fresh instance, a builder seeded with the default, or message
 * metadata.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final ProtoMessage2 defaultInstance = new ProtoMessage2();
   private int bitField0;
   private boolean flagOne;
   private boolean flagTwo;

   static {
      GeneratedMessageLite.e(ProtoMessage2.class, defaultInstance);
   }

   @Override
   public final Object j(int method, GeneratedMessageLite message) {
      // Method 1 gives byte 1, 3 gives RawMessageInfo, 4 a new empty message, 5 a MessageBuilder
      // and 6 the default instance; 2 and any other number give null.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     return null;
                  }
                  return defaultInstance;
               }
               return new MessageBuilder(defaultInstance);
            }
            return new ProtoMessage2();
         }
         Object[] objects = new Object[]{"", "", ""};
         return new RawMessageInfo(defaultInstance, "", objects);
      }
      return (byte) 1;
   }
}
