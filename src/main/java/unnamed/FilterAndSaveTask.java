/*
 * Copies items, leaving out the excluded map, and passes the copy with key, value and callback to
 * the activity's chooseHatAndRegister. It then returns FontComponentRegistrar.unitFactory. The
 * original list is not changed.
 */
package unnamed;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FilterAndSaveTask implements Task {
    public final FirmalarimActivity activity;
    public final String key;
    public final String value;
    public final JsonNode callback;
    public final List items;
    public final Map excluded;

    public FilterAndSaveTask(JsonNode callback, FirmalarimActivity activity, String key, String value, List items, Map excluded) {
        this.activity = activity;
        this.key = key;
        this.value = value;
        this.callback = callback;
        this.items = items;
        this.excluded = excluded;
    }

    @Override
    public final Object invoke() {
        ArrayList kept = new ArrayList<>();
        for (Object m : this.items) {
            // The comparison is by reference. Every occurrence of that same object is dropped, but
            // an equal map that is a different object is kept.
            if (m != this.excluded) {
                kept.add(m);
            }
        }
        this.activity.chooseHatAndRegister(this.key, this.value, this.callback, kept);
        return FontComponentRegistrar.unitFactory;
    }
}
