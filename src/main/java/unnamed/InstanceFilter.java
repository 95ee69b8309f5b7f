/*
 * Returns its argument when it is a Token and null otherwise; INSTANCE is a shared instance built
 * with arity 1.
 */
package unnamed;

public final class InstanceFilter extends ResultUtils implements DataCallback {
   public static final InstanceFilter INSTANCE = new InstanceFilter(1);


   public InstanceFilter(int arity) {
      super(arity);
   }

   @Override
   public final Object apply(Object value) {
      Object token = value;
      if(!(value instanceof Token)) {
         token = null;
      }

      return token;
   }
}
