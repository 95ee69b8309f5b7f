/*
 * Presents the contents of an h7 as a live java.util.Set view. Every read, removal and clear goes
 * straight to the backing instance, so changes show in both the view and the backing object, while
 * add and addAll always throw. The size is read from the backing field e. The bulk, hash and array
 * methods walk indices 0 to e - 1, calling f for each index and g to remove at an index.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final h7 backingMap;

    public MapKeySet(h7 backingMap) {
        this.backingMap = backingMap;
    }

    /**
     * Insertion is refused through this view, so new elements can only reach the backing instance
     * through its own methods.
     */
    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Delegates to j, the same check that equals relies on for its element comparison.
        return this.backingMap.j(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        h7 map = this.backingMap;
        // Any Set of the same size whose elements all pass j counts as equal. Exceptions thrown by
        // foreign sets that reject null or mismatched types are caught, and the sets are reported
        // as unequal.
        if (this == obj) {
            return true;
        }
        
        if (obj instanceof Set) {
            try {
                Set otherSet = (Set) obj;
                // Boyutlar eşit ve karşı kümenin tüm elemanları bu haritada anahtar olarak var mı?
                if (map.e == otherSet.size() && map.j(otherSet)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        mu0 map = this.backingMap;
        int size = map.e;
        int totalHash = 0;
        
        // Sums the element hash codes with null counted as 0, as the Set contract requires, so
        // equal sets hash equally whatever their order. For example, elements hashing to 3 and 5
        // give 8.
        for (int i = size - 1; i >= 0; i--) {
            Object key = map.f(i);
            totalHash += (key == null ? 0 : key.hashCode()); 
        }
        return totalHash;
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator<Object> iterator() {
        return new d7(this.backingMap, (byte) 0); 
    }

    @Override
    public final boolean remove(Object obj) {
        mu0 map = this.backingMap;
        // A negative result from d is treated as absent, so nothing is removed and false is
        // returned.
        int index = map.d(obj);
        if (index >= 0) {
            map.g(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // Bulk removal is delegated entirely to k, and its result is returned unchanged.
        return this.backingMap.k(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        mu0 map = this.backingMap;
        // Size is captured before the loop so the return value can compare it with e afterwards.
        // For example, 5 before and 3 after returns true.
        int size = map.e;

        // Sondan başa doğru dolaşılır; silme işlemi indeksleri kaydırmaz
        for (int i = size - 1; i >= 0; i--) {
            Object key = map.f(i);
            // Membership is tested with the argument collection's own contains, so that
            // collection's equality rules decide what stays.
            if (!collection.contains(key)) {
                map.g(i);
            }
        }
        
        // Boyut değiştiyse en az bir eleman silinmiştir
        return size != map.e; 
    }

    @Override
    public final int size() {
        return this.backingMap.e;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        mu0 map = this.backingMap;
        int size = map.e;
        
        // Eğer dizi boyutu yetersizse, doğru tipte ve boyutta bir dizi oluştur.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(
                    array.getClass().getComponentType(), 
                    size
            );
        }
        
        // Anahtarları diziye kopyala
        for (int i = 0; i < size; i++) {
            array[i] = map.f(i);
        }
        
        // Dizi daha büyükse, son elemandan sonraki konuma null yaz (Set.toArray sözleşmesi).
        if (array.length > size) {
            array[size] = null;
        }
        
        return array;
    }
    
    @Override
    public final Object[] toArray() {
        mu0 map = this.backingMap;
        int size = map.e;
        // Always allocates a fresh Object[] of exactly e elements, so an empty view yields a
        // zero-length array.
        Object[] result = new Object[size];
        
        for (int i = 0; i < size; i++) {
            result[i] = map.f(i);
        }
        return result;
    }
}
