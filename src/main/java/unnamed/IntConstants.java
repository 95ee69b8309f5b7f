/*
 * Holds a single int constant, DEFAULT_VALUE, set to 0.
 */
package unnamed;

public abstract class IntConstants {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   public IntConstants() {
   }
}
