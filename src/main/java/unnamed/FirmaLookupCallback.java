/*
 * Looks up a join code, first under firmalar and, if absent, under araciKurumlar, then hands the
 * found record to sendJoinRequest or shows a message. Every copy shares one RegisterState flag:
 * invoke sets it, and each callback returns early once it is set, so a timeout, an error or a
 * finished request silences the rest. The failure paths also remove the pending timeout runnable
 * from the handler before showing their message.
 */
package unnamed;

import android.os.Handler;

import com.ixnolia.kurye.FirmalarimActivity;

/**
 * Reads firmalar/<code> for a join request, unless the 10 s timeout fired first; a code that is
 * no firm is looked up among the intermediaries (araciKurumlar/<code>), whose join requests live
 * there. As a Task it is the "stop waiting" step that sendJoinRequest runs when it ends, so the
 * timeout stays silent.
 */
public final class FirmaLookupCallback implements EventListener2, Task {
    /**
     * Shared done flag, set by invoke or by any other holder of the same RegisterState.
     */
    public final RegisterState timedOut;
    public final FirmalarimActivity activity;
    public final DatabaseRef root;
    public final String code;
    public final int hat;
    public final Handler handler;
    public final DispatchRunnable timeout;
    public final SuccessCallback done;
    public final ActionDispatcher messages;
    /**
     * The collection this instance reads; only "firmalar" instances fall through to the
     * intermediary lookup, so the chain stops after two reads.
     */
    public String collection = "firmalar";

    public FirmaLookupCallback(RegisterState timedOut, FirmalarimActivity activity, DatabaseRef root, String code, int hat,
            Handler handler, DispatchRunnable timeout, SuccessCallback done, ActionDispatcher messages) {
        this.timedOut = timedOut;
        this.activity = activity;
        this.root = root;
        this.code = code;
        this.hat = hat;
        this.handler = handler;
        this.timeout = timeout;
        this.done = done;
        this.messages = messages;
    }

    @Override
    public final Object invoke() {
        this.timedOut.done = true;
        return FontComponentRegistrar.unitFactory;
    }

    @Override
    public final void onDataChange(JsonNode snapshot) {
        if (this.timedOut.done) {
            return;
        }
        // A missing firm spawns a second listener that shares every field except collection, so
        // the same flag, timeout and message sink still apply.
        if (!snapshot.exists() && this.collection.equals("firmalar")) {
            FirmaLookupCallback intermediary = new FirmaLookupCallback(this.timedOut, this.activity, this.root, this.code, this.hat,
                    this.handler, this.timeout, this.done, this.messages);
            intermediary.collection = "araciKurumlar";
            this.root.child("araciKurumlar").child(this.code).read(intermediary);
            return;
        }
        // Reached only for a missing intermediary: sets the flag, cancels the timeout and reports
        // the code as not found.
        if (!snapshot.exists()) {
            invoke();
            this.handler.removeCallbacks(this.timeout);
            this.messages.invoke("Firma bulunamadı: " + this.code);
            return;
        }
        String name = (String) snapshot.child("firmaAdi").getValue(String.class);
        // firmaAdi is read from either collection; without it the code becomes the label.
        String label = name != null ? name : this.code;
        // This instance is passed twice, once as the listener and once as the stop-waiting task.
        this.activity.sendJoinRequest(this.root, this.collection, this.code, "firmaAdi", label, snapshot, this.hat, this.handler,
                this.timeout, this, this, this.done, this.messages);
    }

    @Override
    public final void onEvent(Event event) {
        if (this.timedOut.done) {
            return;
        }
        // A read error ends the wait the same way as a not-found result.
        invoke();
        this.handler.removeCallbacks(this.timeout);
        this.messages.invoke("Firma okunamadı: " + event.message);
    }
}
