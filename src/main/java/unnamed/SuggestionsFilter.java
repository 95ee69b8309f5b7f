/*
 * Filter that turns typed text into a suggestions Cursor for its adapter: performFiltering runs
 * the query on Filter's worker thread, and publishResults swaps the adapter's cursor on the UI
 * thread. adapter must be set before filtering starts and is cast to SearchBar.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
   public SuggestionCursorAdapter adapter;


   public SuggestionsFilter() {
   }

   @Override
   public final CharSequence convertResultToString(Object result) {
      return this.adapter.convertToString((Cursor)result);
   }

   @Override
   public final FilterResults performFiltering(CharSequence constraint) {
      SearchBar searchBar = (SearchBar)this.adapter;
      View anchor = searchBar.anchorView;
      String query;
      // A null constraint becomes an empty query rather than skipping the search.
      if(constraint == null) {
         query = "";
      } else {
         query = constraint.toString();
      }

      Cursor cursor;
      // The query runs only while the anchor view and its window are both VISIBLE (0); otherwise
      // the results are empty.
      if(anchor.getVisibility() == 0 && anchor.getWindowVisibility() == 0) {
         try {
            cursor = searchBar.query(searchBar.searchInfo, query);
            if(cursor != null) {
               // getCount is called inside the try, so a failure while the cursor loads is caught
               // as well, and null is published instead.
               cursor.getCount();
            }
         } catch (RuntimeException e) {
            Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
            cursor = null;
         }
      } else {
         cursor = null;
      }

      FilterResults results = new FilterResults();
      if(cursor != null) {
         results.count = cursor.getCount();
         results.values = cursor;
      } else {
         results.count = 0;
         results.values = null;
      }

      return results;
   }

   @Override
   public final void publishResults(CharSequence constraint, FilterResults results) {
      SuggestionCursorAdapter adapter = this.adapter;
      Cursor current = adapter.cursor;
      Object values = results.values;
      // Empty results, or the cursor already shown, leave the adapter alone, so the earlier list
      // stays until a new cursor arrives.
      if(values != null && values != current) {
         adapter.changeCursor((Cursor)values);
      }
   }
}
