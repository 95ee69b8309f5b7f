/*
 * Present case of an optional. Every accessor returns the held value as is, and equality and
 * hashing go by that value.
 */
package unnamed;

public final class PresentOptional extends AbstractOptional {
   public final Object value;

   public PresentOptional(Object value) {
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final Object getOrThrow() {
      return this.value;
   }

   @Override
   public final boolean isPresent() {
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality needs another PresentOptional with an equal value. equals, hashCode and toString
      // call the value directly, so the value must not be null.
      if (other instanceof PresentOptional) {
         PresentOptional optional = (PresentOptional)other;
         return this.value.equals(optional.value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the value's hash plus a fixed offset.
      return this.value.hashCode() + 1502476572;
   }

   @Override
   public final String toString() {
      return StringConcat.join("Optional.of(", this.value.toString(), ")");
   }
}
