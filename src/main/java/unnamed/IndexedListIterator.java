/*
 * Read-only list iterator over a ProtoListIterable that walks positions 0 to size, with size read
 * once at construction. next and previous move a single cursor and fetch through elementAt, while
 * add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends ImmutableListIterator implements ListIterator {

   public final ProtoListIterable list;
   public final int size;
   public int index;


   public IndexedListIterator(ProtoListIterable list, int index) {
      super((byte)0);
      int size = list.size();
      // The start index may equal size, which places the cursor after the last element; anything
      // outside 0..size fails through Checks.throwIllegal.
      if(index >= 0 && index <= size) {
         this.size = size;
         this.index = index;
         this.list = list;
      } else {
         Checks.throwIllegal(ShiftUtils.badPositionIndex(index, size, "index"));
         throw null;
      }
   }

   public final Object elementAt(int position) {
      return this.list.get(position);
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      // Bounds use the size captured at construction, not the list's current size.
      int current = this.index;
      int total = this.size;
      boolean result;
      if(current < total) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean hasPrevious() {
      int current = this.index;
      boolean result;
      if(current > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      if(this.hasNext()) {
         int current = this.index;
         this.index = current + 1;
         // The cursor advances before the fetch returns, so for size 3 starting at 0 the calls
         // give elements 0, 1 and 2, after which nextIndex is 3.
         return this.elementAt(current);
      } else {
         DeliveryPackageDialog.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      // The cursor steps back first and that element is returned, so a call right after next
      // returns the same element.
      if(this.hasPrevious()) {
         int current = this.index - 1;
         this.index = current;
         return this.elementAt(current);
      } else {
         DeliveryPackageDialog.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
