/*
 * Holds three values, compares them element by element, hashes them with 31 as the multiplier and
 * prints them in parentheses. Because it is Serializable, serializing it succeeds only when all
 * three values are serializable too.
 */
package unnamed;

import java.io.Serializable;

/**
 * Üç değerden oluşan bir veri yapısıdır.
 */
public final class Triple implements Serializable {
    public final Object first;

    public final Object second;

    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Triple))
            return false;
        Triple triple = (Triple) other;
        // Elements are compared in order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.first, triple.first))
            return false;
        if (!Intrinsics.areEqual(this.second, triple.second))
            return false;
        if (!Intrinsics.areEqual(this.third, triple.third))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int result = 0;
        // A null element counts as 0. Hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int hashCode = ((obj == null ? 0 : obj.hashCode()) * 31)
                + (this.second == null ? 0 : this.second.hashCode());
        Object obj2 = this.third;
        if (obj2 != null) {
            result = obj2.hashCode();
        }
        return (hashCode * 31) + result;
    }

    @Override
    public final String toString() {
        // First a, second null and third 3 print as (a, null, 3).
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
