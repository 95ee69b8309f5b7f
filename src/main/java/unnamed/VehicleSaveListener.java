/*
 * Handles a dialog's confirm click by gathering a vehicle's fields from text inputs and two
 * spinners into a JSON object, wrapping it with an optional numeric id, and sending it as the
 * "arac_kaydet" remote call. The id comes from the map handed in with the dialog; when the map or
 * its "id" entry is missing or not numeric, id is sent as JSON null. Success results go to one
 * activity callback on the main executor, and failures to a second callback registered without an
 * executor.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixnolia.kurye.AraclarimActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class VehicleSaveListener implements DialogInterface.OnClickListener {
   public final EditText plateInput;
   public final EditText brandInput;
   public final EditText modelInput;
   public final List typeList;
   public final Spinner typeSpinner;
   public final List fuelList;
   public final Spinner fuelSpinner;
   public final EditText kmInput;
   public final EditText inspectionInput;
   public final EditText insuranceInput;
   public final EditText serviceKmInput;
   public final Map idMap;
   public final AraclarimActivity activity;

   public VehicleSaveListener(EditText plateInput, EditText brandInput, EditText modelInput,
                   List typeList, Spinner typeSpinner,
                   List fuelList, Spinner fuelSpinner,
                   EditText kmInput, EditText inspectionInput, EditText insuranceInput,
                   EditText serviceKmInput, Map idMap, AraclarimActivity activity) {
      this.plateInput = plateInput;
      this.brandInput = brandInput;
      this.modelInput = modelInput;
      this.typeList = typeList;
      this.typeSpinner = typeSpinner;
      this.fuelList = fuelList;
      this.fuelSpinner = fuelSpinner;
      this.kmInput = kmInput;
      this.inspectionInput = inspectionInput;
      this.insuranceInput = insuranceInput;
      this.serviceKmInput = serviceKmInput;
      this.idMap = idMap;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      try {
         Number id = null;
         JSONObject v = new JSONObject()
                 .put("plaka", this.plateInput.getText().toString())
                 .put("marka", this.brandInput.getText().toString())
                 .put("model", this.modelInput.getText().toString())
                 .put("tur", ((Pair2)this.typeList.get(this.typeSpinner.getSelectedItemPosition())).first)
                 .put("yakit", ((Pair2)this.fuelList.get(this.fuelSpinner.getSelectedItemPosition())).first)
                 .put("km", this.kmInput.getText().toString())
                 .put("muayene", this.inspectionInput.getText().toString())
                 .put("sigorta", this.insuranceInput.getText().toString())
                 .put("bakimKm", this.serviceKmInput.getText().toString());
         Object rawId = this.idMap != null ? this.idMap.get("id") : null;
         if (rawId instanceof Number) {
            id = (Number)rawId;
         }
         JSONObject payload = new JSONObject()
                 .put("f", JSONObject.NULL)
                 .put("id", id != null ? Long.valueOf(id.longValue()) : JSONObject.NULL)
                 .put("v", v);
         Task2 request = ApiClient.call("arac_kaydet", payload);
         MainExecutor mainExecutor = MainExecutor.INSTANCE;
         request.addOnSuccessListener(mainExecutor, new VehiclesActivityCallback(this.activity, (byte)5));
         request.addOnFailureListener(new VehiclesActivityCallback(this.activity, (byte)6));
      } catch (Throwable thrown) {
         // Any failure, including a JSONException from put, is rethrown unchecked so onClick,
         // which cannot declare it, still propagates it.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows the original exception unchanged, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
