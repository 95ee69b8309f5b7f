/*
 * Lite protobuf message holding two config submessages, three booleans, two float thresholds and a
 * presence bitfield. Field initializers set both enabled flags to true and the thresholds to 0.7
 * and 0.8. Because the default instance is built with the same constructor, it carries those
 * values too. The static block registers that default at class load, and j dispatches runtime
 * requests by one-based code.
 */
package unnamed;

public final class SettingsProtoMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final SettingsProtoMessage DEFAULT_INSTANCE;
  static {
    SettingsProtoMessage defaultInstance = new SettingsProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SettingsProtoMessage.class, defaultInstance);
  }

  private int bitField0_;
  private PrimaryConfigMessage primaryConfig_;
  private SecondaryConfigMessage secondaryConfig_;
  private boolean optionalFlag_;
  private boolean primaryEnabled_ = true;
  private boolean secondaryEnabled_ = true;
  private float lowerThreshold_ = 0.7F;
  private float upperThreshold_ = 0.8F;

  // method is the one-based code of the requested operation
  @Override
  public final Object j(int method, GeneratedMessageLite arg) {
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        {
          Object[] objects = {"", "", "", "", "", "", "", ""};
          GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
          return new RawMessageInfo(
              defaultInstance,
              "",
              objects);
        }
      case 3:
        return new SettingsProtoMessage();
      case 4:
        // Code 5 hands back a ProtoWrapperMessage around the shared default, the same wrapper type
        // ProfileProtoMessage uses.
        return new ProtoWrapperMessage(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
