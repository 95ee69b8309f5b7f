/*
 * Message type holding sync settings and a mode; dynamicMethod answers its generic operations
 * around one default instance registered when the class loads.
 */
package unnamed;

public final class SyncConfig extends LiteMessage implements LiteMessageOrBuilder {
   private static final SyncConfig DEFAULT_INSTANCE;
   private int bitField0;
   private SyncSettings settings;
   private int mode;

   static {
      SyncConfig instance = new SyncConfig();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(SyncConfig.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, LiteMessage message) {
      // method counts from 1: 3 gives the schema, which carries ProtoFieldNames.syncModeVerifier,
      // 4 a new config, 5 a builder and 6 the default, while 1 reports 1 and other values give
      // null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ProtoFieldNames.syncModeVerifier, ""};
         return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new SyncConfig();
      case 4:
         return new SyncConfigBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
