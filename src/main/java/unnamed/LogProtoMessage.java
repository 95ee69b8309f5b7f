/*
 * Lite protobuf message holding a boolean, an int mode and a presence bitfield. The static block
 * creates and registers the shared default instance at class load. newBuilder casts the builder
 * made from that default to OvertimeBuilder, and j serves the runtime's requests by one-based
 * code.
 */
package unnamed;

public final class LogProtoMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final LogProtoMessage DEFAULT_INSTANCE;
  static {
    LogProtoMessage defaultInstance = new LogProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(LogProtoMessage.class, defaultInstance);
  }

  private int bitField0_;
  private boolean enabled_;
  private int mode_;

  public LogProtoMessage() {
    // Starting mode_ at 1 instead of Java's 0 means every new message, the default instance
    // included, already carries that mode without its presence bit set.
    mode_ = 1;
  }

  public static OvertimeBuilder newBuilder() {
    return (OvertimeBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setDefaultMode(LogProtoMessage instance) {
    instance.mode_ = 1;
    // Bit 0 is ORed in and the other bits are kept, so a bitfield of 2 becomes 3 and one of 1
    // stays 1.
    instance.bitField0_ = 1 | instance.bitField0_;
  }

  // method is the one-based code of the requested operation
  @Override
  public final Object j(int method, GeneratedMessageLite arg) {
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        {
          Object[] objects = {
            "", "", ConfigFieldNames.MODE_NAME, "",
          };
          GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
          return new RawMessageInfo(
              defaultInstance,
              "",
              objects);
        }
      case 3:
        return new LogProtoMessage();
      case 4:
        // Code 5 returns an OvertimeBuilder on the default, the same type newBuilder casts to.
        return new OvertimeBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
