/*
 * Works in two steps. The card's click builds a dialog with a five-star bar preset to the current
 * score and a comment box prefilled from the firm's stored "yorum". The dialog's save button reads
 * both back, sends them, and listens for the outcome on this same object. ratingBar and
 * commentInput are set by the first click and read by the second, so the save handler relies on
 * the form having been built first. Success shows a toast and reloads the ratings unless the
 * activity is finishing; failure shows the activity's error text.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.ixnolia.kurye.ProfilActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Puan ver" / "Düzelt" on a firm of the profile: 1-5 stars and a comment, sent with
 * kurye_firma_degerlendir; the ratings are read again afterwards.
 */
public final class CompanyEditListener implements View.OnClickListener, DialogInterface.OnClickListener, SuccessListener, ErrorCallback {
    public final ProfilActivity activity;
    public final String code;
    public final String name;
    public final int stars;
    public final JSONObject company;
    /**
     * Created anew on every card click; the save callback reads the bar of the latest dialog.
     */
    public RatingBar ratingBar;
    public EditText commentInput;

    public CompanyEditListener(ProfilActivity activity, String code, String name, int stars, JSONObject company) {
        this.activity = activity;
        this.code = code;
        this.name = name;
        this.stars = stars;
        this.company = company;
    }

    @Override
    public final void onClick(View view) {
        ProfilActivity activity = this.activity;
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(56, 16, 56, 0);
        ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // A step of 1 keeps the rating whole, so the int cast at save time loses nothing.
        ratingBar.setStepSize(1f);
        ratingBar.setRating(this.stars);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        form.addView(ratingBar, barParams);
        commentInput = activity.createEditText(131072, "Yorum (isteğe bağlı)", this.company.optString("yorum"));
        form.addView(commentInput);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertDialogParams params = (AlertDialogParams) builder.params;
        params.title = this.name;
        params.view = form;
        builder.setPositiveButton("Kaydet", this);
        builder.setNegativeButton("Vazgeç", null);
        builder.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int rating = (int) ratingBar.getRating();
        // A bar left at zero sends nothing, for example a firm never rated (stars 0) that the
        // courier did not tap.
        if (rating < 1) {
            CacheHelper.showToast(this.activity, "Yıldız seçmediniz; değerlendirme gönderilmedi", 0);
            return;
        }
        try {
            JSONObject body = new JSONObject().put("firma", this.code).put("", rating).put("yorum", commentInput.getText().toString());
            Task2 call = ApiClient.call("kurye_firma_degerlendir", body);
            // Success is delivered on the main executor, so the toast and the reload touch views
            // on the UI thread.
            call.addOnSuccessListener(MainExecutor.INSTANCE, this);
            call.addOnFailureListener(this);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        CacheHelper.showToast(this.activity, "Değerlendirmeniz kaydedildi", 0);
        // The reload is skipped once the screen is closing.
        if (!this.activity.isFinishing()) {
            ViewUpdater.reloadRatings(this.activity);
        }
    }

    @Override
    public final void onFailure(Exception error) {
        CacheHelper.showToast(this.activity, ProfilActivity.errorMessage(error), 1);
    }
}
