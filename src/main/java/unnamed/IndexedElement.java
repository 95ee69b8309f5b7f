/*
 * A DataCallback that always fails: apply unboxes its argument as an Integer, then throws
 * IndexOutOfBoundsException naming the stored index, so index 5 gives Collection doesn't contain
 * element at index 5.
 */
package unnamed;

public final class IndexedElement implements DataCallback {

   public final int index;


   public IndexedElement(int index) {
      this.index = index;
   }

   @Override
   public final Object apply(Object value) {
      ((Integer)value).intValue();
      StringBuilder message = new StringBuilder();
      message.append("Collection doesn't contain element at index ");
      message.append(this.index);
      message.append('.');
      throw new IndexOutOfBoundsException(message.toString());
   }
}
