/*
 * Click handler for the registration form. It trims the four inputs and runs checks in order: all
 * fields filled, a valid contact, an email pattern match, a password of at least 4 characters, and
 * the KVKK box ticked. The first failed check shows a toast and stops. When all pass, it disables
 * the button, shows progress and posts a 20-second reset task. It then runs a credentials call on
 * the IO executor, wiring success to RegistrationTask and failure to FormCallback, and both share
 * callState and the timeout wrapper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixnolia.kurye.R;
import com.ixnolia.kurye.RegisterActivity;

import java.util.LinkedHashMap;

public final class RegisterClickListener implements View.OnClickListener {

    public final EditText nameInput;

    public final EditText phoneInput;

    public final EditText emailInput;

    public final EditText passwordInput;

    public final RegisterActivity activity;

    public final CheckBox kvkkCheckBox;

    public final Button submitButton;

    public final ProgressBar progressBar;

    public RegisterClickListener(EditText editText, EditText editText2, EditText editText3, EditText editText4,
                                 RegisterActivity registerActivity, CheckBox checkBox, Button button, ProgressBar progressBar) {
        this.nameInput = editText;
        this.phoneInput = editText2;
        this.emailInput = editText3;
        this.passwordInput = editText4;
        this.activity = registerActivity;
        this.kvkkCheckBox = checkBox;
        this.submitButton = button;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View view) {
        // Each value is trimmed before checking, so input that is only spaces counts as empty.
        String adSoyad = StringUtils.trim(this.nameInput.getText().toString()).toString();
        String telefon = StringUtils.trim(this.phoneInput.getText().toString()).toString();
        String eposta = StringUtils.trim(this.emailInput.getText().toString()).toString();
        String sifre = StringUtils.trim(this.passwordInput.getText().toString()).toString();

        int i = RegisterActivity.zero;

        RegisterActivity registerActivity = this.activity;
        if (adSoyad.length() == 0 || telefon.length() == 0 || eposta.length() == 0 || sifre.length() == 0) {
            CacheHelper.showToast(registerActivity, "Tüm alanları doldurun", 0);
            return;
        }
        // The contact check runs on the trimmed text as typed, before non-digits are stripped
        // below.
        if (!SetUtils.isValidContact(telefon)) {
            CacheHelper.showToast(registerActivity, "Geçerli bir telefon numarası (05xxxxxxxxx, 11 haneli) veya e-posta adresi girin", 1);
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(eposta).matches()) {
            CacheHelper.showToast(registerActivity, "Geçerli bir e-posta adresi girin", 0);
            return;
        }
        // Counted after trimming. Example: "abc" is rejected, "abcd" passes.
        if (sifre.length() < 4) {
            CacheHelper.showToast(registerActivity, "Şifre en az 4 karakter olmalı", 0);
            return;
        }
        if (!this.kvkkCheckBox.isChecked()) {
            CacheHelper.showToast(registerActivity, "KVKK aydınlatma metnini okuyup işaretleyin", 0);
            return;
        }
        // Once every check has passed, further clicks are blocked and the progress bar appears;
        // setVisibility(0) is View.VISIBLE.
        this.submitButton.setEnabled(false);
        this.progressBar.setVisibility(0);
        StringBuilder sb = new StringBuilder();
        // Only digits are kept. Example: "0 (532) 123-45-67" becomes "05321234567", which is what
        // the field map and tasks receive.
        int length = telefon.length();
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = telefon.charAt(i2);
            if (Character.isDigit(charAt)) {
                sb.append(charAt);
            }
        }
        String telefonDigits = sb.toString();
        DatabaseRef db = new DatabaseRef(EmptyLists.EMPTY, null);
        Button button = (Button) registerActivity.findViewById(R.id.btnKayitGonder);
        ProgressBar progress = (ProgressBar) registerActivity.findViewById(R.id.progressKayit);

        /* 20 saniye sonra çalışan kayıt zaman aşımı görevi. */
        RegisterState state = new RegisterState();
        // Posted on the main looper, so the reset runs on the UI thread 20000 ms after the click.
        Handler handler = new Handler(Looper.getMainLooper());
        TaskRunnable resetRunnable = new TaskRunnable(state, button, progress, registerActivity, (byte) 8);
        handler.postDelayed(resetRunnable, 20000L);

        // The UiTask holds the same handler and reset runnable as the pending timeout.
        UiTask uiTask = new UiTask(state, handler, resetRunnable, (byte) 5);

        RegisterState callState = new RegisterState();
        // The map stores the digit-only phone, a random number in 1000 to 9999 from
        // IntRange2(1000, 9999, 1), and the current time in milliseconds.
        LinkedHashMap fields = ListUtils2.mapOf(
                new Pair2("adSoyad", adSoyad),
                new Pair2("telefon", telefonDigits),
                new Pair2("eposta", eposta),
                new Pair2("", "kurye"),
                new Pair2("", String.valueOf(RandomGenerator.random(new IntRange2(1000, 9999, 1)))),
                new Pair2("onayDurumu", "onaylandi"),
                new Pair2("", System.currentTimeMillis()));
        // Working regions are added only when a region has been chosen; otherwise the key is
        // absent.
        RegionSelection regionSelector = registerActivity.regionSelection;
        if (regionSelector != null) {
            fields.put("calismaBolgeleri", regionSelector.toMap());
        }
        RegistrationTask task = new RegistrationTask(callState, registerActivity, db, telefonDigits, fields,
                button, progress, uiTask, (byte) 0);
        FormCallback login = new FormCallback(callState, eposta, sifre, uiTask, registerActivity, button, progress, db,
                telefonDigits, fields);
        CredentialsCall credentialsCall = new CredentialsCall(eposta, sifre, (byte) 1);
        TaskSource completion = new TaskSource();
        // The credentials call runs off the main thread and completes the TaskSource, whose task
        // carries the listeners added below.
        RemoteQueryClient.ioExecutor.execute(new DispatchRunnable(completion, credentialsCall, (byte) 19));
        ListenerAdapter successListener = new ListenerAdapter(new ActionDispatcher(task, (byte) 3), (byte) 2);
        Task2 pending = completion.task;
        // Success is delivered on the main executor. The failure listener is registered without an
        // executor and gets the FormCallback, which holds the same callState, fields and views.
        pending.addOnSuccessListener(MainExecutor.INSTANCE, successListener);
        pending.addOnFailureListener(new ListenerAdapter(login, (byte) 3));
    }
}
