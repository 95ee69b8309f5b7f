/*
 * Routes the profile screen's asynchronous results back into ProfilActivity, with kind deciding
 * what each callback does. onActivityResult starts a background TaskRunner for a picked image.
 * onSuccess reports a finished request and, in most cases, reloads the profile. onFailure shows a
 * toast or, for the company list, an inline message. The explicit cases of the two switches use
 * different kind values: 0, 4, 6 and 8 on the success side, and 1, 3, 5, 7, 9, 11, 12 and 13 on
 * the failure side, each switch also having a default.
 */
package unnamed;

import android.app.ActivityManager;
import android.net.Uri;
import android.view.ViewGroup;

import com.ixnolia.kurye.ProfilActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProfileCallbacks implements ResultListener, SuccessListener, ErrorCallback {
    public final byte kind;
    public final ProfilActivity activity;

    public ProfileCallbacks(ProfilActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        ProfilActivity activity = this.activity;
        String uploadId = activity.pendingImageKind;
        // Nothing happens when the picker returns no Uri or when pendingImageKind is null.
        if (uri != null && uploadId != null) {
            CacheHelper.showToast(activity, "G\u00f6rsel haz\u0131rlan\u0131yor...", 0);
            // The toast appears first, then the work runs on a new plain thread with TaskRunner
            // mode 15 instead of the UI thread.
            new Thread(new TaskRunner(uploadId, activity, uri, (byte) 15)).start();
        }
    }

    @Override
    public void onSuccess(Object result) {
        byte kind = this.kind;
        ProfilActivity activity = this.activity;
        // onActivityResult ignores kind; here and in onFailure it selects the branch.
        switch (kind) {
            case 0:
                {
                    List list = ProfilActivity.ENTRIES;
                    // A finishing activity is left untouched, so a late reply does not redraw a
                    // closing screen.
                    if (!activity.isFinishing()) {
                        Object wrapped = JSONObject.wrap(result);
                        JSONArray array;
                        // JSONObject.wrap converts the result to JSON where it can; anything that
                        // is not an array, including null, is rendered as an empty company list.
                        if (wrapped instanceof JSONArray) {
                            array = (JSONArray) wrapped;
                        } else {
                            array = null;
                        }
                        activity.renderCompanies(array == null ? new JSONArray() : array);
                    }
                    return;
                }
            case 4:
                {
                    List list = ProfilActivity.ENTRIES;
                    // Cases 4, 6 and the default show different toasts (image saved, image
                    // deleted, receipt uploaded and awaiting admin approval), but all of them
                    // reload the profile afterwards.
                    CacheHelper.showToast(activity, "G\u00f6rsel kaydedildi", 0);
                    activity.loadProfile();
                    return;
                }
            case 6:
                {
                    List list = ProfilActivity.ENTRIES;
                    CacheHelper.showToast(activity, "G\u00f6rsel silindi", 0);
                    activity.loadProfile();
                    return;
                }
            case 8:
                {
                    List list = ProfilActivity.ENTRIES;
                    CacheHelper.showToast(activity, "Hesab\u0131n\u0131z silindi", 1);
                    Object systemService = activity.getSystemService("activity");
                    // getClass throws NullPointerException before the cast if no activity service
                    // is returned.
                    systemService.getClass();
                    ((ActivityManager) systemService).clearApplicationUserData();
                    return;
                }
            default:
                {
                    List list = ProfilActivity.ENTRIES;
                    CacheHelper.showToast(activity, "Fi\u015f y\u00fcklendi; admin onay\u0131 bekleniyor", 1);
                    activity.loadProfile();
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception e) {
        byte kind = this.kind;
        ProfilActivity activity = this.activity;
        switch (kind) {
            case 1:
                {
                    List list = ProfilActivity.ENTRIES;
                    // Same guard as the success side: a finishing activity is not updated.
                    if (!activity.isFinishing()) {
                        ViewGroup box = activity.companyBox;
                        // companyBox is set later; reading it unset reports firmaKutusu through
                        // Intrinsics, and throw null ends the branch in case that call returns.
                        if (box == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firmaKutusu");
                            throw null;
                        }
                        box.removeAllViews();
                        ViewGroup sameBox = activity.companyBox;
                        if (sameBox == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firmaKutusu");
                            throw null;
                        }
                        // The old content is removed first, so the "Alınamadı." (could not be
                        // fetched) message replaces it instead of following it.
                        sameBox.addView(activity.createMessageView("Al\u0131namad\u0131."));
                    }
                    return;
                }
            case 3:
                {
                    List list = ProfilActivity.ENTRIES;
                    // Cases 3 and 13 put a label (could not be read, could not be saved) before
                    // Errors.messageOf(e); cases 5, 7, 11, 12 and the default show
                    // ProfilActivity.errorMessage(e) instead.
                    CacheHelper.showToast(activity, "Okunamad\u0131: ".concat(Errors.messageOf(e)), 1);
                    return;
                }
            case 5:
                {
                    List list = ProfilActivity.ENTRIES;
                    CacheHelper.showToast(activity, ProfilActivity.errorMessage(e), 1);
                    return;
                }
            case 7:
                {
                    List list = ProfilActivity.ENTRIES;
                    CacheHelper.showToast(activity, ProfilActivity.errorMessage(e), 1);
                    return;
                }
            case 9:
                {
                    List list = ProfilActivity.ENTRIES;
                    // The marker match is case-sensitive, and a null message counts as empty and
                    // gets the generic connection text. For example, {"hata":"HESAP_SILME: Aktif
                    // iş var"} yields "Aktif iş var": the text after the marker, cut at the next
                    // quote, then trimmed.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    // Shows the server's reason after the HESAP_SILME: marker when present
                    CacheHelper.showToast(activity, StringUtils.contains(message, "HESAP_SILME:", false)
                            ? StringUtils.trim(StringUtils.substringBefore(StringUtils.substringAfter(message, "HESAP_SILME:"), "\"")).toString()
                            : "Silinemedi. \u0130nternet ba\u011flant\u0131s\u0131n\u0131 kontrol edin.", 1);
                    return;
                }
            case 11:
                {
                    List list = ProfilActivity.ENTRIES;
                    CacheHelper.showToast(activity, ProfilActivity.errorMessage(e), 1);
                    return;
                }
            case 12:
                {
                    List list = ProfilActivity.ENTRIES;
                    CacheHelper.showToast(activity, ProfilActivity.errorMessage(e), 1);
                    return;
                }
            case 13:
                {
                    List list = ProfilActivity.ENTRIES;
                    CacheHelper.showToast(activity, "Kaydedilemedi: ".concat(Errors.messageOf(e)), 1);
                    return;
                }
            default:
                {
                    List list = ProfilActivity.ENTRIES;
                    CacheHelper.showToast(activity, ProfilActivity.errorMessage(e), 1);
                    return;
                }
        }
    }
}
