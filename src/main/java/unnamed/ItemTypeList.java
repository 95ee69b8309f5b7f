/*
 * A protocol-buffer lite message with a single repeated field of ItemTypeEntry elements,
 * registered with the runtime through one shared default instance.
 */
package unnamed;

public final class ItemTypeList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final ItemTypeList DEFAULT_INSTANCE = new ItemTypeList();
   private ProtoList calismaGunuList;

   static {
      GeneratedMessageLite.registerDefaultInstance(ItemTypeList.class, DEFAULT_INSTANCE);
   }

   public ItemTypeList() {
      // A new message starts with the shared empty list instead of null.
      this.calismaGunuList = EmptyProtoList.EMPTY_LIST;
   }

   // Answers the message runtime's requests, selected by method index
   @Override
   public final Object j(int method, GeneratedMessageLite other) {
      // Subtracting one maps method 1 to case 0, so method 4 reaches case 3 and builds a new empty
      // list. Method 2 and any index above 6 return null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] objects = new Object[]{"", ItemTypeEntry.class};
         return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ItemTypeList();
      case 4:
         return new DetailsDefaults(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
