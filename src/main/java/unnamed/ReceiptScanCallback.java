/*
 * Takes the captured receipt image bytes, marks the scan button as busy, and starts
 * ReceiptUploadTask on RemoteQueryClient.ioExecutor. The task gets a key derived from the user id,
 * the vehicle id, and a FormCallback bound to the form's fields, spinner and items list. The
 * handler passed along ties FormCallback's delivery to the UI thread, where those views may be
 * touched.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixnolia.kurye.AraclarimActivity;

import java.util.List;

public final class ReceiptScanCallback implements ResultCallback3 {
    /**
     * These are captured form state, stored only to be handed on unchanged to ReceiptUploadTask or
     * FormCallback.
     */
    public final long $vehicleId;
    public final AraclarimActivity $activity$inlined;
    public final List $items$inlined;
    public final DialogHolder $row$inlined;
    public final Button $scanBtn$inlined;
    public final Spinner $aracSpin$inlined;
    public final EditText $adiAlan$inlined;
    public final EditText $adresAlan$inlined;
    public final EditText $notAlan$inlined;
    public final EditText $tutarAlan$inlined;
    public final EditText $saatAlan$inlined;

    public ReceiptScanCallback(long vehicleId, DialogHolder row, Button scanBtn, EditText adiAlan, EditText adresAlan,
            EditText notAlan, EditText tutarAlan, EditText saatAlan, Spinner aracSpin, AraclarimActivity activity,
            List items) {
        this.$scanBtn$inlined = scanBtn;
        this.$activity$inlined = activity;
        this.$vehicleId = vehicleId;
        this.$row$inlined = row;
        this.$adiAlan$inlined = adiAlan;
        this.$adresAlan$inlined = adresAlan;
        this.$notAlan$inlined = notAlan;
        this.$items$inlined = items;
        this.$tutarAlan$inlined = tutarAlan;
        this.$saatAlan$inlined = saatAlan;
        this.$aracSpin$inlined = aracSpin;
    }

    @Override
    public Object invoke(Object imageBytes) {
        byte[] bytes = (byte[]) imageBytes;
        Button scanBtn = this.$scanBtn$inlined;
        // The button is disabled and relabelled before the work starts, so a second scan cannot
        // begin in the meantime. Nothing in this class enables it again.
        scanBtn.setEnabled(false);
        scanBtn.setText("Fi\u015f okunuyor\u2026");
        AraclarimActivity activity = this.$activity$inlined;
        // The key is "k" followed by the user id, so user id "42" gives "k42". userId must hold a
        // String, or this cast fails.
        String key = "k" + (String) activity.userId.getValue();
        FormCallback onResult = new FormCallback(activity, scanBtn, $row$inlined, $adiAlan$inlined,
                $adresAlan$inlined, this.$notAlan$inlined, $items$inlined, $tutarAlan$inlined, $saatAlan$inlined,
                $aracSpin$inlined);
        // The receipt is read in the background; results are delivered on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // execute returns at once, so invoke does not wait for the upload to finish.
        RemoteQueryClient.ioExecutor.execute(new ReceiptUploadTask(bytes, key, $vehicleId, handler, onResult));
        // The outcome arrives later through onResult. The value returned here is only the shared
        // unitFactory.
        return FontComponentRegistrar.unitFactory;
    }
}
