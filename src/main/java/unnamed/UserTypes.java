/*
 * Fixed list of two key and label pairs for user types.
 */
package unnamed;

import java.util.List;

public final class UserTypes {
    public static final List types = ListFactory.listOf(new Pair2[]{new Pair2("sigortali", "Sigortalı"), new Pair2("esnaf", "Esnaf")});
}
