/*
 * Runs the courier login screen. onCreate routes in one of five ways: a stored company-device key
 * jumps to SirketCihaziActivity, and a stored phone with a live SessionManager user is checked
 * before its saved data is used. That data leads to an application lookup under "basvurular",
 * straight to MainActivity, or to a company lookup under "firmalar". With no stored session, the
 * login form is wired. The "oturum", "hesap_kurye" and "kurye" preference files carry session
 * state between launches, and the public helpers below are reached from the callbacks built here.
 */
package com.ixnolia.kurye;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.RegisterState;
import unnamed.ActionClickListener;
import unnamed.ClickActionListener;
import unnamed.DualCallbackDispatcher;
import unnamed.EmptyLists;
import unnamed.FormClickListener;
import unnamed.LoginAction;
import unnamed.LoginFallbackCallback;
import unnamed.LoginResultListener;
import unnamed.NotificationStore;
import unnamed.DatabaseRef;
import unnamed.BackgroundTask2;
import unnamed.CollectionUtils;
import unnamed.CharCaseKt;
import unnamed.AsyncTaskFactory;
import unnamed.DatabaseRef;
import unnamed.BaseActivity;
import unnamed.SessionManager;
import unnamed.UserSession;
import unnamed.LoginClickListener;
import unnamed.PasswordToggleListener;
import unnamed.CacheHelper;
import unnamed.MapAnimationController;

public final class GirisActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int NO_FLAG = 0;

    // Locks the login form and shows the progress bar while a request is running.
    public static final void setLoadingState(Button button, EditText phoneField, EditText passwordField, ViewGroup form,
            ProgressBar progressBar, boolean loading) {
        // Every input follows the inverse of loading, so a request in flight cannot be started
        // again from the same form.
        boolean enabled = !loading;
        button.setEnabled(enabled);
        phoneField.setEnabled(enabled);
        passwordField.setEnabled(enabled);
        // Dimming to 0.4 and using GONE rather than INVISIBLE means the progress bar takes no
        // layout space when idle.
        form.setAlpha(loading ? 0.4F : 1.0F);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_giris);
            SharedPreferences string2 = getSharedPreferences("sirket_cihazi", 0);
            // Any non-null stored key is enough to redirect; finish() keeps the login screen off
            // the back stack.
            if (string2.getString("anahtar", null) != null) {
                startActivity(new Intent(this, SirketCihaziActivity.class));
                finish();
                return;
            }
            SharedPreferences string3 = getSharedPreferences("oturum", 0);
            String string4 = string3.getString("telefon", null);
            // Both a stored phone and a current SessionManager user are needed; if either is
            // missing, control falls through to the login form.
            if (string4 != null && SessionManager.INSTANCE.currentUser() != null) {
                // A stored phone number with non-digit characters is a stale session: wipe it and start over.
                for (int i = 0; i < string4.length(); i++) {
                    // An empty stored phone has no characters, so it passes this loop unchanged,
                    // while a value such as "0532 1" fails on the space.
                    if (!Character.isDigit(string4.charAt(i))) {
                        SharedPreferences.Editor edit = string3.edit();
                        edit.clear();
                        edit.apply();
                        SharedPreferences.Editor edit2 = getSharedPreferences("hesap_kurye", 0).edit();
                        edit2.clear();
                        edit2.apply();
                        SharedPreferences.Editor edit3 = getSharedPreferences("kurye", 0).edit();
                        edit3.clear();
                        edit3.apply();
                        // After recreate(), "oturum" no longer holds "telefon", so the next
                        // onCreate goes straight to the login form instead of looping.
                        recreate();
                        return;
                    }
                }
                SharedPreferences sharedPreferences = getSharedPreferences("hesap_kurye", 0);
                String string6 = sharedPreferences.getString("telefon", null);
                EmptyLists root = EmptyLists.EMPTY;
                // A missing or empty courier phone in "hesap_kurye" means the courier record has
                // not been saved yet, so the applications are looked up by the session phone.
                if (string6 == null || string6.length() == 0) {
                    LoginAction loginAction = new LoginAction(this, (byte) 0);
                    LoginFallbackCallback onResult = new LoginFallbackCallback(this, string4, loginAction, (byte) 0);
                    LoginFallbackCallback onError = new LoginFallbackCallback(this, string4, loginAction, (byte) 1);
                    // The user is checked again here; when present, the single child
                    // basvurular/<phone> is read directly, otherwise the whole collection is
                    // queried.
                    if (SessionManager.INSTANCE.currentUser() != null) {
                        ArrayList list = CollectionUtils.plus(CollectionUtils.plus(root, CharCaseKt.pathSegments("basvurular")),
                                CharCaseKt.pathSegments(string4));
                        new DatabaseRef(list, null).get(new DualCallbackDispatcher(onResult, onError, (byte) 0));
                        return;
                    }
                    ArrayList list = CollectionUtils.plus(root, CharCaseKt.pathSegments("basvurular"));
                    String filter = "{}";
                    // The query object is built as {"alan": encoded "$key"}, serialised, reparsed
                    // and extended with "esit": encoded phone, so it matches entries whose key
                    // equals the stored phone; "{}" is the starting text if serialising gives
                    // null.
                    JSONObject object = new JSONObject("{}").put("alan", NotificationStore.toJson("$key"));
                    if (object != null) {
                        String objectJson = object.toString();
                        if (objectJson != null) {
                            filter = objectJson;
                        }
                    }
                    JSONObject object1 = new JSONObject(filter).put("esit", NotificationStore.toJson(string4));
                    new DatabaseRef(list, object1).get(new DualCallbackDispatcher(onResult, onError, (byte) 1));
                    return;
                }
                SharedPreferences sharedPreferences2 = getSharedPreferences("kurye", 0);
                String string7 = sharedPreferences2.getString("firmaKodu", null);
                // Without a stored company code there is nothing more to verify, so the main
                // screen opens at once.
                if (string7 == null) {
                    openMainActivity();
                    return;
                }
                // With a company code, the form is hidden (8 is GONE) and the progress view shown
                // (0 is VISIBLE) while two things run: a task posted for 4000 ms later and a read
                // of firmalar/<code>, whose callback also gets the "oturum" preferences.
                View findViewById = findViewById(R.id.containerGirisFormu);
                View findViewById2 = findViewById(R.id.progressGiris);
                LoginAction loginAction = new LoginAction(this, (byte) 2);
                if (findViewById != null) {
                    findViewById.setVisibility(8);
                }
                if (findViewById2 != null) {
                    findViewById2.setVisibility(0);
                }
                AsyncTaskFactory asyncTaskFactory = new AsyncTaskFactory(this);
                ((Handler) asyncTaskFactory.helper).postDelayed(new BackgroundTask2(asyncTaskFactory, loginAction, (byte) 2), 4000L);
                DatabaseRef databaseRef = new DatabaseRef(root, null);
                databaseRef.child("firmalar").child(string7).get(new AsyncTaskFactory(asyncTaskFactory, string3, this, (byte) 6));
                return;
            }
            // Reached only with no usable stored session: each control of the login form gets its
            // listener.
            EditText findViewById3 = (EditText) findViewById(R.id.edtGirisTelefon);
            EditText editText = (EditText) findViewById(R.id.edtGirisSifre);
            TextView textView = (TextView) findViewById(R.id.txtGirisSifreGoster);
            // One RegisterState instance is shared by the toggle listener, so repeated taps on the
            // show-password text flip the same state.
            RegisterState toggleState = new RegisterState();
            textView.setOnClickListener(new PasswordToggleListener(toggleState, editText, textView, (byte) 0));
            Button button = (Button) findViewById(R.id.btnGirisYapAna);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressGiris);
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.containerGirisFormu);
            button.setOnClickListener(new LoginClickListener(this, findViewById3, editText, button, viewGroup, progressBar));
            View findViewById4 = findViewById(R.id.btnGoogleGiris);
            LoginResultListener loginResultListener = new LoginResultListener(this, (byte) 4);
            LoginResultListener loginResultListener2 = new LoginResultListener(this, (byte) 5);
            // The Google button is optional in the layout, so it is shown and wired only when the
            // view exists.
            if (findViewById4 != null) {
                findViewById4.setVisibility(0);
                findViewById4.setOnClickListener(new FormClickListener(findViewById4, this, loginResultListener, loginResultListener2, (byte) 1));
            }
            ((TextView) findViewById(R.id.txtSorunBildir)).setOnClickListener(new ActionClickListener(this, findViewById3, (byte) 1));
            ((TextView) findViewById(R.id.txtSirketCihazi)).setOnClickListener(new ClickActionListener(this, (byte) 0));
            ((TextView) findViewById(R.id.txtKayitOlLink)).setOnClickListener(new ClickActionListener(this, (byte) 1));
            ((TextView) findViewById(R.id.txtSifremiUnuttum)).setOnClickListener(new ClickActionListener(this, (byte) 2));
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException from the query building above are rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void loadApplications(String str) {
        // The uid comes from the live session, not from preferences, so a stale stored phone
        // cannot pick another user's applications.
        UserSession session = SessionManager.INSTANCE.currentUser();
        String uid = session != null ? session.uid : null;
        if (uid == null) {
            CacheHelper.showToast(this, "Oturum geçersiz, tekrar deneyin", 1);
            return;
        }
        ArrayList list = CharCaseKt.pathSegments("basvurular");
        ArrayList path = CollectionUtils.plus(EmptyLists.EMPTY, list);
        // Reuses the "alan"/"esit" query form of onCreate: entries under "basvurular" whose "uid"
        // field equals the session uid, with str forwarded to the result callback.
        new DatabaseRef(path, null).param("uid", "alan").param(uid, "esit").get(new MapAnimationController(this, str, (byte) 19));
    }

    public final void saveCourierSession(String str, String str2, String str3, String str4) {
        // These keys feed onCreate: a non-empty "telefon" here makes the next launch skip the
        // application lookup. apply() writes asynchronously.
        getSharedPreferences("hesap_kurye", 0).edit().putString("telefon", str).putString("adSoyad", str2).putString("isNo", str3).putString("kuryeNo", str4).apply();
    }

    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes the login screen so Back from the main screen leaves the app rather
        // than returning here.
        finish();
    }

    /**
     * The unchecked cast lets any Throwable escape without a throws clause; the method never
     * returns, and the RuntimeException type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
