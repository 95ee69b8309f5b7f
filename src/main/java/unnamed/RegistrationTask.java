/*
 * Runs one of three deferred actions, chosen by kind, when invoke is called. Kinds 0 and 1 finish
 * a registration through RegisterActivity: unless the shared RegisterState is already done, they
 * submit the token and fields with the button and progress bar, a completion message, a
 * RegisterCallback tagged with the same kind, and a true or false final flag. Kind 2 reads vehicle
 * settings from profile widgets into a JSON object and saves it under "arac" through
 * ProfilActivity. Every branch returns FontComponentRegistrar.unitFactory.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.RegisterActivity;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The seven slots are typed to what both constructors' arguments share: second holds an EditText
 * or a RegisterActivity, both KeyEvent.Callback, and sixth an EditText or a ProgressBar, both
 * View.
 */
public final class RegistrationTask implements Task {
    public final byte kind;
    public final Object first;
    public final KeyEvent.Callback second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final View sixth;
    public final Object seventh;

    /**
     * Builds the kind 2 variant; the slot order here must match the casts in the default branch of
     * invoke.
     */
    public RegistrationTask(Spinner spinnerAracKategori, EditText editTextAracPlaka, Spinner spinnerAlanKategori, List alanIdleri, DialogHolder spinnerAlanSehir, EditText spinnerAgirlik, ProfilActivity profilActivity) {
        this.kind = 2;
        this.first = spinnerAracKategori;
        this.second = editTextAracPlaka;
        this.third = spinnerAlanKategori;
        this.fourth = alanIdleri;
        this.fifth = spinnerAlanSehir;
        this.sixth = spinnerAgirlik;
        this.seventh = profilActivity;
    }

    /**
     * kind comes from the last argument and is expected to be 0 or 1; any other value falls into
     * the default branch, whose casts then fail with ClassCastException.
     */
    public RegistrationTask(RegisterState registerState, RegisterActivity associateActivity, DatabaseRef ref, String firebaseToken, LinkedHashMap registrationFields, Button registerButton, ProgressBar registerProgressBar, UiTask authTask, byte kind) {
        this.kind = kind;
        this.first = registerState;
        this.second = associateActivity;
        this.third = firebaseToken;
        this.fourth = registrationFields;
        this.fifth = registerButton;
        this.sixth = registerProgressBar;
        this.seventh = authTask;
    }

    @Override // unnamed.Task
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    RegisterState registerState = (RegisterState) this.first;
                    RegisterActivity associateActivity = (RegisterActivity) this.second;
                    String firebaseToken = (String) this.third;
                    LinkedHashMap registrationFields = (LinkedHashMap) this.fourth;
                    Button registerButton = (Button) this.fifth;
                    ProgressBar registerProgressBar = (ProgressBar) this.sixth;
                    UiTask authTask = (UiTask) this.seventh;
                    int i = RegisterActivity.zero;
                    FontComponentRegistrar fontComponentRegistrar = FontComponentRegistrar.unitFactory;
                    // The done check stops a submission from starting once the state is marked
                    // done; the RegisterCallback receives that same state object.
                    if (!registerState.done) {
                        associateActivity.submitRegistration(firebaseToken, registrationFields, registerButton, registerProgressBar, "Kayd\u0131n\u0131z tamamland\u0131. E-postan\u0131za do\u011frulama linki g\u00f6nderildi. Giri\u015f yapabilirsiniz.", new RegisterCallback(registerState, authTask, (byte) 0), true);
                    }
                    return fontComponentRegistrar;
                case 1:
                    RegisterState registerState2 = (RegisterState) this.first;
                    RegisterActivity associateActivity2 = (RegisterActivity) this.second;
                    String firebaseToken2 = (String) this.third;
                    LinkedHashMap registrationFields2 = (LinkedHashMap) this.fourth;
                    Button registerButton2 = (Button) this.fifth;
                    ProgressBar registerProgressBar2 = (ProgressBar) this.sixth;
                    UiTask authTask2 = (UiTask) this.seventh;
                    int i2 = RegisterActivity.zero;
                    FontComponentRegistrar fontComponentRegistrar2 = FontComponentRegistrar.unitFactory;
                    if (!registerState2.done) {
                        // Differs from kind 0 only in the message, the callback tag 1 and the
                        // final flag false.
                        associateActivity2.submitRegistration(firebaseToken2, registrationFields2, registerButton2, registerProgressBar2, "Hesab\u0131n\u0131z kurtar\u0131ld\u0131, kay\u0131t tamamland\u0131. Giri\u015f yapabilirsiniz.", new RegisterCallback(registerState2, authTask2, (byte) 1), false);
                    }
                    return fontComponentRegistrar2;
                default:
                    Spinner spinnerAracKategori = (Spinner) this.first;
                    EditText editTextAracPlaka = (EditText) this.second;
                    Spinner spinnerAlanKategori = (Spinner) this.third;
                    List alanIdleri = (List) this.fourth;
                    DialogHolder spinnerAlanSehir = (DialogHolder) this.fifth;
                    EditText spinnerAgirlik = (EditText) this.sixth;
                    ProfilActivity profilActivity = (ProfilActivity) this.seventh;
                    List list = ProfilActivity.documentLabels;
                    // Vehicle category position 0 yields an empty string; position p maps to
                    // VehicleType.values()[p - 1], so position 2 picks the second constant. The
                    // area category is read as alanIdleri.get(p) with no offset, so position 3
                    // reads element 3, and position 0 yields an empty string.
                    JSONObject jsonObject = new JSONObject().put("", spinnerAracKategori.getSelectedItemPosition() == 0 ? "" : VehicleType.values()[spinnerAracKategori.getSelectedItemPosition() - 1].code).put("plaka", editTextAracPlaka.getText().toString()).put("", spinnerAlanKategori.getSelectedItemPosition() != 0 ? (String) alanIdleri.get(spinnerAlanKategori.getSelectedItemPosition()) : "");
                    Long l = (Long) spinnerAlanSehir.value;
                    // The holder's Long is written only when set; a null leaves that key out of
                    // the object.
                    if (l != null) {
                        jsonObject.put("", l.longValue());
                    }
                    Number parsedAgirlik = IntParser.toDoubleOrNull(spinnerAgirlik.getText().toString());
                    // Text that does not parse leaves kapasiteKg out; a parsed number is stored
                    // through intValue, so any fraction is dropped.
                    if (parsedAgirlik != null) {
                        jsonObject.put("kapasiteKg", parsedAgirlik.intValue());
                    }
                    // The vehicle object is nested under "arac" and passed with a null second
                    // argument.
                    profilActivity.saveProfile(new JSONObject().put("arac", jsonObject), null);
                    return FontComponentRegistrar.unitFactory;
            }
        } catch (Throwable thrown) {
            // A JSONException or any other throwable leaves invoke as is through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
