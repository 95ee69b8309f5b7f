/*
 * A message class holding a list of items, with its default instance registered with kn1 on class
 * load and numbered requests answered in j.
 */
package unnamed;

public final class RecognizerResultMessage extends kn1 implements jo1 {
   private static final RecognizerResultMessage DEFAULT_INSTANCE = new RecognizerResultMessage();
   /**
    * Starts at 2, distinct from the 0 and 1 that j stores.
    */
   private byte memoizedIsInitialized = 2;
   private ProtoList items = EmptyProtoList.EMPTY;

   static {
      kn1.e(RecognizerResultMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object j(int method, kn1 arg) {
      method += -1;
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     // Numbers other than 1, 3, 4, 5 and 6 land here and record 1 for a non-null
                     // argument or 0 for null.
                     this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new RecognizerResultBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new RecognizerResultMessage();
            }
         } else {
            Object[] fieldInfo = new Object[]{"", ConfigMessage.class};
            return new uo1(DEFAULT_INSTANCE, "", fieldInfo);
         }
      } else {
         return this.memoizedIsInitialized;
      }
   }
}
