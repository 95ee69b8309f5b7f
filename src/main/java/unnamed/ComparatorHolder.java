/*
 * Chooses the byte comparator once, at class load. It uses the first constant of the nested
 * $UnsafeComparator enum when that class loads, and UnsignedBytesComparator.INSTANCE otherwise.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

public abstract class ComparatorHolder {
    public static final Comparator BYTE_COMPARATOR;

    static {
        // $UnsafeComparator yüklenemezse yedek karşılaştırıcı kullanılır.
        String className = ComparatorHolder.class.getName().concat("$UnsafeComparator");
        Comparator comparator;
        try {
            Object[] enumConstants = Class.forName(className).getEnumConstants();
            Objects.requireNonNull(enumConstants);
            comparator = (Comparator) enumConstants[0];
        } catch (Throwable t) {
            comparator = UnsignedBytesComparator.INSTANCE;
        }
        BYTE_COMPARATOR = comparator;
    }
}
