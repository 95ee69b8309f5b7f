/*
 * Shows a firm's package pool as a list of cards a courier can claim, and moves a claimed package
 * into a firm's live deliveries. onCreate checks the idle-work flag and the stored firm code, then
 * observes the firm record and the courier's side-firm applications. loadPool attaches a
 * PoolObserver to the firm's pool, and addOrUpdateEntry turns one pool child into a card. Cards
 * are kept in cardsByKey so a changed entry replaces its old card in place. transferToDelivery
 * sends one conditional multi-path write that deletes the pool entry and creates the live-delivery
 * entry, then hands the result to TransferCompleteListener.
 */
package com.ixnolia.kurye;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ActivityClickListener;
import unnamed.ActivityTask;
import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import unnamed.ConditionalUpdate;
import unnamed.DatabaseRef;
import unnamed.EmptyLists;
import unnamed.FirmCallback;
import unnamed.Pair2;
import unnamed.ListFactory;
import unnamed.CharCaseKt;
import unnamed.PathCondition;
import unnamed.ListUtils2;
import unnamed.PoolObserver;
import unnamed.SideFirmsObserver;
import unnamed.JsonNode;
import unnamed.TakeClickListener;
import unnamed.TransferCompleteListener;
import unnamed.ValueObserver;
import unnamed.ViewHelpers;

public final class HavuzActivity extends BaseActivity {

    public static final Object LOCK = new Object();
    public String phoneDigits; // kuryenin telefonu, yalnizca rakamlar
    public LinearLayout container;
    public TextView emptyText;
    /**
     * Insertion-ordered map from "firmaKodu|key" to the card view for that entry; the firm prefix
     * keeps entries from different firms apart when they share a key.
     */
    public final LinkedHashMap<String, LinearLayout> cardsByKey = new LinkedHashMap<>();
    /**
     * Package keys without the firm prefix; addOrUpdateEntry shows "İşleniyor..." and disables the
     * button for any key found here.
     */
    public final LinkedHashSet<String> pendingIds = new LinkedHashSet<>();
    /**
     * Formats the entry's "zaman" millis as hours and minutes for the "Ekleyen" line of each card.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("tr"));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_havuz);

        container = findViewById(R.id.containerHavuz);
        emptyText = findViewById(R.id.txtHavuzBos);

        // The idle-work flag is checked before anything else; when it is set, onCreate returns
        // early, so no database listener is attached and the pool is never loaded.
        SharedPreferences prefs = getSharedPreferences("bosta_calis", MODE_PRIVATE);
        boolean bostaBoss = prefs.getBoolean("aktif", false);
        Button addBtn = findViewById(R.id.btnPaketEkleSabit);
        if (bostaBoss) {
            addBtn.setVisibility(View.GONE);
            emptyText.setText("Boşta Çalış modundasınız, havuz kullanılamaz");
            emptyText.setVisibility(View.VISIBLE);
            return;
        }

        View btnYenile = findViewById(R.id.btnYenile);
        if (btnYenile != null) {
            ViewHelpers.applyStyle(btnYenile, false);
            // ActivityClickListener is built with this activity and tag 1; the refresh button is
            // only wired when the layout contains it.
            btnYenile.setOnClickListener(new ActivityClickListener(this, (byte) 1));
        }

        // The add button is hidden on both paths, the idle-work one above and this one.
        addBtn.setVisibility(View.GONE);

        SharedPreferences p = getSharedPreferences("kurye", MODE_PRIVATE);
        final String firmaKodu = p.getString("firmaKodu", null);
        // Without a stored firm code there is no path to observe, so only the message is shown.
        if (firmaKodu == null) {
            emptyText.setText("Önce firmaya katılın");
            return;
        }

        // Firmanin kaydini dinle
        FirmCallback firmCallback = new FirmCallback(this, firmaKodu, (byte) 4);
        // Paths are lists of segments: the empty list plus "firmalar", then the firm code, giving
        // firmalar/<firmaKodu>.
        ArrayList firmalarPath = CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar"));
        new DatabaseRef(CollectionUtils.plus(firmalarPath, CharCaseKt.pathSegments(firmaKodu)), null)
                .observe(new ValueObserver(firmCallback, (byte) 9));

        String digits = null;
        String phone = getSharedPreferences("hesap_kurye", MODE_PRIVATE).getString("telefon", null);
        // Reduces the stored phone to digits, for example "+90 (532) 111-22-33" becomes
        // "905321112233"; phoneDigits stays null when no phone is stored and is empty when it has
        // no digits.
        if (phone != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (Character.isDigit(c)) sb.append(c);
            }
            digits = sb.toString();
        }
        phoneDigits = digits;
        // Kuryenin yan firma basvurularini dinle
        if (digits != null && !digits.isEmpty()) {
            // Observes basvurular/<digits>/yanFirmalar, which is skipped when there is no usable
            // phone.
            new DatabaseRef(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("basvurular")), null)
                    .child(digits)
                    .child("yanFirmalar")
                    .observe(new SideFirmsObserver(this, firmaKodu));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences prefs = getSharedPreferences("bosta_calis", MODE_PRIVATE);
        // onResume only acts when the flag is set, clearing both the map and the views so no stale
        // card stays visible; when the flag is off, the current cards are left as they are.
        if (prefs.getBoolean("aktif", false)) {
            // Bosta Calis modunda havuz temizlenir ve kullanilamaz
            cardsByKey.clear();
            container.removeAllViews();
            emptyText.setText("Boşta Çalış modundasınız, havuz kullanılamaz");
            emptyText.setVisibility(View.VISIBLE);
            Button addBtn = findViewById(R.id.btnPaketEkleSabit);
            addBtn.setVisibility(View.GONE);
            return;
        }
    }

    public final void updateEmptyState() {
        // The empty message is visible exactly when the container holds no cards.
        emptyText.setVisibility(container.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public final void loadPool(String firmaKodu, String firmaAdi) {
        ArrayList segments = CharCaseKt.pathSegments("firmalar");
        ArrayList path = CollectionUtils.plus(EmptyLists.EMPTY, segments);
        // Watches the children of firmalar/<firmaKodu>/havuz; the firm name is passed through to
        // PoolObserver unchanged.
        new DatabaseRef(path, null).child(firmaKodu).child("havuz")
                .observeChildren(new PoolObserver(this, firmaKodu, firmaAdi));
    }

    public final void addOrUpdateEntry(String firmaKodu, String firmaAdi, JsonNode v) {
        String key = v.getKey();
        if (key == null) return;
        // The composite key matches the keys of cardsByKey, so the same pool key under two firms
        // gives two separate cards.
        String cardKey = firmaKodu + "|" + key;

        // Baska bir kuryeye ayrilmis paketi havuzda gosterme
        String atananTel = (String) v.child("rezerveKuryeTel").getValue(String.class);
        String atananTelDigits = null;
        if (atananTel != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < atananTel.length(); i++) { char c = atananTel.charAt(i); if (Character.isDigit(c)) sb.append(c); }
            atananTelDigits = sb.toString();
        }
        // A reservation for another phone removes any card for this entry. When phoneDigits is
        // null, every reserved entry counts as someone else's. Example: reserved "0532 111 22 33"
        // gives "05321112233", which differs from "905321112233", so the card is removed.
        if (atananTelDigits != null && !atananTelDigits.equals(phoneDigits)) {
            LinearLayout oldCard = cardsByKey.remove(cardKey);
            if (oldCard != null) container.removeView(oldCard);
            updateEmptyState();
            return;
        }

        // Missing text fields fall back to the empty string, except "ekleyen", which shows "?".
        String adisyonNoStr   = (String) v.child("adisyonNo").getValue(String.class); if (adisyonNoStr == null) adisyonNoStr = "";
        String musteriStr     = (String) v.child("musteriAdi").getValue(String.class); if (musteriStr == null) musteriStr = "";
        String telefonStr     = (String) v.child("telefon").getValue(String.class); if (telefonStr == null) telefonStr = "";
        String adresStr       = (String) v.child("adres").getValue(String.class); if (adresStr == null) adresStr = "";
        String aciklamaStr    = (String) v.child("aciklama").getValue(String.class); if (aciklamaStr == null) aciklamaStr = "";
        String ekleyenStr     = (String) v.child("ekleyen").getValue(String.class); if (ekleyenStr == null) ekleyenStr = "?";
        Long   zamanRaw       = (Long) v.child("zaman").getValue(long.class);
        // A missing time shows "-" instead of a clock time.
        String zamanStr       = zamanRaw != null ? timeFormat.format(new Date(zamanRaw)) : "-";
        String siparisNoStr   = (String) v.child("siparisNo").getValue(String.class); if (siparisNoStr == null) siparisNoStr = "";
        String fisNoStr       = (String) v.child("fisNo").getValue(String.class); if (fisNoStr == null) fisNoStr = "";
        String urunlerStr     = (String) v.child("urunler").getValue(String.class); if (urunlerStr == null) urunlerStr = "";
        Double genelToplamD   = (Double) v.child("genelToplam").getValue(double.class);
        double genelToplamVal = genelToplamD != null ? genelToplamD : 0.0;
        String platformStr    = (String) v.child("platform").getValue(String.class); if (platformStr == null) platformStr = "";
        String odemeTuruStr   = (String) v.child("odemeTuru").getValue(String.class); if (odemeTuruStr == null) odemeTuruStr = "";
        Long   sipSaati       = (Long) v.child("siparisAlinmaSaati").getValue(long.class);
        // Order time falls back from siparisAlinmaSaati to zaman and then to the current time, so
        // the claim listener always receives a value.
        long   sipSaatiVal    = sipSaati != null ? sipSaati : (zamanRaw != null ? zamanRaw : System.currentTimeMillis());
        // Without its own source firm, an entry belongs to the pool's firm.
        String kaynakFirmaKod = (String) v.child("kaynakFirmaKodu").getValue(String.class); if (kaynakFirmaKod == null) kaynakFirmaKod = firmaKodu;

        // Reserved for this courier: the card is shown with a label and a disabled button.
        boolean isRezerve = atananTelDigits != null && atananTelDigits.equals(phoneDigits);

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(24, 24, 24, 24);
        card.setBackgroundResource(R.drawable.kart_arkaplan);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 16);
        card.setLayoutParams(lp);

        if (isRezerve) {
            TextView rezerveLabel = new TextView(this);
            rezerveLabel.setText("\uD83D\uDCCC Size Ayrıldı - henüz hazır değil");
            rezerveLabel.setTextColor(0xFF00695C);
            rezerveLabel.setTypeface(null, Typeface.BOLD);
            card.addView(rezerveLabel);
        }

        TextView text = new TextView(this);
        // An entry without an adisyon number still gets a title, "Adisyon yok".
        String title = adisyonNoStr.length() > 0 ? "Adisyon " + adisyonNoStr : "Adisyon yok";
        StringBuilder sb = new StringBuilder(title).append('\n').append(adresStr).append('\n');
        if (siparisNoStr.length() > 0) sb.append("Sipariş No: ").append(siparisNoStr).append('\n');
        if (fisNoStr.length() > 0) sb.append("Fiş No: ").append(fisNoStr).append('\n');
        if (urunlerStr.length() > 0) sb.append("Ürünler: ").append(urunlerStr).append('\n');
        // The total appears only when it is positive; String.format uses the default locale, so
        // 125.5 may read "125.50" or "125,50".
        if (genelToplamVal > 0) sb.append("Toplam: ").append(String.format("%.2f", genelToplamVal)).append(" TL").append('\n');
        sb.append("Ekleyen: ").append(ekleyenStr).append(" (").append(zamanStr).append(")");
        text.setText(sb.toString());
        card.addView(text);

        Button btn = new Button(this);
        btn.setText("Üzerime Al");
        // A reservation takes precedence over a pending claim when choosing the button's label.
        if (isRezerve) {
            btn.setEnabled(false);
            btn.setText("Size Ayrıldı");
        } else if (pendingIds.contains(key)) {
            btn.setEnabled(false);
            btn.setText("İşleniyor...");
        }
        // The listener receives the button and every card field, so a claim needs no second read
        // of the entry.
        btn.setOnClickListener(new TakeClickListener(isRezerve, this, key, btn, firmaKodu, firmaAdi,
                adisyonNoStr, telefonStr, adresStr, aciklamaStr, siparisNoStr, fisNoStr, urunlerStr,
                genelToplamVal, platformStr, sipSaatiVal, musteriStr, odemeTuruStr, kaynakFirmaKod));
        card.addView(btn);

        // An updated entry keeps its place and a new one is appended. Example: the card at index 2
        // is removed, the count drops from 5 to 4, and the new card goes back in at index 2.
        LinearLayout existingCard = cardsByKey.get(cardKey);
        int insertIndex;
        if (existingCard != null) {
            insertIndex = container.indexOfChild(existingCard);
            // An index of -1 means the mapped card is no longer in the container, so the new card
            // goes to the top.
            if (insertIndex < 0) insertIndex = 0;
        } else {
            insertIndex = container.getChildCount();
        }
        if (existingCard != null) {
            container.removeView(existingCard);
        }
        // Clamps the index so addView never gets a position past the end.
        if (insertIndex > container.getChildCount()) insertIndex = container.getChildCount();
        container.addView(card, insertIndex);
        cardsByKey.put(cardKey, card);
        updateEmptyState();
    }

    /**
     * Paketi havuzdan alip kuryenin canli teslimatlarina tasir. Yazma, paket
     * havuzda hala duruyorsa ve canli teslimatlarda henuz yoksa yapilir.
     */
    public final void transferToDelivery(final AppDatabase db,
                                         final String firmaKodu, final String k,
                                         final String adisyonNo,
                                         final String telefon,
                                         final String adres,
                                         final String aciklama,
                                         final String siparisNo,
                                         final String fisNo,
                                         final String urunler,
                                         final double genelToplam,
                                         final String platform,
                                         final long siparisAlinmaSaati,
                                         final String musteriAdi,
                                         final String odemeTuru,
                                         final String kaynakFirmaKodu) {
        // Ayni adisyon yerel veritabaninda zaten varsa tekrar ekleme
        if (adisyonNo.length() > 0 && db.getPackageDao().countByAdisyonNo(adisyonNo) > 0) {
            // An adisyon number already stored locally makes the claim end here with ActivityTask
            // tag 0 on the UI thread, and nothing is written remotely. An empty adisyon number
            // skips this check.
            runOnUiThread(new ActivityTask(this, k, (byte) 0));
            return;
        }
        // Builds the local package record from the same fields, with the pool key k passed as
        // well; it is handed to TransferCompleteListener after the write.
        final Paket d = new Paket(adisyonNo, musteriAdi, telefon, adres, aciklama, siparisAlinmaSaati,
            odemeTuru, siparisNo, fisNo, urunler, genelToplam, platform, kaynakFirmaKodu, k, null, 51845569);

        SharedPreferences prefs = getSharedPreferences("hesap_kurye", MODE_PRIVATE);
        // The courier's phone is read again and reduced to digits; when none is stored, kuryeTel
        // is empty.
        String tel = prefs.getString("telefon", "");
        if (tel == null) tel = "";
        StringBuilder tsb = new StringBuilder();
        for (int j = 0; j < tel.length(); j++) { char c = tel.charAt(j); if (Character.isDigit(c)) tsb.append(c); }
        String kuryeTel = tsb.toString();
        String kuryeAd = prefs.getString("adSoyad", "");
        if (kuryeAd == null) kuryeAd = kuryeTel;
        // The reference starts from an empty path, because every condition and patch key below is
        // a full path beginning with firmalar.
        final DatabaseRef query = new DatabaseRef(EmptyLists.EMPTY, null);
        // The live record starts as ready, not yet on the road and not yet delivered, stamped with
        // the assignment time.
        Map<String, Object> canliVeri = ListUtils2.mapOf(new Pair2[]{
            new Pair2("adisyonNo", adisyonNo),
            new Pair2("musteriAdi", musteriAdi),
            new Pair2("telefon", telefon),
            new Pair2("adres", adres),
            new Pair2("aciklama", aciklama),
            new Pair2("siparisNo", siparisNo),
            new Pair2("fisNo", fisNo),
            new Pair2("urunler", urunler),
            new Pair2("genelToplam", genelToplam),
            new Pair2("platform", platform),
            new Pair2("odemeTuru", odemeTuru),
            new Pair2("kaynakFirmaKodu", kaynakFirmaKodu),
            new Pair2("kuryeTel", kuryeTel),
            new Pair2("kuryeAd", kuryeAd),
            new Pair2("hazir", true),
            new Pair2("yolaCikti", false),
            new Pair2("teslimAlindi", false),
            new Pair2("atanmaZamani", System.currentTimeMillis())
        });
        // Deletion always targets the pool's firm, while the live entry goes to the source firm
        // when one is set. Example: pool firm "A1" and source "B2" delete firmalar/A1/havuz/k and
        // write firmalar/B2/canliTeslimatlar/k.
        String hedefFirma = kaynakFirmaKodu.length() == 0 ? firmaKodu : kaynakFirmaKodu;
        // The pool path must be "var" and the live path "yok"; once one claim has removed the pool
        // entry, a later claim for the same key fails the first condition.
        List<PathCondition> conds = ListFactory.listOf(new PathCondition[]{
            new PathCondition("firmalar/" + firmaKodu + "/havuz/" + k, "var", null),
            new PathCondition("firmalar/" + hedefFirma + "/canliTeslimatlar/" + k, "yok", null)
        });
        // A null value at the pool path deletes the entry in the same patch that creates the live
        // one.
        Map<String, Object> patch = ListUtils2.mapOf(new Pair2[]{
            new Pair2("firmalar/" + firmaKodu + "/havuz/" + k, null),
            new Pair2("firmalar/" + hedefFirma + "/canliTeslimatlar/" + k, canliVeri)
        });
        // The completion listener gets the local database, the record, the target firm and the
        // key, and handles the result of the write.
        ConditionalUpdate.run(query, conds, patch)
            .addOnCompleteListener(new TransferCompleteListener(db, d, HavuzActivity.this, hedefFirma, k));
    }
}
