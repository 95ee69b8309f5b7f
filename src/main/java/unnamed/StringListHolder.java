/*
 * Pairs a name with a caller-supplied list, which is stored as given rather than copied here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StringListHolder {
    public static final int FLAGS = 0;
    public final String name;
    public final List items;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public StringListHolder(String str, List items) {
        this.name = str;
        this.items = items;
    }
}
