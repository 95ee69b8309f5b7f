/*
 * Lite protobuf message whose runtime behaviour is reached through invokeMethod. That method hands
 * out the shared default instance, fresh instances, a holder for the default instance, or message
 * info that references SettingsMessage2.
 */
package unnamed;

public final class ConfigProto2 extends GeneratedMessageLite implements ProtoMessageOrBuilder {
   private static final ConfigProto2 DEFAULT_INSTANCE;
   private ProtoList unknownFields;

   static {
      ConfigProto2 defaultInstance = new ConfigProto2();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ConfigProto2.class, defaultInstance);
   }

   public ConfigProto2() {
      this.unknownFields = EmptyProtoList.EMPTY;
   }

   @Override
   public final Object invokeMethod(int method, GeneratedMessageLite arg) {
      // The method code is shifted down by one before dispatch, so code 1 returns the flag 1;
      // unlisted codes, including 2, fall through to null.
      switch ((method - 1)) {
         case 0:
            return (byte)1;
         case 2: {
            Object[] objects = new Object[]{"", SettingsMessage2.class};
            ConfigProto2 instance = DEFAULT_INSTANCE;
            return new RawMessageInfo(instance, "", objects);
         }
         case 3:
            return new ConfigProto2();
         case 4:
            return new DefaultInstanceHolder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
      return null;
   }
}
