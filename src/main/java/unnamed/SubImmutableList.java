/*
 * Read-only view of size elements of a parent list starting at offset; it shares the parent's
 * backing array rather than copying it.
 */
package unnamed;

@SuppressWarnings("serial")
public final class SubImmutableList extends AbstractImmutableList {
  public final AbstractImmutableList parent;
  public final transient int offset;
  public final transient int size;

  public SubImmutableList(AbstractImmutableList parent, int offset, int size) {
    super((byte) 2);
    this.parent = parent;
    this.offset = offset;
    this.size = size;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Object get(int index) {
    // The index is checked against this view's size, then shifted: with offset 2, get(1) reads
    // parent index 3.
    SetUtils.checkElementIndex(index, size);
    return parent.get(index + offset);
  }

  @Override
  public int startIndex() {
    // Both bounds are measured from the parent's start, so they give positions in the shared
    // array.
    return parent.startIndex() + offset;
  }

  @Override
  public int endIndex() {
    return parent.startIndex() + offset + size;
  }

  @Override
  public Object[] internalArray() {
    return parent.internalArray();
  }

  @Override
  public AbstractImmutableList subList(int fromIndex, int toIndex) {
    SetUtils.checkRangeIndexes(fromIndex, toIndex, size);
    // Delegates to the parent with shifted bounds: with offset 2, subList(1, 3) becomes
    // parent.subList(3, 5).
    return parent.subList(fromIndex + offset, toIndex + offset);
  }
}
