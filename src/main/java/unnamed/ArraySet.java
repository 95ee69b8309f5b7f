/*
 * Keeps a set as two parallel arrays, one of element hash codes and one of elements, with size
 * counting the live prefix. Every lookup goes through SetUtils.l: a non-negative result is the
 * element's slot, and a negative one is turned with ~ into the slot where the element would go.
 * add and removeAt grow, shrink and shift both arrays together, so hashes[k] always pairs with
 * values[k]. Several methods compare size before and after reallocating and throw
 * ConcurrentModificationException if it changed in between.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set {

	/**
	 * Both arrays start as the mm fields and clear() puts them back, so a cleared set shares the
	 * same starting arrays as a new one.
	 */
	public int[] hashes = mm.a;
	public Object[] values = mm.b;
	/**
	 * Number of live slots; entries at or past size in either array are not part of the set.
	 */
	public int size;

	@Override
	public final boolean add(Object obj) {
		int mask = 0;
		int i = this.size;
		int insertionPoint;
		// Null is looked up with hash 0, so it is stored and summed into hashCode like an element
		// whose hashCode is 0.
		if (obj == null) {
			insertionPoint = SetUtils.l(this, null, 0);
		} else {
			mask = obj.hashCode();
			insertionPoint = SetUtils.l(this, obj, mask);
		}
		// Already present: duplicates are rejected and the set is unchanged.
		if (insertionPoint >= 0) {
			return false;
		}
		int index = ~insertionPoint;
		int[] hash_array = hashes;
		// Grows only when full. Sizes under 4 go to 4, sizes 4 to 7 go to 8, and from 8 up
		// capacity grows by half, so a full 8 becomes 12 and a full 12 becomes 18.
		if (i >= hash_array.length) {
			int n;
			if (i >= 8) {
				n = (i >> 1) + i;
			} else {
				n = i < 4 ? 4 : 8;
			}
			Object[] items = this.values;
			int[] newHashes = new int[n];
			this.hashes = newHashes;
			this.values = new Object[n];
			// The size captured before allocating must still match; otherwise another caller
			// changed the set while the arrays were being replaced.
			if (i != this.size) {
				throw new ConcurrentModificationException();
			}
			if (newHashes.length != 0) {
				ArrayUtils.copyInts(0, 0, hash_array.length, hash_array, newHashes);
				ArrayUtils.copyObjects(0, 0, items.length, items, this.values);
			}
		}
		// Moves the slots from index up to size one place right in both arrays, opening index for
		// the new element.
		if (index < i) {
			int[] a = hashes;
			ArrayUtils.copyInts(index + 1, index, i, a, a);
			Object[] b = values;
			ArrayUtils.copyObjects(index + 1, index, i, b, b);
		}
		// Writes only if size is unchanged and index fits the arrays; any other state falls
		// through to the exception below.
		if (i == this.size) {
			int[] hashes_array = this.hashes;
			int length = hashes_array.length;
			if (index < length) {
				hashes_array[index] = mask;
				this.values[index] = obj;
				this.size = i + 1;
				return true;
			}
		}
		throw new ConcurrentModificationException();
	}

	/**
	 * Grows the arrays once to size plus the other collection's size, then adds one element at a
	 * time, so add never needs to reallocate here; duplicates just leave spare capacity. Returns
	 * true if any add changed the set.
	 */
	@Override
	public final boolean addAll(Collection collection) {
		// A null collection throws NullPointerException before anything changes.
		collection.getClass();

		int i = this.size;
		int newSize = collection.size() + i;

		int currentSize = this.size;
		int[] hashes = this.hashes;
		int capacity = hashes.length;

		if (capacity < newSize) {
			Object[] values = this.values;
			int[] newHashes = new int[newSize];
			this.hashes = newHashes;
			this.values = new Object[newSize];

			if (currentSize > 0) {
				ArrayUtils.copyInts(0, 0, currentSize, hashes, newHashes);
				ArrayUtils.copyObjects(0, 0, this.size, values, this.values);
			}
		}

		if (this.size != currentSize) {
			throw new ConcurrentModificationException();
		}

		boolean changed = false;
		Iterator it = collection.iterator();
		while(it.hasNext()) {
			changed |= add(it.next());
		}
		return changed;
	}

	@Override
	public final void clear() {
		// Replaces the arrays instead of nulling each slot; a set that is already empty is left as
		// it is.
		if (this.size != 0) {
			hashes = mm.a;
			values = mm.b;
			this.size = 0;
		}

		if (this.size != 0) {
			throw new ConcurrentModificationException();
		}
	}

	@Override
	public final boolean contains(Object obj) {
		return (obj == null ? SetUtils.l(this, null, 0) : SetUtils.l(this, obj, obj.hashCode())) >= 0;
	}

	@Override
	public final boolean containsAll(Collection collection) {
		collection.getClass();

		for (Object item : collection) {
			if (!contains(item)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Removes the slot at index, which must be below size, and returns its element; a set of one
	 * element is simply cleared.
	 */
	public final Object removeAt(int index) {
		int i = this.size;
		Object[] items = this.values;
		Object old_value = items[index];

		if (i <= 1) {
			clear();
			return old_value;
		}

		int n = i - 1;
		int[] hashes_array = this.hashes;
		int originalSize = hashes_array.length;

		// Shrinks when capacity is over 8 and size is under a third of it, copying around the
		// removed slot: capacity 24 holding 7 drops to 8, and capacity 30 holding 9 drops to 9 + 4
		// = 13.
		if (originalSize > 8 && i < hashes_array.length / 3) {
			int n2;

			if (i > 8) {
				n2 = i + (i >> 1);
			} else {
				n2 = 8;
			}

			int[] newHashes = new int[n2];
			this.hashes = newHashes;
			this.values = new Object[n2];

			if (index > 0) {
				ArrayUtils.copyInts(0, 0, index, hashes_array, newHashes);
				ArrayUtils.copyObjects(0, 0, index, items, this.values);
			}

			if (index < n) {
				int[] targetHashes = this.hashes;
				ArrayUtils.copyInts(index, index + 1, i, hashes_array, targetHashes);
				ArrayUtils.copyObjects(index, index + 1, i, items, this.values);
			}
		} else {
			if (index < n) {
				ArrayUtils.copyInts(index, index + 1, i, hashes_array, hashes_array);
				Object[] targetItems = this.values;
				ArrayUtils.copyObjects(index, index + 1, i, targetItems, targetItems);
			}

			// After the left shift the last old slot still points at an element that now also sits
			// one place earlier, so it is cleared.
			this.values[n] = null;
		}

		if (i != this.size) {
			throw new ConcurrentModificationException();
		}

		this.size = n;
		return old_value;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) return true;
		// Compares equal to any Set of the same size that contains each element here, whatever its
		// implementation.
		if (!(object instanceof Set) || size != ((Set) object).size()) return false;

		try {
			for (int i = 0; i < size; i++) if (!((Set) object).contains(values[i])) return false;
			return true;
		} catch (NullPointerException exception) {
			return false;
		} catch (ClassCastException exception) {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Sums the stored hashes, null counting 0, which follows the Set.hashCode rule and ignores
		// element order.
		int[] hashes = this.hashes;

		int result = 0;

		for (int i = 0, size = this.size; i < size; i++) {
			result += hashes[i];
		}

		return result;
	}

	@Override
	public final boolean isEmpty() {
		return size <= 0;
	}

	@Override
	public final Iterator iterator() {
		return new WeakRefIterator(this);
	}

	@Override
	public final boolean remove(Object object) {
		int n = object == null ? SetUtils.l(this, null, 0) : SetUtils.l(this, object, object.hashCode());

		if (n >= 0) {
			removeAt(n);
			return true;
		}

		return false;
	}

	@Override
	public final boolean removeAll(Collection collection) {
		collection.getClass();

		boolean flag = false;

		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			flag |= remove(iterator.next());
		}

		return flag;
	}

	@Override
	public final boolean retainAll(Collection collection) {
		collection.getClass();

		int i = this.size - 1;
		boolean changed = false;

		// Walks from the end so that removeAt shifting later slots left never skips an element
		// still to be checked.
		while (-1 < i) {
			if (!collection.contains(this.values[i])) {
				this.removeAt(i);
				changed = true;
			}

			i--;
		}

		return changed;
	}

	@Override
	public final int size() {
		return this.size;
	}

	@Override
	public final Object[] toArray(Object[] array) {
		array.getClass();
		int i = this.size;
		// A too-small array is replaced by a new one of the same component type; a larger one gets
		// null right after the last element.
		if (array.length < i) {
			array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
		} else if (array.length > i) {
			array[i] = null;
		}
		ArrayUtils.copyObjects(0, 0, this.size, this.values, array);
		return array;
	}

	@Override
	public final String toString() {
		if (this.isEmpty()) {
			return "{}";
		}
		StringBuilder stringBuilder = new StringBuilder(this.size * 14);
		stringBuilder.append('{');
		for (int i = 0; i < this.size; ++i) {
			if (i > 0) {
				stringBuilder.append(", ");
			}
			Object v = values[i];
			// An element that is this set itself prints as (this Set) instead of recursing
			// forever.
			if (v != this) {
				stringBuilder.append((Object) v);
				continue;
			}
			stringBuilder.append("(this Set)");
		}
		stringBuilder.append('}');
		return stringBuilder.toString();
	}

	@Override
	public final Object[] toArray() {
		Object[] items = this.values;

		int i = this.size;
		lv1.e(i, items.length);
		// Returns a new array of exactly size elements, never the backing array.
		Object[] result = Arrays.copyOfRange(items, 0, i);
		result.getClass();

		return result;
	}
}
