/*
 * A message class whose default instance is registered with kn1 when the class loads; j answers
 * numbered requests for it.
 */
package unnamed;

public final class RecognizerOptionsMessage extends kn1 implements jo1 {
   private static final RecognizerOptionsMessage DEFAULT_INSTANCE = new RecognizerOptionsMessage();
   private int bitField;
   private NestedConfig config;
   private sm1 payload = sm1.d;
   private String text = "";

   static {
      kn1.e(RecognizerOptionsMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object j(int method, kn1 arg) {
      // The request number is shifted down by one: 1 returns 1, 3 the field info, 4 a new message,
      // 5 a builder, 6 the default instance, and any other number null.
      method += -1;
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  return method != 5 ? null : DEFAULT_INSTANCE;
               } else {
                  return new RecognizerOptionsBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new RecognizerOptionsMessage();
            }
         } else {
            Object[] fieldInfo = new Object[]{"", "", "", ""};
            return new uo1(DEFAULT_INSTANCE, "", fieldInfo);
         }
      } else {
         return (byte) 1;
      }
   }
}
