/*
 * Task whose invoke runs one ReklamActivity action chosen by the byte id. Id 0 and any unknown id
 * show the conditions dialog. Id 1 shows a three-item choice list handled by
 * MultiActionClickListener with code 5.
 */
package unnamed;

import com.ixnolia.kurye.ReklamActivity;

public final class ReklamActionTask implements Task {
    public final byte id;
    public final ReklamActivity activity;

    public ReklamActionTask(ReklamActivity reklamActivity, byte b) {
        this.id = b;
        this.activity = reklamActivity;
    }

    @Override
    public final Object invoke() {
        ReklamActivity reklamActivity = this.activity;
        switch (this.id) {
            case 0:
                reklamActivity.showConditionsDialog();
                break;
            case 1:
                AlertDialogBuilder builder = new AlertDialogBuilder(reklamActivity);
                builder.setItems(new String[]{"Kadın", "Erkek", "Belirtme"}, new MultiActionClickListener(reklamActivity, (byte) 5));
                builder.show();
                break;
            default:
                reklamActivity.showConditionsDialog();
                break;
        }
        // Every branch returns this same object, so callers get no result that depends on the id.
        return FontComponentRegistrar.unitFactory;
    }
}
