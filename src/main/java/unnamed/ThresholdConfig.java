/*
 * Message type with a count and two floats; dynamicMethod answers its generic operations around
 * one default instance registered when the class loads.
 */
package unnamed;

public final class ThresholdConfig extends LiteMessage implements LiteMessageOrBuilder {
   private static final ThresholdConfig DEFAULT_INSTANCE;
   private int bitField0;
   /**
    * Field initializers give every new instance, the default included, minCount 3 and maxValue
    * 100000, while scale starts at 0.
    */
   private int minCount = 3;
   private float maxValue = 100000.0F;
   private float scale;

   static {
      ThresholdConfig instance = new ThresholdConfig();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(ThresholdConfig.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, LiteMessage message) {
      // method counts from 1: 3 gives the schema with ProtoFieldNames.thresholdVerifier, 4 a new
      // config, 5 a builder and 6 the default.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ProtoFieldNames.thresholdVerifier, "", ""};
         return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ThresholdConfig();
      case 4:
         return new ThresholdConfigBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
