/*
 * Looks up, once when the class loads, the public addSuppressed method of Throwable that takes a
 * single Throwable, and exposes it in a static field.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedReflection {
   // Throwable.addSuppressed(Throwable), or null when the runtime lacks it.
   public static final Method addSuppressedMethod;

   static {
      Method[] methods = Throwable.class.getMethods();
      int length = methods.length;
      int i = 0;
      Method method;
      while (true) {
         // Reset at the start of each iteration, so running off the end leaves null, while a match
         // breaks out keeping methods[i]; an addSuppressed with a different parameter list is
         // skipped.
         method = null;
         Object parameterType = null;
         if (i >= length) {
            break;
         }

         method = methods[i];
         if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
            Class[] parameterTypes = method.getParameterTypes();
            if (parameterTypes.length == 1) {
               parameterType = parameterTypes[0];
            }

            if (Intrinsics.areEqual(parameterType, Throwable.class)) {
               break;
            }
         }

         ++i;
      }

      addSuppressedMethod = method;

      for (Method other : methods) {
         if (Intrinsics.areEqual(other.getName(), "getSuppressed")) {
            break;
         }
      }
   }
}
