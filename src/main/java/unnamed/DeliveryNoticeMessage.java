/*
 * A lite protobuf message with two lists, a float rating and a string note. The j dispatcher picks
 * its result from a method code: 1 gives the initialized flag, 4 a new instance, 5 a builder over
 * the default, 6 the shared default and 3 the schema info. Any other code gives null. The static
 * block creates the default instance and registers it with the base class under this class.
 */
package unnamed;

public final class DeliveryNoticeMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private int bitField;
  private ProtoList extraItems_;
  private float rating_;

  private ProtoList items_;

  private String note_;

  public DeliveryNoticeMessage() {
    // Both lists start out as the same shared empty list, and the note starts as an empty string.
    items_ = EmptyProtoList.EMPTY;
    extraItems_ = items_ ;
    note_ = "";
  }

  @Override
  public final Object j(int method, GeneratedMessageLite arg1) {
    switch (method) {
      case 1: {
        return ((byte) 1);
      }
      case 4: {
        return new DeliveryNoticeMessage();
      }
      case 5: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      case 3: {
            java.lang.Object[] objects = new java.lang.Object[] {
        "",
        "",
        "",
        "",
        "",
      };
      java.lang.String s = "";
      return new RawMessageInfo(DEFAULT_INSTANCE, s, objects);
}
      default: {
        return null;
      }
    }
  }

  private static final DeliveryNoticeMessage DEFAULT_INSTANCE;
  static {
    DeliveryNoticeMessage defaultInstance = new DeliveryNoticeMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.e(DeliveryNoticeMessage.class, defaultInstance);
  }

}
