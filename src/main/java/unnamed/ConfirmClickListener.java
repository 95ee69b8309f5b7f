/*
 * Handles a confirmation dialog's button on FirmalarimActivity, doing one of two actions picked by
 * kind. Kind 0 stamps the approval time on the activity, sends "sorumluluk_onayla" through
 * ApiClient with the company type and title, and asks the activity to look the company up with
 * success and failure callbacks. Any other kind runs build(null) on two database paths built from
 * the activity's phoneDigits, a key derived from position, and companyType, and reports only the
 * second path's outcome back to the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Captures everything onClick needs when the dialog is built, because the dialog callback itself
 * supplies only the dialog and a button index.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final FirmalarimActivity activity;
    public final String companyType;
    public final String companyTitle;
    public final int position;

    public ConfirmClickListener(FirmalarimActivity firmalarimActivity, String companyType, String companyTitle, int position, byte kind) {
        this.kind = kind;
        this.activity = firmalarimActivity;
        this.companyType = companyType;
        this.companyTitle = companyTitle;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            FirmalarimActivity firmalarimActivity = this.activity;
            String companyType = this.companyType;
            String companyTitle = this.companyTitle;
            int position = this.position;
            // The button index i is never consulted; kind alone picks the action.
            switch (this.kind) {
                case 0:
                    int i2 = FirmalarimActivity.REQUEST_CODE;
                    firmalarimActivity.responsibilityApprovedAt = System.currentTimeMillis();
                    ApiClient.call("sorumluluk_onayla", new JSONObject().put("", companyType).put("", companyTitle));
                    firmalarimActivity.lookupFirma(companyType, position, new SuccessCallback(firmalarimActivity, (byte) 0), new ActionDispatcher(firmalarimActivity, (byte) 7));
                    return;
                default:
                    int i3 = FirmalarimActivity.REQUEST_CODE;
                    ArrayList applicationsPath = CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("basvurular"));
                    // Path is basvurular/<phoneDigits>/<sideFirmsKey(position)>/<companyType>; the
                    // task from this build(null) is dropped, so nothing waits on it or sees its
                    // failure.
                    new DatabaseRef(CollectionUtils.plus(applicationsPath, CharCaseKt.pathSegments(firmalarimActivity.phoneDigits)), null).child(FirmalarimActivity.sideFirmsKey(position)).child(companyType).build(null);
                    ArrayList companiesPath = CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar"));
                    Task2 task = new DatabaseRef(CollectionUtils.plus(companiesPath, CharCaseKt.pathSegments(companyType)), null).child("yanKuryeler").child(firmalarimActivity.phoneDigits).build(null);
                    ViewHolderRef ref = new ViewHolderRef(new ResultDispatcher(firmalarimActivity, companyTitle, (byte) 0), (byte) 14);
                    MainExecutor executor = MainExecutor.INSTANCE;
                    // Success runs on the main executor and reaches a dispatcher carrying
                    // companyTitle; failure goes to the activity callback with no executor given.
                    task.addOnSuccessListener(executor, ref);
                    task.addOnFailureListener(new FirmalarimCallback(firmalarimActivity, (byte) 18));
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
