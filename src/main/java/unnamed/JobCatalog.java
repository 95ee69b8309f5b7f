/*
 * Keeps the worker's chosen job type and a cached job catalog in private shared preferences, and
 * turns catalog data into JobCategory lists. parseCatalog reads a JSON array, toCatalogList reads
 * decoded lists of maps, and loadCatalog parses the stored string. getActiveLabel resolves a
 * display name by trying the stored catalog, then the built-in JOB_LABELS map, then the raw type.
 * The type defaults to "kurye" until set, so isCourier is true before any choice is saved.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Worker classification (job types). User type (courier/worker) is derived from this.
 */
public abstract class JobCatalog
{
   private static final String
         PREFS = "is_turu",
         KEY = "aktif",
         KEY_CATALOG = "katalog";
   private static final String DEFAULT = "kurye";

   /**
    * Fallback labels used by getActiveLabel when the catalog has no entry for the active type.
    */
   public static final Map JOB_LABELS = ListUtils2.mapOf(
         new Pair2( "kurye", "Kurye" ),
         new Pair2( "sofor", "Şoför" ),
         new Pair2( "garson", "Garson / servis" ),
         new Pair2( "mutfak", "Mutfak" ),
         new Pair2( "kasa", "Kasa / satış" ),
         new Pair2( "depo", "Depo / reyon" ),
         new Pair2( "uretim", "Üretim" ),
         new Pair2( "usta", "Usta / teknik" ),
         new Pair2( "satis", "Satış / müşteri" ),
         new Pair2( "diger", "Genel işçi / diğer" )
   );


   public static ArrayList parseCatalog(JSONArray arr) throws JSONException
   {
      ArrayList list = new ArrayList<>();
      for( Integer index : CharCaseKt.until( 0, arr.length() ) ) {
         JSONObject entry = arr.getJSONObject( index.intValue() );
         JSONArray professions = entry.optJSONArray( "meslekler" );
         // Each object must have "tur", else getString throws and the whole parse fails;
         // "meslekler", "ad" and "aciklama" are optional.
         String type = entry.getString( "tur" );
         String aciklama = entry.optString( "aciklama", "" );
         ArrayList professionList = new ArrayList();
         for( Integer index2 : CharCaseKt.until( 0, professions != null ? professions.length() : 0 ) ) {
            professionList.add( professions.getString( index2.intValue() ) );
         }
         list.add( new JobCategory( type, entry.optString( "ad", "" ), aciklama, professionList ) );
      }
      return list;
   }


   public static List loadCatalog(Context context) {
      Object result;
      Object parsed;
      try {
         String string = sharedPreferences( context ).getString( KEY_CATALOG, null );
         // An absent catalog gives an empty list, and any parse error is caught and also turned
         // into the empty list, so callers never see an exception.
         parsed = string == null ? EmptyLists.EMPTY : parseCatalog( new JSONArray( string ) );
         result = parsed;
      } catch( Throwable th ) {
         result = new Failure(th);
      }
      return (List) ( result instanceof Failure ? EmptyLists.EMPTY : result );
   }

   public static String getActiveLabel(Context context) {
      Object candidate;
      Iterator iterator = loadCatalog( context ).iterator();
      while( true ) {
         if( iterator.hasNext() ) {
            candidate = iterator.next();
            // The first matching entry wins, so a type listed twice resolves to its earliest
            // entry; the active type is reread from preferences on each step.
            if( ((JobCategory) candidate).type.equals( getActiveType( context ) ) ) {
               break;
            }
         }
         else {
            candidate = null;
            break;
         }
      }
      JobCategory jobCategory = (JobCategory) candidate;
      if( jobCategory == null ) {
         // Example: active type "garson" with no matching catalog entry gives "Garson / servis";
         // an unknown type such as "x" is returned as is.
         String label = (String) JOB_LABELS.get( getActiveType( context ) );
         if( label == null ) {
            return getActiveType( context );
         }
         return label;
      }
      return jobCategory.name;
   }

   public static ArrayList toCatalogList(final Object any) {
      List<Map<String, Object>> als = ( any instanceof List ) ?
            (List<Map<String, Object>>) any :
            null;
      if( als == null )
         als = EmptyLists.EMPTY;
      ArrayList<Map<String, Object>> output = new ArrayList<>();
      // Non-list input and non-map elements are dropped rather than failing.
      for( Object obj : als ) {
         Map<String, Object> m2 = ( obj instanceof Map ) ?
               (Map<String, Object>) obj :
               null;
         if( m2 != null ) {output.add( m2 );}
      }
      ArrayList arrayList = new ArrayList( ListUtils.sizeOrDefault( output ) );
      for( Map<String, Object> map : output ) {
         // String.valueOf turns a missing "tur" into the text "null", while missing "ad" and
         // "aciklama" become empty strings.
         String tur = String.valueOf( map.get( "tur" ) );
         Object ad = map.get( "ad" );
         String ad2 = ( ad != null ) ? ad.toString() : "";
         Object aciklama = map.get( "aciklama" );
         String aciklama2 = ( aciklama != null ) ? aciklama.toString() : "";
         Object meslekler = map.get( "meslekler" );
         List<?> list3 = ( meslekler instanceof List ) ?
               (List<?>) meslekler :
               null;
         if( list3 == null )
            list3 = EmptyLists.EMPTY;
         ArrayList list4 = new ArrayList( ListUtils.sizeOrDefault( list3 ) );
         Iterator iterator = list3.iterator();
         while( iterator.hasNext() ) {
            // Each profession is stringified, and a non-list "meslekler" yields no professions.
            list4.add( String.valueOf( iterator.next() ) );
         }
         arrayList.add( new JobCategory( tur, ad2, aciklama2, list4 ) );
      }
      return arrayList;
   }


   /**
    * With nothing stored the default type counts, so this stays true until another type is saved.
    */
   public static boolean isCourier(ContextWrapper contextWrapper) { return getActiveType( contextWrapper ).equals( DEFAULT ); }

   /** True while no job type was ever chosen (only the default applies): no profession is then pre-selected. */
   public static boolean isSelectionSkipped(Context context) {
      return !sharedPreferences( context ).contains( KEY );
   }

   public static String getActiveType(Context context) {
      String type = sharedPreferences( context ).getString( KEY, DEFAULT );
      if( type == null ) {
         return DEFAULT;
      }
      return type;
   }

   public static void setActiveType(Context context, String type) {
      Object boj = type!=null?type:DEFAULT;
      // Skips the write only when a value is already stored and equal; an explicit first save of
      // the default still writes, which makes isSelectionSkipped false.
      if( sharedPreferences( context ).contains( KEY ) && boj.equals( getActiveType( context ) ) ) {
         return;
      }
      // apply updates the in-memory preferences at once and writes to disk in the background.
      sharedPreferences( context ).edit().putString( KEY, (String) boj ).apply();
   }

   private static SharedPreferences sharedPreferences(Context context) { return context.getSharedPreferences( PREFS, Context.MODE_PRIVATE ); }
}
