/*
 * Resolves view ids against the fragment's rootView. When the fragment has no root view, findView
 * reports an error through ErrorHelper and returns null, and hasView lets callers check for that
 * case first.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ViewContainer {
    public final FragmentBase fragment;

    public FragmentViewFinder(FragmentBase fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final View findView(int i) {
        FragmentBase fragment = this.fragment;
        View view = fragment.rootView;
        if (view != null) {
            return view.findViewById(i);
        }
        ErrorHelper.report("Fragment ", fragment, " does not have a view");
        return null;
    }

    @Override
    public final boolean hasView() {
        return this.fragment.rootView != null;
    }
}
