package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * List view that applies a transform to each element of a delegated list
 */
public final class MappedList extends AbstractList implements RandomAccess, Serializable
{
	/**
	 * The delegated list
	 */
	public final List delegate;

	/**
	 * The value transform
	 */
	public final ValueTransform transform;

	/**
	 * @param delegate  the delegated list
	 * @param transform the value transform
	 */
	public MappedList(List delegate, ValueTransform transform)
	{
		delegate.getClass();
		this.delegate = delegate;
		this.transform = transform;
	}

	@Override
	public final void clear()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object get(int i)
	{
		Object element = delegate.get(i);
		return transform.apply(element);
	}

	@Override
	public final boolean isEmpty()
	{
		return delegate.isEmpty();
	}

	@Override
	public final Iterator iterator()
	{
		return listIterator();
	}

	@Override
	public final ListIterator listIterator(int i)
	{
		return new MappingListIterator(this, ((ProtoListIterable) delegate).listIterator(i), (byte)0);
	}

	@Override
	public final Object remove(int i)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public final int size()
	{
		return delegate.size();
	}
}
