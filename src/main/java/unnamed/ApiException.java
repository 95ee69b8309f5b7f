/*
 * Checked exception that carries only a text message and no cause.
 */
package unnamed;

public final class ApiException extends Exception {
   public ApiException(String message) {
      super(message);
   }
}
