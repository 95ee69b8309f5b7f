/*
 * Hands a delivery proof to the background: each send starts a new thread running TaskRunner in
 * mode 13 with the stored activity, the stored package and the proof passed in.
 */
package unnamed;

import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;

import org.json.JSONObject;

/**
 * Completes a delivery on the packages screen once its proof is known: the package is marked
 * delivered in the background (TaskRunner 13) with the proof (photo or signature JSON, or null).
 */
public final class PackageSender {
    public final PaketlerimActivity activity;
    public final Paket paket;

    public PackageSender(PaketlerimActivity activity, Paket paket) {
        this.activity = activity;
        this.paket = paket;
    }

    public final void send(JSONObject proof) {
        new Thread(new TaskRunner(this.activity, this.paket, proof, (byte) 13)).start();
    }
}
