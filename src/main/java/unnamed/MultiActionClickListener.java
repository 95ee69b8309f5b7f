/*
 * Dialog button handler whose mode selects one of seven actions, with target cast to the type that
 * mode expects. The actions are: resetting a company filter, running a MainActivityTask, removing
 * saved sozler, posting alert ids to onemli_uyari_okundu, starting a route in batch mode, saving a
 * settings value picked by item index, and wiping sirket_cihazi preferences. Every throwable,
 * checked ones included, leaves through rethrow unchanged.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.ixnolia.kurye.GecmisActivity;
import com.ixnolia.kurye.MikrofonEgitActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.ReklamActivity;
import com.ixnolia.kurye.SirketCihaziActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
   public final byte mode;
   public final Object target;

   public MultiActionClickListener(Object target, byte mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      try {
         switch(this.mode) {
         case 0: {
            GecmisActivity activity = (GecmisActivity)this.target;
            // The filter is reset to no chosen companies and the button is relabelled, then the
            // current loader runs again so the list reflects the reset.
            activity.filterCompanies = Constants.EMPTY_SET;
            TextView filterButton = activity.filterButton;
            if(filterButton == null) {
               Intrinsics.throwUninitializedPropertyAccessException("btnFirmaFiltre");
               throw null;
            }

            filterButton.setText("Firma: Tümü");
            activity.currentLoader.invoke();
            break;
         }
         case 1:
            ((MainActivityTask)this.target).invoke();
            break;
         case 2: {
            MikrofonEgitActivity activity = (MikrofonEgitActivity)this.target;
            int zero = MikrofonEgitActivity.zero;
            Locale locale = CommandPrefs.locale;
            // The saved entry is removed before refreshList, so the refreshed list no longer shows
            // it.
            activity.getSharedPreferences("mikrofon_egitimi", 0).edit().remove("sozler").apply();
            activity.refreshList();
            break;
         }
         case 3: {
            ArrayList ids = (ArrayList)this.target;
            // The ids join the local pending set before the request is sent.
            ImportantAlerts.pendingAlerts.addAll(ids);
            JSONObject body = new JSONObject().put("idler", new JSONArray(ids));
            ApiClient.call("onemli_uyari_okundu", body);
            break;
         }
         case 4: {
            PaketlerimActivity activity = (PaketlerimActivity)this.target;
            // batchMode is true only while startRoute runs and is reset as soon as it returns.
            activity.batchMode = true;
            activity.startRoute();
            activity.batchMode = false;
            break;
         }
         case 5: {
            ReklamActivity activity = (ReklamActivity)this.target;
            int flag = ReklamActivity.DEFAULT_FLAG;
            JSONObject body = new JSONObject()
                  .put("cinsiyet", ListFactory.listOf(new String[]{"kadin", "erkek", ""}).get(which));
            activity.saveSettings(body);
            break;
         }
         default: {
            SirketCihaziActivity activity = (SirketCihaziActivity)this.target;
            int zero = SirketCihaziActivity.ZERO;
            // Saved preferences are cleared and durum and webView dropped before gosterBaglama is
            // called.
            activity.getSharedPreferences("sirket_cihazi", 0).edit().clear().apply();
            activity.durum = null;
            activity.webView = null;
            activity.gosterBaglama();
         }
         }

      } catch (Throwable thrown) {
         // JSON checked exceptions pass through rethrow without being wrapped in a
         // RuntimeException.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without wrapping them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
