/*
 * Implements several Comparator orderings in one class, with the kind byte choosing which field or
 * rule compare uses; SCOPE_ORDER is a shared kind-0 instance that orders Scope objects by URI.
 * Each kind casts both arguments to the type it expects, so a comparator must only be given
 * elements of that type.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator
{
   public static final SortComparator SCOPE_ORDER = new SortComparator((byte) 0);

   // Selects which ordering compare applies
   public final byte kind;


   public SortComparator(byte b) { kind = b; }

   @Override
   public final int compare(Object obj, Object obj2) {
      switch( kind ) {
         case 0:
            Scope scope = (Scope) obj;
            Scope scope2 = (Scope) obj2;
            // Plain String compareTo, so the order is by UTF-16 code unit and case-sensitive.
            return scope.getScopeUri().compareTo( scope2.getScopeUri() );
         case 1:
            Pair2 pair2 = (Pair2) obj;
            boolean ticker = BannerManager.fastTicker;
            Object obj3 = pair2.first;
            // Pairs are ordered by the priority BannerManager gives their first element, lower
            // values first.
            Integer valueOf = BannerManager.priorityOf( (String) obj3 );
            Object obj4 = ( (Pair2) obj2 ).first;
            return valueOf.compareTo( BannerManager.priorityOf( (String) obj4 ) );
         case 2:
            String text = (String) obj;
            String text2 = (String) obj2;
            int min = Math.min( text.length(), text2.length() );
            int i2 = 4;
            // Characters before index 4 are ignored. Example: "abcdX1" and "zzzzX2" match at index
            // 4 and split at index 5, giving -1. If no difference is found, the shorter string
            // sorts first, and equal lengths give 0 even when the first four characters differ.
            while( i2 < min ) {
               char charAt = text.charAt( i2 );
               char charAt2 = text2.charAt( i2 );
               if( charAt != charAt2 ) {
                  if( Integer.compare( charAt, charAt2 ) >= 0 ) {
                     return 1;
                  }
                  return -1;
               }
               i2++;
            }
            int length = text.length();
            int length2 = text2.length();
            if( length == length2 ) {
               return 0;
            }
            return length < length2 ? -1 : 1;
         case 5:
            // The arguments are swapped, so sessions sort with the latest baslangic first.
            return Long.compare( ( (WorkSession) obj2 ).baslangic, ( (WorkSession) obj ).baslangic );
         case 6:
            JsonNode snapshot = (JsonNode) obj2;
            Class<Long> cls = long.class;
            long j = 0;
            Long l = (Long) snapshot.a( "zaman" ).e( cls );
            // Also reversed, giving descending zaman; a missing value counts as 0 and so sorts
            // last.
            Long valueOf2 = Long.valueOf( l == null ? 0 : l.longValue() );
            Long l2 = (Long) ( (JsonNode) obj ).a( "zaman" ).e( cls );
            if( l2 != null ) {
               j = l2.longValue();
            }
            return Long.compare( valueOf2, Long.valueOf( j ) );
         case 7:
            // Ascending by the pair's second value; a null there throws on unboxing.
            return Long.compare( (Long) ( (Pair2) obj ).second, (Long) ( (Pair2) obj2 ).second );
         case 8:
            Map map = (Map) obj;
            Map map2 = (Map) obj2;
            // A missing or non-numeric "bas" counts as 0, so such maps sort first.
            Object start = map.get( "bas" );
            Number startNumber = ( start instanceof Number ) ?
                  (Number) start : null;
            long longValue = ( startNumber == null ) ?
                  0 : startNumber.longValue();
            Object start2 = map2.get( "bas" );
            Number startNumber2 = ( start2 instanceof Number ) ?
                  (Number) start2 : null;
            return Long.compare( Long.valueOf( longValue ), Long.valueOf( ( startNumber2 == null ) ?
                  0 : startNumber2.longValue() ) );
         case 9:
            // Kinds 9 and 11 both order files oldest-modified first; lastModified returns 0 for a
            // missing file, which puts it at the front.
            return Long.compare( Long.valueOf( ( (File) obj ).lastModified() ), Long.valueOf( ( (File) obj2 ).lastModified() ) );
         case 11:
            File file = (File) obj;
            File file2 = (File) obj2;
            return Long.valueOf( file.lastModified() ).compareTo( Long.valueOf( file2.lastModified() ) );
         case 12:
            View view3 = (View) obj;
            View view4 = (View) obj2;
            // Subtracting the tops orders views from top to bottom.
            return view3.getTop() - view4.getTop();
         case 13:
            Scope scope3 = (Scope) obj;
            Scope scope4 = (Scope) obj2;
            String str = scope3.getScopeUri();
            return str.compareTo( scope4.getScopeUri() );
         default:
            Map.Entry entry = (Map.Entry) obj;
            Map.Entry entry2 = (Map.Entry) obj2;
            // Every other kind, including 3, 4 and 10, orders map entries by their keys' natural
            // order; a null entry throws here, and the keys must be mutually Comparable.
            Objects.requireNonNull( entry );
            Objects.requireNonNull( entry2 );
            Object key = entry.getKey();
            Object key2 = entry2.getKey();
            return ( (Comparable) key ).compareTo( (Comparable) key2 );
      }
   }
}
