/*
 * Lite protobuf message with two strings defaulting to empty, an int type defaulting to 1 and a
 * presence bitfield. The static block builds and registers the shared default instance at class
 * load, and j answers runtime requests by one-based code, returning a ProtoWrapperMessage around
 * the default for code 5.
 */
package unnamed;

public final class ProfileProtoMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final ProfileProtoMessage DEFAULT_INSTANCE;
  static {
    ProfileProtoMessage defaultInstance = new ProfileProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProfileProtoMessage.class, defaultInstance);
  }

  private int bitField0_;
  private String primaryText_ = "";
  private String secondaryText_ = "";
  private int type_ = 1;

  // method is the one-based code of the requested operation
  @Override
  public final Object j(int method, GeneratedMessageLite arg) {
    // Code 1 returns the byte 1, and code 2 along with every unlisted code returns null.
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        {
          Object[] objects = {"", "", "", "", DefaultValues.DEFAULT_VALUE};
          GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
          return new RawMessageInfo(
              defaultInstance,
              "",
              objects);
        }
      case 3:
        return new ProfileProtoMessage();
      case 4:
        return new ProtoWrapperMessage(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
