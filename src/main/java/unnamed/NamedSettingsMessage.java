/*
 * A lite message with a name, a settings entry and two repeated lists, both starting as the same
 * shared empty list. The static block builds the default instance and registers it, and
 * dynamicMethod answers the runtime's numbered requests from that instance.
 */
package unnamed;

public final class NamedSettingsMessage extends LiteMessage implements LiteMessageOrBuilder {
   private static final NamedSettingsMessage DEFAULT_INSTANCE;
   private int bitField0;
   private SettingsEntry settings;
   private ProtoList items;
   private byte memoizedIsInitialized;
   private String name;
   private ProtoList sharedItems;


   static {
      NamedSettingsMessage instance = new NamedSettingsMessage();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(NamedSettingsMessage.class, instance);
   }

   public NamedSettingsMessage() {
      this.memoizedIsInitialized = 2;
      this.name = "";
      ProtoList emptyList = EmptyProtoList.INSTANCE;
      this.items = emptyList;
      this.sharedItems = emptyList;
   }

   @Override
   public final Object dynamicMethod(int method, LiteMessage message) {
      // Shifting by one maps method 1 to case 0; code 2 and any unlisted value fall through to the
      // branch that sets the initialized flag.
      switch(method - 1) {
      case 0:
         return Byte.valueOf(this.memoizedIsInitialized);
      case 1:
      default:
         this.memoizedIsInitialized = message == null ? (byte)0 : (byte)1;
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", ""};
         return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new NamedSettingsMessage();
      case 4:
         return new ProtoMakeDefaultMethod(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
