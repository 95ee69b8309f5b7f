/*
 * Picks the work by kind on each click: kind 0 starts one listening pass and hands the heard
 * phrase to an ActionDispatcher of kind 11, and any other kind opens a confirmation dialog whose
 * delete button carries the removal.
 */
package unnamed;

import android.view.View;

import com.ixnolia.kurye.MikrofonEgitActivity;

/**
 * Buttons of the voice training screen. Kind 0 ("🎤 Dene"): listens once and shows which action
 * the heard phrase runs (ActionDispatcher 11). Kind 1 ("Eklediğim bütün sözleri sil"): asks first,
 * then removes every taught phrase (MultiActionClickListener 2).
 */
public final class MicClickListener implements View.OnClickListener {
    public final byte kind;
    public final MikrofonEgitActivity activity;

    public MicClickListener(MikrofonEgitActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MikrofonEgitActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                MicVoiceCommands.startListening(activity, new ActionDispatcher(activity, (byte) 11));
                return;
            // Every kind but 0 lands here; nothing is removed unless Sil is pressed, and Vazgeç
            // has no listener of its own.
            default:
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                ((AlertDialogParams) builder.params).message = "Eklediğiniz bütün sözler silinsin mi? Hazır sözler kalır.";
                builder.setPositiveButton("Sil", new MultiActionClickListener(activity, (byte) 2));
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return;
        }
    }
}
