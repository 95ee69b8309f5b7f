package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixnolia.kurye.GirisActivity;

/**
 * "Giriş Yap": signs in with the phone (or e-mail) and password while the form is locked, then
 * looks up the courier's application record (GirisActivity.loadApplications). A refused or failed
 * sign-in unlocks the form and says why.
 */
public final class LoginClickListener implements View.OnClickListener, ErrorCallback {
    public final GirisActivity activity;
    public final EditText loginField;
    public final EditText passwordField;
    public final Button button;
    public final ViewGroup form;
    public final ProgressBar progressBar;

    public LoginClickListener(GirisActivity activity, EditText loginField, EditText passwordField, Button button, ViewGroup form, ProgressBar progressBar) {
        this.activity = activity;
        this.loginField = loginField;
        this.passwordField = passwordField;
        this.button = button;
        this.form = form;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View view) {
        GirisActivity activity = this.activity;
        String login = StringUtils.trim(this.loginField.getText().toString()).toString();
        String password = this.passwordField.getText().toString();
        if (login.length() == 0 || password.length() == 0) {
            CacheHelper.showToast(activity, "Telefon/e-posta ve şifre girin", 0);
            return;
        }
        if (!SetUtils.isValidContact(login)) {
            CacheHelper.showToast(activity, "Geçerli bir telefon numarası (05xxxxxxxxx, 11 haneli) veya e-posta adresi girin", 1);
            return;
        }
        GirisActivity.setLoadingState(this.button, this.loginField, this.passwordField, this.form, this.progressBar, true);
        // A phone login keeps its digits as the session phone; an e-mail login takes the phone
        // from the application record (the "\0google" marker, as after a Google sign-in).
        String phone = login.indexOf('@') >= 0 ? "\u0000google" : login.replaceAll("[^0-9]", "");
        TaskSource source = new TaskSource();
        RemoteQueryClient.ioExecutor.execute(new DispatchRunnable(source, new CredentialsCall(login, password, (byte) 0), (byte) 19));
        Task2 task = source.task;
        task.addOnSuccessListener(MainExecutor.INSTANCE, new ListenerAdapter(new ActionDispatcher(new DispatchTask(activity, null, phone), (byte) 4), (byte) 5));
        task.addOnFailureListener(this);
    }

    @Override
    public final void onFailure(Exception exception) {
        new PackageLookupTask(this.button, this.loginField, this.passwordField, this.form, this.progressBar, (byte) 1).run();
        String message = Errors.messageOf(exception);
        boolean refused = StringUtils.contains(message, "invalid login", true);
        new LoginResultListener(this.activity, refused ? (byte) 0 : (byte) 1).invoke(message);
    }
}
