/*
 * Fragment that carries a theme resource id and calendar constraints across recreation. It writes
 * both into the saved-state bundle and reads them back in onCreate, from the saved state when
 * there is one and from the arguments on first creation.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class MaterialDatePickerFragment<S> extends PickerFragmentBase {
    public int themeResId;
    public DateConstraints calendarConstraints;

    @Override // unnamed.PickerFragmentBase
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        // The selector entry is always saved as null, so restoring from this bundle takes the
        // constraints branch in onCreate.
        bundle.putParcelable("DATE_SELECTOR_KEY", null);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }

    @Override // unnamed.PickerFragmentBase
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            bundle = this.arguments;
        }
        // A missing theme key reads as 0.
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        if (bundle.getParcelable("DATE_SELECTOR_KEY") == null) {
            this.calendarConstraints = (DateConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
            return;
        }
        // A non-null selector skips reading the constraints, leaving calendarConstraints as it
        // was.
        DateSelectors.handleRestored();
    }

    @Override // unnamed.PickerFragmentBase
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.cloneInContext(new ContextThemeWrapper(getHostContext(), this.themeResId));
        throw null;
    }
}
