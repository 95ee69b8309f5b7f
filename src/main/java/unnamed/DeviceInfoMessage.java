/*
 * Message type holding a flag, a header, a device group and a double; dynamicMethod answers its
 * generic operations, and getInfoOrDefault exposes the header with a default fallback.
 */
package unnamed;

public final class DeviceInfoMessage extends LiteMessage implements LiteMessageOrBuilder {
   private static final DeviceInfoMessage DEFAULT_INSTANCE;
   private byte memoizedIsInitialized;
   private int bitField0;
   private boolean enabled;
   private Header info;
   private DeviceGroup devices;
   private double value;


   static {
      DeviceInfoMessage instance = new DeviceInfoMessage();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(DeviceInfoMessage.class, instance);
   }

   public DeviceInfoMessage() {
      // 2 is neither value that the setter in dynamicMethod writes, so until that setter runs the
      // getter reports a state apart from 0 and 1.
      this.memoizedIsInitialized = 2;
   }

   public static DeviceInfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, LiteMessage message) {
      switch(method - 1) {
      case 0:
         return Byte.valueOf(this.memoizedIsInitialized);
      case 1:
      default:
         // Method 2 and unknown values store 1 when a message is passed and 0 when it is null,
         // then return null.
         this.memoizedIsInitialized = message == null ? (byte)0 : (byte)1;
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", ""};
         return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new DeviceInfoMessage();
      case 4:
         return new ProtoMakeDefaultMethod(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   /**
    * An unset header is replaced by Header.getDefaultInstance() rather than returned as null.
    */
   public final Header getInfoOrDefault() {
      Header header = this.info;
      if(header == null) {
         header = Header.getDefaultInstance();
      }

      return header;
   }
}
