/*
 * Registration screen: onCreate binds the fields of R.layout.activity_register, wires the password
 * visibility toggle, the region button, the privacy-notice link and the submit button. It then
 * hands all input views, the consent checkbox, the button and the progress bar to
 * RegisterClickListener. submitRegistration builds the request and sends it to the backend
 * function "kurye_kaydi_olustur". KuryeResultHandler handles success and MultiTaskCallback handles
 * failure, and both receive the caller's done task.
 */
package com.ixnolia.kurye;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.ApiClient;
import unnamed.Task2;
import unnamed.BaseActivity;
import unnamed.Task;
import unnamed.KuryeResultHandler;
import unnamed.MainExecutor;
import unnamed.MultiClickListener2;
import unnamed.MultiTaskCallback;
import unnamed.PasswordToggleListener;
import unnamed.RegionSelection;
import unnamed.RegisterClickListener;
import unnamed.RegisterState;

public final class RegisterActivity extends BaseActivity {
    public static final int STABILITY = 0;
    public static final int zero = 0;
    public static final int SOURCE_FORGOT_PASSWORD = 0;

    /**
     * Read by submitRegistration; while it is null, "calisma_bolgeleri" is sent as JSON null.
     */
    public RegionSelection regionSelection = null;

    @Override public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_register);

        EditText edtAdSoyad = findViewById(R.id.edtKayitAdSoyad);
        EditText edtTelefon = findViewById(R.id.edtKayitTelefon);
        EditText edtEposta = findViewById(R.id.edtKayitEposta);
        EditText edtSifre = findViewById(R.id.edtKayitSifre);
        TextView sifreGoster = findViewById(R.id.txtKayitSifreGoster);

        // The toggle listener keeps its show/hide state in this RegisterState.
        final RegisterState sift = new RegisterState();
        sifreGoster.setOnClickListener(new PasswordToggleListener(sift, edtSifre, sifreGoster, (byte) 1));
        Button btnGonder = findViewById(R.id.btnKayitGonder);
        ProgressBar pbKayit = findViewById(R.id.progressKayit);

        Button btnBolgeler = findViewById(R.id.btnKayitBolgeler);
        btnBolgeler.setOnClickListener(new ActionClickListener(this, btnBolgeler, (byte) 13));

        ((TextView) findViewById(R.id.txtKayitAydinlatma)).setOnClickListener(new MultiClickListener2(
                this, (byte) 9));

        final CheckBox chkAydinlatma = findViewById(R.id.chkKayitAydinlatma);

        btnGonder.setOnClickListener(new RegisterClickListener(
                edtAdSoyad, edtTelefon, edtEposta, edtSifre, this, chkAydinlatma, btnGonder, pbKayit));
    }

    public final void submitRegistration(String telefon, LinkedHashMap<String,String> vals, Button btn, ProgressBar pb, String appVer, final Task done, boolean openPanel) throws JSONException {
        // Name and e-mail come from the vals map under the keys "adSoyad" and "eposta", while the
        // phone number is passed separately; a missing map key puts null into the JSON.
        JSONObject req = new JSONObject()
          .put("ad_soyad", vals.get("adSoyad"))
          .put("telefon", telefon)
          .put("eposta", vals.get("eposta"))
          .put("calisma_bolgeleri", regionSelection != null ? new JSONObject(regionSelection.toMap()) : JSONObject.NULL);

        Task2 istek = ApiClient.call("kurye_kaydi_olustur", req);
        // The success handler receives the done task, the openPanel flag and the app version
        // string.
        KuryeResultHandler sonuc = new KuryeResultHandler(done, openPanel, this, appVer);
        istek.addOnSuccessListener(MainExecutor.INSTANCE, sonuc);
        // The failure callback receives the same done task with the submit button and progress
        // bar.
        istek.addOnFailureListener(new MultiTaskCallback(done, this, btn, pb, (byte) 5));
    }
}
