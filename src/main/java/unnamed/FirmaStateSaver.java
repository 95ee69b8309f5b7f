/*
 * Applies a fixed string in one of two ways chosen by mode. Mode 0 takes a company code and, when
 * it is non-null, clears firmalar/<code>/sira/<value> by writing null. Any other mode stores value
 * under "hareket" in the given SharedPreferences editor. Both return
 * FontComponentRegistrar.unitFactory.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class FirmaStateSaver implements ResultCallback3 {
    public final byte mode;
    public final String value;

    public FirmaStateSaver(String str, byte b) {
        this.mode = b;
        this.value = str;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object it) {
        switch (this.mode) {
            case 0:
                String str = (String) it;
                FontComponentRegistrar functions = FontComponentRegistrar.unitFactory;
                // A null code skips the database write but still returns the same result.
                if (str != null) {
                    ArrayList concat = CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar"));
                    new DatabaseRef(CollectionUtils.plus(concat, CharCaseKt.pathSegments(str)), null).child("sira").child(this.value).setValue(null);
                }
                return functions;
            default:
                SharedPreferences.Editor it2 = (SharedPreferences.Editor) it;
                it2.getClass();
                it2.putString("hareket", this.value);
                return FontComponentRegistrar.unitFactory;
        }
    }
}
