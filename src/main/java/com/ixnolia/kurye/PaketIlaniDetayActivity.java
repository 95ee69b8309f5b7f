/*
 * Shows one package listing passed as a JSON string in the intent extra "ilan" and offers an apply
 * button for it. The listing fields are read through optNonBlankString and optDoubleOrNull, which
 * turn missing, JSON null or blank values into null. The results are collected as label–value
 * pairs through addDetail, which drops absent values, so only known facts become rows. The pairs
 * are then drawn in order inside a rounded white card. The apply button's text depends on the
 * "basvurum" field, and the click handler gets the whole parsed JSON object.
 */
package com.ixnolia.kurye;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Failure;
import unnamed.ListUtils2;
import unnamed.Pair2;
import unnamed.StringUtils;

/**
 * Paket ilanının ayrıntılarını gösterir ve ilana başvuru düğmesini sunar.
 */
public final class PaketIlaniDetayActivity extends BaseActivity {
    public static final int STABILITY = 0;
    // class-init marker that ActionClickListener reads
    public static final int zero = 0;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        Object parsed;
        // A missing extra parses as "{}", and any parse error is kept as a Failure instead of
        // being thrown.
        try { String ilan = getIntent().getStringExtra("ilan"); parsed = new JSONObject(ilan != null ? ilan : "{}"); }
        catch (Throwable t) { parsed = new Failure(t); }
        JSONObject j = new JSONObject();
        // On failure the screen falls back to an empty object, so every field reads as missing and
        // only rows with fixed text remain.
        if (!(parsed instanceof Failure)) j = (JSONObject) parsed;
        float d = getResources().getDisplayMetrics().density;

        LinearLayout kutu = new LinearLayout(this);
        kutu.setOrientation(LinearLayout.VERTICAL);
        // Density-scaled padding, e.g. 16 dp at density 3 gives 48 px.
        int pad = (int) (16 * d);
        kutu.setPadding(pad, pad, pad, (int) (24 * d));
        kutu.setBackgroundColor(Color.parseColor("#F4F4F5"));

        // Saati yerel (telefonun) saatine göre alıyoruz — ilan zaman damgalarını
        // göstermek için.
        java.text.DateFormat hm = new java.text.SimpleDateFormat("HH:mm", new java.util.Locale("tr"));

        TextView baslik = new TextView(this);
        String firmaAdi = optNonBlankString("firmaAdi", j);
        baslik.setText(firmaAdi == null ? "İşletme" : firmaAdi);
        baslik.setTextSize(20);
        baslik.setTypeface(null, android.graphics.Typeface.BOLD);
        baslik.setPadding(0, 0, 0, (int) (10 * d));
        kutu.addView(baslik);

        // Alan + değer çiftleri.
        java.util.ArrayList<Pair2<String, String>> ayrintilar = new java.util.ArrayList<>();
        addDetail(ayrintilar, "Alış adresi", optNonBlankString("alisAdres", j));
        String teslimAdres = optNonBlankString("teslimAdres", j);
        // Uses the delivery region when no full delivery address is present.
        addDetail(ayrintilar, "Varış adresi", teslimAdres == null ? optNonBlankString("teslimBolge", j) : teslimAdres);
        Number km = optDoubleOrNull("km", j);
        if (km != null) {
            String rota = "";
            JSONObject r = j.optJSONObject("rota");
            // optDouble yields NaN when "dk" is missing, which is how the minutes suffix is
            // skipped. With km 4.5 and dk 12.7 the row reads "4.5 km · yaklaşık 12 dk".
            if (r != null) { double dk = r.optDouble("dk"); if (!Double.isNaN(dk)) rota = " · yaklaşık " + (int) dk + " dk"; }
            addDetail(ayrintilar, "Mesafe", km + " km" + rota);
        }
        Number siparisZamani = optDoubleOrNull("siparisZamani", j);
        if (siparisZamani != null) {
            double st = siparisZamani.doubleValue();
            // The timestamp is treated as epoch milliseconds; minutes elapsed use integer
            // division, so 150000 ms ago shows as "2 dk önce".
            addDetail(ayrintilar, "Sipariş geliş saati", hm.format(new java.util.Date((long) st)) + " · " + (int) ((System.currentTimeMillis() - (long) st) / 60000L) + " dk önce");
        }
        Number alisSaati = optDoubleOrNull("alisSaati", j);
        if (alisSaati != null) {
            double as = alisSaati.doubleValue();
            int gecen = (int) ((System.currentTimeMillis() - (long) as) / 60000L);
            // A positive difference is shown as minutes passed and anything else as minutes
            // remaining with the sign flipped. A difference of exactly 0 reads "0 dk sonra".
            addDetail(ayrintilar, "Alış saati", hm.format(new java.util.Date((long) as)) + (gecen > 0 ? " · " + gecen + " dk geçti" : " · " + (-gecen) + " dk sonra"));
        }
        Number teslimSaati = optDoubleOrNull("teslimSaati", j);
        if (teslimSaati != null) { double et = teslimSaati.doubleValue(); addDetail(ayrintilar, "En geç teslim saati", hm.format(new java.util.Date((long) et))); }
        // A missing fee still adds the row, shown as "— + KDV".
        addDetail(ayrintilar, "Kurye ücreti", formatTl(optDoubleOrNull("ucret", j)) + " + KDV");
        String cariYazi;
        // Only the "haftalik" payment type shows the account text, or "Cari" if none is given;
        // every other value means payment from the business at delivery.
        if ("haftalik".equals(optNonBlankString("odeme", j))) {
            cariYazi = optNonBlankString("cariYazi", j);
            if (cariYazi == null) cariYazi = "Cari";
        } else cariYazi = "Paket tesliminde işletmeden";
        addDetail(ayrintilar, "Ödeme", cariYazi);
        addDetail(ayrintilar, "Cari ödeme koşulu", optNonBlankString("cariKosul", j));
        // Missing cash or card collection amounts count as 0 for the branches below.
        double tn = optDoubleOrNull("tahsilatNakit", j) != null ? optDoubleOrNull("tahsilatNakit", j) : 0;
        double tk = optDoubleOrNull("tahsilatKart", j) != null ? optDoubleOrNull("tahsilatKart", j) : 0;
        String tahsilat;
        // The branches cover cash and card, cash only, card only, and neither; e.g. cash 120 with
        // no card gives "Müşteriden nakit 120 TL tahsil, işletmeye ödenir".
        if (tn > 0 && tk > 0) tahsilat = "Müşteriden nakit " + formatTl(tn) + " + kart " + formatTl(tk) + " tahsil, işletmeye ödenir";
        else if (tn > 0) tahsilat = "Müşteriden nakit " + formatTl(tn) + " tahsil, işletmeye ödenir";
        else if (tk > 0) tahsilat = "Müşteriden kart " + formatTl(tk) + " tahsil (POS), işletmeye ödenir";
        else tahsilat = "Online ödenmiş";
        addDetail(ayrintilar, "Müşteri ödemesi", tahsilat);
        String dikkat = AppUtils.computeWarning(tn, tk, optDoubleOrNull("ucret", j), "haftalik".equals(optNonBlankString("odeme", j)));
        // A null warning from computeWarning leaves the "Dikkat" row out through addDetail.
        addDetail(ayrintilar, "Dikkat", dikkat != null ? StringUtils.withPrefix(dikkat, "⚠ Dikkat: ") : null);
        String icerik = optNonBlankString("urunIcerigi", j);
        addDetail(ayrintilar, "Ürün içeriği", icerik != null ? icerik : optNonBlankString("aciklama", j));
        addDetail(ayrintilar, "Ürün cinsi", optNonBlankString("urunCinsi", j));
        addDetail(ayrintilar, "Boyut", optNonBlankString("boyut", j));
        addDetail(ayrintilar, "Ağırlık", optNonBlankString("agirlik", j));
        String arac = optNonBlankString("aracCinsi", j);
        if (arac != null) {
            // Known vehicle codes are replaced by display labels; an unknown code is shown as it
            // was sent.
            java.util.Map<String, String> aciklama = ListUtils2.mapOf(new Pair2<>("motosiklet", "Motosiklet"), new Pair2<>("bisiklet", "Bisiklet"), new Pair2<>("otomobil", "Otomobil"), new Pair2<>("kamyonet", "Kamyonet"), new Pair2<>("kamyon", "Kamyon"), new Pair2<>("yaya", "Yaya"));
            String etiket = aciklama.get(arac); if (etiket != null) arac = etiket;
        } else arac = null;
        addDetail(ayrintilar, "Araç", arac);
        // The package count row appears only for more than one package.
        addDetail(ayrintilar, "Paket", j.optInt("paketSayisi", 0) > 1 ? j.optInt("paketSayisi") + " paket tek seferde" : null);
        Number firmaPuani = optDoubleOrNull("firmaPuani", j);
        // The rating is formatted with one decimal place using the device's default locale.
        if (firmaPuani != null) addDetail(ayrintilar, "İşletme puanı", "★ " + String.format("%.1f", firmaPuani.doubleValue()) + " · " + j.optInt("yorumSayisi") + " değerlendirme");
        if (j.optInt("sikayetSayisi", 0) > 0) addDetail(ayrintilar, "Şikâyet", j.optInt("sikayetSayisi") + " şikâyet");
        if (j.optInt("gecikenOdeme", 0) > 0) addDetail(ayrintilar, "Geciken ödeme", j.optInt("gecikenOdeme") + " hafta");

        LinearLayout kart = new LinearLayout(this);
        kart.setOrientation(LinearLayout.VERTICAL);
        int cp = (int) (14 * d);
        int cpv = (int) (12 * d);
        kart.setPadding(cp, cpv, cp, cpv);
        GradientDrawable arkaPlan = new GradientDrawable();
        arkaPlan.setColor(0xFFFFFFFF);
        arkaPlan.setCornerRadius((int) (10 * d));
        arkaPlan.setStroke((int) (1 * d), 0xFFE4E4E7);
        kart.setBackground(arkaPlan);
        for (Pair2<String, String> pair : ayrintilar) {
            String k = (String) pair.first; String v = (String) pair.second;
            // Each pair becomes a small grey label followed by a larger dark value, in the order
            // the pairs were added above.
            TextView ak = new TextView(this); ak.setText(k); ak.setTextSize(12); ak.setTextColor(0xFF71717A); ak.setPadding(0, (int) (6 * d), 0, 0); kart.addView(ak);
            TextView av = new TextView(this); av.setText(v); av.setTextSize(15); av.setTextColor(0xFF18181B); kart.addView(av);
        }
        kutu.addView(kart);

        // The button reads as an existing application only when "basvurum" is exactly "bekliyor".
        boolean bekliyor = "bekliyor".equals(optNonBlankString("basvurum", j));
        Button basvuruDugme = new Button(this);
        basvuruDugme.setText(bekliyor ? "Başvurdunuz · ayrıntı / geri al" : "Başvur");
        basvuruDugme.setAllCaps(false);
        basvuruDugme.setTextSize(16);
        basvuruDugme.setTextColor(0xFFFFFFFF);
        GradientDrawable db = new GradientDrawable();
        db.setColor(Color.parseColor("#047857"));
        db.setCornerRadius((int) (10 * d));
        basvuruDugme.setBackground(db);
        basvuruDugme.setOnClickListener(new ActionClickListener(this, j, (byte) 6));
        // Full width and a fixed height of 52 dp.
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(-1, (int) (52 * d));
        tp.topMargin = pad;
        kutu.addView(basvuruDugme, tp);

        ScrollView sv = new ScrollView(this);
        sv.addView(kutu);
        setContentView(sv);
        setTitle("Paket ilanı");
    }

    public static final String formatTl(Double v) {
        if (v == null) return "—";
        // Whole amounts drop the decimals, e.g. 85.0 gives "85 TL", while 85.5 gives "85.50 TL" in
        // the default locale's format.
        if (v % 1 == 0) return v.longValue() + " TL";
        return String.format("%.2f", v) + " TL";
    }

    public static final Double optDoubleOrNull(String k, JSONObject j) {
        // A missing key or JSON null gives null; any other value goes through optDouble, which
        // returns NaN when it is not a number.
        if (!j.has(k) || j.isNull(k)) return null;
        return j.optDouble(k);
    }

    public static final String optNonBlankString(String k, JSONObject j) {
        // optString gives an empty string for a missing key, and the text "null" is also treated
        // as absent, so callers only see real text or null.
        String v = j.optString(k);
        return (StringUtils.isBlank(v) || "null".equals(v)) ? null : v;
    }

    /** Boş / yoksa atlayarak ayrıntı çiftini ekler. */
    public static final void addDetail(java.util.ArrayList<Pair2<String, String>> ayrintilar, String k, String v) {
        // Blank strings are skipped too, so a value made only of spaces adds no row.
        if (v != null && !StringUtils.isBlank(v)) ayrintilar.add(new Pair2<>(k, v));
    }

}
