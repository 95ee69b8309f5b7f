/*
 * A list view over another list. size is read from the backing list, and each listIterator wraps
 * the backing list's iterator at the same index in a MappingListIterator. That iterator receives
 * this view, which holds mapper.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class WrappedSequentialList extends AbstractSequentialList implements Serializable {
   public final List list;
   public final ValueTransform mapper;

   public WrappedSequentialList(List list, ValueTransform mapper) {
      this.list = list;
      this.mapper = mapper;
   }

   @Override
   public final void clear() {
      // clear is refused outright instead of being removed element by element through the
      // iterator.
      throw new UnsupportedOperationException();
   }

   @Override
   public final ListIterator listIterator(int index) {
      // The backing list is cast to ProtoListIterable, so a list that is not of that type causes a
      // ClassCastException here.
      return new MappingListIterator(this, ((ProtoListIterable) this.list).listIterator(index), (byte) 1);
   }

   @Override
   public final int size() {
      return this.list.size();
   }
}
