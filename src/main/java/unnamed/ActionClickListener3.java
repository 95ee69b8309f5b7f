package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog button listener whose action depends on kind. Kind 0 ("Kaydet" of the working-region
 * picker's neighbourhood list): hands the province, districts and checked neighbourhoods on as a
 * RegionSelection.
 */
public final class ActionClickListener3 implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ActionClickListener3(ResultCallback3 onSelected, String province, ArrayList districts, ArrayList neighborhoods, boolean[] checked) {
        this.kind = 0;
        this.first = onSelected;
        this.second = province;
        this.third = districts;
        this.fourth = neighborhoods;
        this.fifth = checked;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default: {
                List neighborhoods = (List) this.fourth;
                boolean[] checked = (boolean[]) this.fifth;
                ArrayList selected = new ArrayList();
                for (int i = 0; i < neighborhoods.size(); i++) {
                    if (checked[i]) {
                        selected.add(neighborhoods.get(i));
                    }
                }
                ((ResultCallback3) this.first).invoke(new RegionSelection((String) this.second, (ArrayList) this.third, selected));
            }
        }
    }
}
