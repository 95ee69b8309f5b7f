/*
 * Message class with four float fields and a presence bit field. Its j method answers numbered
 * requests with the default instance, a fresh instance, a ProtoFloatBuilder or a uo1 built from
 * the default instance, and it tracks an initialization flag.
 */
package unnamed;

public final class FloatPairMessage extends kn1 implements jo1 {
   private static final FloatPairMessage DEFAULT_INSTANCE = new FloatPairMessage();
   private int bitField0_;
   private float accuracy_;
   private float heading_;
   private float latitude_;
   private float longitude_;
   private byte memoizedIsInitialized = 2;

   static {
      kn1.e(FloatPairMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object j(int method, kn1 argument) {
      switch (method - 1) {
         case 0:
            return memoizedIsInitialized;
         case 2:
            return new uo1(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
         case 3:
            return new FloatPairMessage();
         case 4:
            return new ProtoFloatBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            // Any other request, including method 2, stores 0 when argument is null and 1
            // otherwise. The flag starts at 2 and is what method 1 returns.
            memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }
}
