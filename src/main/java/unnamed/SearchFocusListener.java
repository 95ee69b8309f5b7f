/*
 * Focus listener that passes each focus change to the listener held in the search view's M field,
 * reporting the search view rather than the focused child as the source; nothing happens when that
 * field is null.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchFocusListener implements View.OnFocusChangeListener {

  public final SearchView searchView;

  public SearchFocusListener(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    var searchView = this.searchView;
    View.OnFocusChangeListener listenerForFocus = searchView.M;
    if (listenerForFocus != null) {
      listenerForFocus.onFocusChange(searchView, hasFocus);
    }
  }
}
