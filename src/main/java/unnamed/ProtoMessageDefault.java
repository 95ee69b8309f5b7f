/*
 * Lite protobuf message with no fields of its own. The static block creates the shared default
 * instance and registers it at class load, and j serves the runtime's requests by one-based code.
 */
package unnamed;

public final class ProtoMessageDefault extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final ProtoMessageDefault DEFAULT_INSTANCE;
  static {
    ProtoMessageDefault defaultInstance = new ProtoMessageDefault();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProtoMessageDefault.class, defaultInstance);
  }

  // method is the one-based code of the requested operation
  @Override
  public final Object j(int method, GeneratedMessageLite arg) {
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        {
          // With no fields there is no schema entry list, so the objects array passed on is null.
          Object[] objects = null;
          GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
          return new RawMessageInfo(
              defaultInstance, "\0\0", objects);
        }
      case 3:
        return new ProtoMessageDefault();
      case 4:
        // Code 5 wraps the default in a DetailsDefaults, not in the holder types the sibling
        // messages use.
        return new DetailsDefaults(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
