/*
 * Lite protobuf message with seven submessage fields, one boolean and a presence bitfield, all
 * left at Java defaults. The static block builds a single default instance at class load and
 * registers it with GeneratedMessageLite. The j dispatcher then answers each runtime request from
 * that shared default or with a fresh instance.
 */
package unnamed;

public final class FormProtoMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final FormProtoMessage DEFAULT_INSTANCE;
  static {
    FormProtoMessage defaultInstance = new FormProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(FormProtoMessage.class, defaultInstance);
  }

  private int bitField0_;
  private FormHeaderMessage headerSection_;
  private FormBodyMessage bodySection_;
  private FormStyleMessage styleSection_;
  private FormActionMessage actionSection_;
  private boolean enabled_;
  private FormDataMessage dataSection_;
  private FormMetaMessage metaSection_;
  private FormExtraMessage extraSection_;

  // method is the one-based code of the requested operation
  @Override
  public final Object j(int method, GeneratedMessageLite arg) {
    // Shifting to zero-based means code 1 returns the byte 1, code 3 the schema, code 4 a new
    // message, code 5 a DefaultInstanceHolder around the default and code 6 the default itself;
    // code 2 and unlisted codes return null.
    switch (method - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        {
          Object[] objects = {"", "", "", "", "", "", "", "", ""};
          GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
          return new RawMessageInfo(
              defaultInstance,
              "",
              objects);
        }
      case 3:
        return new FormProtoMessage();
      case 4:
        return new DefaultInstanceHolder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
