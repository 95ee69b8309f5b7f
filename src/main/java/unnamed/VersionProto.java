/*
 * A protobuf-lite message with two int fields and one String field that defaults to empty. The
 * default instance is registered by class at class load, and dynamicMethod answers the runtime's
 * numbered requests.
 */
package unnamed;

public final class VersionProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final VersionProto DEFAULT_INSTANCE;
   private int version;
   private int label;
   private String count = "";

   static {
      VersionProto instance = new VersionProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(VersionProto.class, instance);
   }

   public VersionProto() {
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite message) {
      // After the shift, requests 0, 2, 3, 4 and 5 give byte 1, schema info, a new instance, a
      // builder and the default. Request 1 and anything else give null.
      method += -1;
      switch (method) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            // The schema array includes ProtoFieldNames.enumVerifier among its entries.
            Object[] objects = new Object[]{"", "", ProtoFieldNames.enumVerifier, ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new VersionProto();
         case 4:
            return new VersionProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
