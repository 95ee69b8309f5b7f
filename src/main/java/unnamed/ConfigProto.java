/*
 * A protobuf-lite message that declares no fields and starts with an empty unknown-field list. A
 * single default instance is created and registered by class in the static initializer, and
 * dynamicMethod serves the runtime's numbered requests from it.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final ConfigProto DEFAULT_INSTANCE;
   private ProtoList unknownFields;

   static {
      ConfigProto instance = new ConfigProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ConfigProto.class, instance);
   }

   public ConfigProto() {
      this.unknownFields = EmptyProtoList.INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite message) {
      // After the shift, request 0 yields byte 1, 2 the schema info, 3 a fresh instance, 4 a
      // builder over the default and 5 the default itself. Request 1 and any other value yield
      // null.
      method += -1;
      switch (method) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[2];
            objects[0] = "";
            objects[1] = OvertimeList.class;
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ConfigProto();
         case 4:
            return new ConfigProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
