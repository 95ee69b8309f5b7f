/*
 * Message class with a string name and an sm1 value, shaped like FloatPairMessage. Its j method
 * returns a constant 1 for method 1, otherwise a uo1, a new instance, a ProtoFloatBuilder or the
 * default instance, and null for any other request.
 */
package unnamed;

public final class NamedValueMessage extends kn1 implements jo1 {
   private static final NamedValueMessage DEFAULT_INSTANCE = new NamedValueMessage();
   private int bitField0_;
   private String name_ = "";
   private sm1 value_ = sm1.d;

   static {
      kn1.e(NamedValueMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object j(int method, kn1 argument) {
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return new uo1(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
         case 3:
            return new NamedValueMessage();
         case 4:
            return new ProtoFloatBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
