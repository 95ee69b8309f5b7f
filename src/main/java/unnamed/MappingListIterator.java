/*
 * Wraps a list iterator and passes each element it returns through a mapping function taken from
 * the source list. A kind flag decides which list type that function is read from. Movement and
 * index calls go straight to the delegate, and every call that would change the list throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

public final class MappingListIterator implements ListIterator, Iterator {
  public final AbstractList source;
  public final Iterator delegate;
  public final byte kind;

  @Override
  public Object next() {
    return map(delegate.next());
  }
  public Object previous() {
    return map(((ListIterator)delegate).previous());
  }
  public boolean hasNext() {
    return delegate.hasNext();
  }
  public boolean hasPrevious() {
    return ((ListIterator)delegate).hasPrevious();
  }
  public int nextIndex() {
    return ((ListIterator)delegate).nextIndex();
  }
  public int previousIndex() {
    return ((ListIterator)delegate).previousIndex();
  }
  public void remove() {
    throw new UnsupportedOperationException();
  }
  public void set(Object i) {
    throw new UnsupportedOperationException();
  }
  public void add(Object i) {
    throw new UnsupportedOperationException();
  }
  /**
   * Kind 0 reads transform from a MappedList source, and any other kind reads mapper from a
   * WrappedSequentialList. The source passed in must match the kind, or the cast fails here on the
   * first element.
   */
  public Object map(Object fromValue) {
    if(this.kind == 0){
      return ((MappedList)source).transform.apply(fromValue);
    } else {
      return ((WrappedSequentialList)source).mapper.apply(fromValue);
    }
  }
  public MappingListIterator(AbstractList source, IndexedListIterator delegate, byte kind) {
    this.kind = kind;
    this.source = source;
    // Calling getClass() throws NullPointerException at once if delegate is null, so a bad
    // iterator fails at construction and not on first use.
    delegate.getClass();
    this.delegate = delegate;
  }
}
