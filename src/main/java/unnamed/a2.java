/*
 * Keeps one side firm's name in the main screen's firm line current. On each change of the name
 * value, a2 stores it in displayNames under the firm code. It then has showCompanyNames redraw the
 * target TextView from the group codes and names it was given.
 */
package unnamed;

import android.widget.TextView;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The name of one side firm of the menu's firm line (firmalar/<code>/firmaAdi): kept in the
 * screen's displayNames and the line is written again with it.
 */
public final class a2 implements EventListener2 {
    public final MainActivity activity;
    public final String code;
    public final List groupCodes;
    public final ArrayList names;
    public final TextView target;

    public a2(MainActivity activity, String code, List groupCodes, ArrayList names, TextView target) {
        this.activity = activity;
        this.code = code;
        this.groupCodes = groupCodes;
        this.names = names;
        this.target = target;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        String name = node.asText();
        // A null or blank name, or a closing screen, leaves both the stored name and the line
        // unchanged.
        if (name == null || StringUtils.isBlank(name) || activity.isFinishing()) {
            return;
        }
        activity.displayNames.put(code, name);
        MainActivity.showCompanyNames(activity, groupCodes, names, target);
    }

    @Override
    public final void onEvent(Event event) {
    }
}
