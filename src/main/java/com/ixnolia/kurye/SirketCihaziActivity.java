/*
 * Runs the company-device screen that pairs the device with a business by code, lets an employee
 * be picked, then opens the business panel in a WebView. The stored device key from CihazAnahtari
 * picks the path: with no key the pairing form is shown, otherwise a server status check runs
 * through ApiClient. render() reads the status map durum and rebuilds kok into one of three views:
 * a disabled-device card, an employee picker, or a name bar above the panel. The main-looper
 * handler is shared by onResume and onPause, which schedule and cancel the next status check.
 */
package com.ixnolia.kurye;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Task;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DispatchTask;
import unnamed.Task2;
import unnamed.CihazAnahtari;
import unnamed.ClickListenerAdapter;
import unnamed.DeviceAction;
import unnamed.DeviceClickListener;
import unnamed.ResultHandler2;
import unnamed.MainExecutor;

// Şirket cihazı modu: cihazı kodla işletmeye bağlar, çalışan seçtirir ve
// işletme panelini WebView'de açar.
public final class SirketCihaziActivity extends BaseActivity {
    public static final int ZERO = 0;
    /**
     * Only the delayed status check is posted here, so clearing all callbacks and messages cancels
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LinearLayout kok;
    /**
     * Set only when the panel view is built; render clears it first, so onBackPressed never
     * navigates a WebView that is no longer on screen.
     */
    public WebView webView;
    /**
     * Keys read by render: aktif, firmaAdi, ad, sonKullanici, calisanlar, anonim and tur.
     */
    public Map<String, Object> durum;

    @Override
    public final void onCreate(Bundle kaydedilenDurum) {
        super.onCreate(kaydedilenDurum);
        kok = new LinearLayout(this);
        kok.setOrientation(LinearLayout.VERTICAL);
        kok.setBackgroundColor(0xfff4f6f5);
        setContentView(kok);
        if (CihazAnahtari.oku(this) == null) gosterBaglama();
        else kontrolEt();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (CihazAnahtari.oku(this) != null) {
            // Clearing first keeps repeated resumes from stacking checks, so with a key exactly
            // one check is pending, 60000 ms (60 s) later.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> kontrolEt(), 60000);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels the pending status check so none runs while the screen is paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onBackPressed() {
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    public final void saveOturum(JSONObject yanit) throws JSONException {
        String anahtar = CihazAnahtari.oku(this);
        if (anahtar == null) return;
        // put adds the key to yanit itself and returns the same object, so the caller's JSON is
        // changed before it is sent.
        Task2 sonuc = ApiClient.call("sirket_cihazi_oturum", yanit.put("anahtar", anahtar));
        // The success handler runs on MainExecutor; the failure handler is registered without an
        // executor.
        sonuc.addOnSuccessListener(MainExecutor.INSTANCE, new ResultHandler2(this, (byte) 1));
        sonuc.addOnFailureListener(new ResultHandler2(this, (byte) 2));
    }

    public final void kontrolEt() {
        try {
            String anahtar = CihazAnahtari.oku(this);
            if (anahtar == null) return;
            Task2 sonuc = ApiClient.call("sirket_cihazi_durumu", new JSONObject().put("anahtar", anahtar));
            // Kind bytes 0 and 5 give the success and failure paths separate handler instances.
            sonuc.addOnSuccessListener(MainExecutor.INSTANCE, new ResultHandler2(this, (byte) 0));
            sonuc.addOnFailureListener(new ResultHandler2(this, (byte) 5));
        } catch (JSONException e) {
            // JSONException is checked; rethrow lets it escape unchanged without adding a throws
            // clause to kontrolEt.
            throw rethrow(e);
        }
    }

    // İstisnayı sarmadan olduğu gibi yeniden fırlatır.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    public final void gosterBaglama() {
        // Clears any previous view so the pairing card replaces it.
        kok.removeAllViews();
        LinearLayout kart = kart();
        kart.addView(baslik("Şirket cihazı olarak bağla"));
        kart.addView(yazi("İşletme web panelinde Ayarlar › Cihazlarım › Şirket cihazları'ndan \"Kod üret\" der; 6 haneli kodu buraya girin (10 dk geçerli). Bağlanınca bu cihazda çalışan listeden adını seçer ya da anonim girer; giriş gerekmez."));
        final EditText kod = new EditText(this);
        kod.setHint("6 haneli kod");
        kod.setInputType(InputType.TYPE_CLASS_NUMBER);
        kod.setTextSize(28);
        kod.setGravity(Gravity.CENTER);
        kod.setLetterSpacing(0.3f);
        kart.addView(kod);
        // The code field itself is handed to DispatchTask, so the entered text can be read when
        // the button is clicked.
        kart.addView(dugme("Bağla", false, new DispatchTask(kod, this, (byte) 16)));
        TextView vaz = new TextView(this);
        vaz.setText("Kendi hesabımla gireceğim");
        vaz.setTextColor(0xff6b7280);
        vaz.setGravity(Gravity.CENTER);
        vaz.setPadding(0, 24, 0, 0);
        vaz.setOnClickListener(new DeviceClickListener(this, (byte) 1));
        kart.addView(vaz);
    }

    public final void render() {
        if (durum == null) return;
        kok.removeAllViews();
        // Dropping the old reference stops back presses from going to a WebView that was just
        // removed.
        webView = null;

        // Yalnızca açıkça kapatılmış cihaz durdurulur.
        boolean aktif = !Boolean.FALSE.equals(durum.get("aktif"));
        if (!aktif) {
            LinearLayout kart = kart();
            kart.addView(baslik(durum.get("firmaAdi") + " — " + durum.get("ad")));
            kart.addView(yazi("Bu cihaz işletme tarafından kapatıldı. İşletme Cihazlarım'dan açınca çalışır."));
            kart.addView(dugme("Yenile", false, new DeviceAction(this, (byte) 1)));
            kart.addView(ayirButonu());
            return;
        }

        // Henüz çalışan seçilmemişse ad listesi gösterilir.
        Object sonKullanici = durum.get("sonKullanici");
        // Any non-null value skips the picker and opens the panel.
        if (sonKullanici == null) {
            LinearLayout kart = kart();
            kart.addView(baslik(durum.get("firmaAdi") + " — " + durum.get("ad")));
            kart.addView(yazi("Kim çalışıyor? Adınızı seçin; sipariş ve işlemler sizin adınızla yazılır."));
            Object caliyor = durum.get("calisanlar");
            // A calisanlar value that is missing or not a List becomes an empty list, which leads
            // to the no-employees note.
            java.util.List<Object> lo = caliyor instanceof java.util.List<?> l ? (java.util.List<Object>) l : new java.util.ArrayList<>();
            java.util.ArrayList<Map<String, Object>> liste = new java.util.ArrayList<>();
            // Entries that are not maps are skipped; for [ {ad:A}, "x", {ad:B} ] two buttons are
            // made.
            for (Object o : lo) if (o instanceof Map<?, ?> m) liste.add((Map<String, Object>) m);
            if (liste.isEmpty()) kart.addView(yazi("İşletmede kayıtlı çalışan yok (Çalışanlar bölümünden eklenir)."));
            for (Map<String, Object> calisan : liste) {
                // Each button carries its employee map, so the click knows who was picked; a
                // missing ad shows as the text "null".
                kart.addView(dugme(String.valueOf(calisan.get("ad")), false, new DispatchTask(this, calisan, (byte) 17)));
            }
            // Only Boolean.TRUE enables anonymous entry; a missing or any other value shows the
            // disabled note instead.
            if (Boolean.TRUE.equals(durum.get("anonim"))) {
                kart.addView(dugme("Anonim gir", true, new DeviceAction(this, (byte) 0)));
            } else {
                kart.addView(yazi("Bu cihazda anonim giriş kapalı; listeden adınızı seçin."));
            }
            kart.addView(ayirButonu());
            return;
        }

        // Üst çubukta seçili çalışan ve Çıkış; altında işletme paneli.
        LinearLayout cubuk = new LinearLayout(this);
        cubuk.setOrientation(LinearLayout.HORIZONTAL);
        cubuk.setGravity(Gravity.CENTER_VERTICAL);
        cubuk.setPadding(24, 12, 24, 12);
        cubuk.setBackgroundColor(0xffffffff);
        TextView adYazi = new TextView(this);
        adYazi.setText(durum.get("sonKullanici") + " · " + durum.get("ad"));
        adYazi.setTextSize(15);
        adYazi.setTextColor(0xff111827);
        // Zero width with weight 1 lets the name take all free row space, pushing the Çıkış button
        // to the right edge.
        adYazi.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        cubuk.addView(adYazi);
        Button cik = new Button(this);
        cik.setText("Çıkış");
        cik.setOnClickListener(new DeviceClickListener(this, (byte) 0));
        cubuk.addView(cik);
        kok.addView(cubuk);

        WebView wv = new WebView(this);
        wv.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView, building the history
        // that onBackPressed walks.
        wv.setWebViewClient(new WebViewClient());
        wv.setWebChromeClient(new WebChromeClient());
        SharedPreferences sp = getSharedPreferences("sirket_cihazi", MODE_PRIVATE);
        String tur = sp.getString("tur", null);
        // A stored tur preference wins over the status value; without either, String.valueOf puts
        // "null" into the path.
        if (tur == null) tur = String.valueOf(durum.get("tur"));
        webView = wv;
        // The path is the tur segment followed by the stored device key.
        wv.loadUrl("https://panel.example/" + tur + "/" + CihazAnahtari.oku(this));
        kok.addView(wv);
    }

    public final TextView ayirButonu() {
        TextView v = new TextView(this);
        v.setText("Bu cihazı işletmeden ayır");
        v.setTextColor(0xff6b7280);
        v.setGravity(Gravity.CENTER);
        v.setPadding(0, 32, 0, 0);
        v.setOnClickListener(new DeviceClickListener(this, (byte) 2));
        return v;
    }

    /**
     * Wraps a new card in a ScrollView, adds that to kok and returns the inner card, so callers
     * clear kok first and then add rows.
     */
    public final LinearLayout kart() {
        LinearLayout k = new LinearLayout(this);
        k.setOrientation(LinearLayout.VERTICAL);
        k.setPadding(40, 48, 40, 48);
        k.setBackgroundColor(0xffffffff);
        ScrollView kaydirma = new ScrollView(this);
        kaydirma.addView(k);
        kaydirma.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        kok.addView(kaydirma);
        return k;
    }

    public final TextView baslik(String s) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setTextSize(22);
        t.setTextColor(0xff111827);
        t.setPadding(0, 0, 0, 16);
        return t;
    }

    public final TextView yazi(String s) {
        TextView t = new TextView(this);
        t.setText(s);
        t.setTextSize(14);
        t.setTextColor(0xff6b7280);
        t.setPadding(0, 0, 0, 20);
        return t;
    }

    /**
     * With ikincil true the default button look is kept; otherwise the filled colours are applied.
     * Clicks reach cb through ClickListenerAdapter with kind 5.
     */
    public final Button dugme(String ad, boolean ikincil, Task cb) {
        Button b = new Button(this);
        b.setText(ad);
        b.setAllCaps(false);
        b.setTextSize(17);
        if (!ikincil) {
            b.setBackgroundColor(0xff16a34a);
            b.setTextColor(0xffffffff);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = 12;
        b.setLayoutParams(lp);
        b.setOnClickListener(new ClickListenerAdapter(cb, (byte) 5));
        return b;
    }
}
