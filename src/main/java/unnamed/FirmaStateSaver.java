package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Mode 0 deletes firmalar/<company>/sira/<value> by writing null, and does nothing for a null
 * company. Other modes put the value under hareket in the preferences editor.
 */
public final class FirmaStateSaver implements ResultCallback3 {
    public final byte mode;
    public final String value;

    public FirmaStateSaver(String str, byte b) {
        this.mode = b;
        this.value = str;
    }

    @Override // unnamed.ResultCallback3
    public final Object apply(Object it) {
        switch (this.mode) {
            case 0:
                String str = (String) it;
                FontComponentRegistrar functions = FontComponentRegistrar.unitFactory;
                if (str != null) {
                    ArrayList concat = CollectionUtils.concat(EmptyLists.EMPTY, CharCaseKt.pathOf("firmalar"));
                    new DatabaseRef(CollectionUtils.concat(concat, CharCaseKt.pathOf(str)), null).child("sira").child(this.value).setValue(null);
                }
                return functions;
            default:
                SharedPreferences.Editor it2 = (SharedPreferences.Editor) it;
                // getClass() makes a null editor fail here with NullPointerException.
                it2.getClass();
                it2.putString("hareket", this.value);
                return FontComponentRegistrar.unitFactory;
        }
    }
}
