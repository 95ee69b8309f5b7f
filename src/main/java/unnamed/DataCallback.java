/*
 * On each read, takes tcKimlikNo as a string and writes it into edtTcNo only if it exists, the
 * screen is open and the field is still empty, so typed text is never overwritten.
 */
package unnamed;

import com.ixnolia.kurye.KimlikTamamlaActivity;

/**
 * Kind 11: the stored identity data (kullanicilar/<uid>/sabit) of the identity screen; a stored
 * ID number fills the empty field. Stored images stay as they are until new ones are picked.
 */
public final class DataCallback implements EventListener2 {
    public final KimlikTamamlaActivity activity;
    public final byte kind;

    public DataCallback(KimlikTamamlaActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        KimlikTamamlaActivity activity = this.activity;
        String tcNo = (String) node.child("tcKimlikNo").getValue(String.class);
        if (tcNo != null && !activity.isFinishing() && activity.edtTcNo.getText().length() == 0) {
            activity.edtTcNo.setText(tcNo);
        }
    }

    @Override
    public final void onEvent(Event event) {
        // A failed read leaves the field empty; the user can still fill it in.
    }
}
