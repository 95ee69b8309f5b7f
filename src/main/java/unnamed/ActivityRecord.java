/*
 * Message type with two ids, a state, a name and a list; dynamicMethod answers its generic
 * operations around one default instance that is registered when the class loads.
 */
package unnamed;

public final class ActivityRecord extends LiteMessage implements LiteMessageOrBuilder {
   private static final ActivityRecord DEFAULT_INSTANCE;
   private int bitField0;
   private int endId;
   private int startId;
   private int state = 0;
   private ProtoList fieldsList;
   private Object name;

   static {
      ActivityRecord instance = new ActivityRecord();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(ActivityRecord.class, instance);
   }

   public ActivityRecord() {
      // The list begins as the shared EmptyProtoList instance rather than null.
      ProtoList emptyList = EmptyProtoList.INSTANCE;
      this.fieldsList = emptyList;
   }

   @Override
   public final Object dynamicMethod(int method, LiteMessage message) {
      // method counts from 1: 1 answers the initialized check with the constant 1, 3 gives the
      // schema, 4 a new record, 5 a builder over the default and 6 the default itself; 2 and
      // unknown values give null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", ActivityPayload.class, "", ActivityItem.class};
         return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ActivityRecord();
      case 4:
         return new ActivityRecordBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
