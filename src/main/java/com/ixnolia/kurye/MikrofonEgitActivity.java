/*
 * Builds a scrollable screen that lists each voice command from MicVoiceCommands with its built-in
 * phrases, the phrases the user added (loaded through CommandPrefs), and buttons to delete a
 * phrase, add one by voice or add one by typing. refreshList rebuilds the whole list from storage
 * each time it runs. addPhrase normalizes a new phrase, moves it away from any other command that
 * already has it, saves the map and then calls refreshList so the screen matches what was stored.
 * onCreate asks for RECORD_AUDIO only when it has not been granted.
 */
package com.ixnolia.kurye;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityClickListener;
import unnamed.BaseActivity;
import unnamed.CacheHelper;
import unnamed.CollectionUtils;
import unnamed.CommandPrefs;
import unnamed.EmptyLists;
import unnamed.MainActionHandler;
import unnamed.MicClickListener;
import unnamed.MicVoiceCommands;
import unnamed.PermissionChecker;
import unnamed.Triple;

/**
 * Mikrofon eğitimi: bir işleme kendi sözünü ekle; ana ekrandaki mikrofona o söz
 * söylenince işlem yapılır. Sözler yalnızca bu telefonda tutulur.
 */
public final class MikrofonEgitActivity extends BaseActivity {
    public static final int STABILITY = 0;
    public static final int zero = 0;
    public LinearLayout listLayout;

    @Override public final void onCreate(Bundle b) {
        super.onCreate(b);
        setTitle("Mikrofon eğit");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(32));
        listLayout = root;
        ScrollView sv = new ScrollView(this);
        sv.addView(listLayout);
        setContentView(sv);
        // A result other than 0 (PERMISSION_GRANTED) means the microphone is not allowed yet, so
        // it is requested with request code 4711; the list is built either way.
        if (PermissionChecker.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0)
            PermissionChecker.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 4711);
        refreshList();
    }

    /**
     * Multiplies by the screen density and truncates, e.g. 16 dp at density 2.75 gives 44 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public final void refreshList() {
        // Clearing first lets this run again after any add or delete without duplicating rows.
        listLayout.removeAllViews();

        TextView baslik = new TextView(this);
        baslik.setText("Bir işleme kendi sözünüzü ekleyin: ana ekrandaki mikrofona o sözü "
                + "söyleyince işlem yapılır. \"🎤 Söyle\" ile eklerseniz söz, telefonun sizi "
                + "duyduğu biçimde kaydedilir. Sözler yalnız bu telefonda tutulur.");
        baslik.setTextSize(13);
        baslik.setPadding(0, 0, 0, dpToPx(10));
        listLayout.addView(baslik);

        // Deneme: söz eklemeden mikrofonun hangi işlemi seçtiğini gösterir.
        Button deneme = new Button(this);
        deneme.setText("🎤 Dene: söyleyin, hangi işlem yapılır görün");
        deneme.setAllCaps(false);
        deneme.setOnClickListener(new MicClickListener(this, (byte) 0));
        listLayout.addView(deneme);

        // Map from command key to the phrases the user added for that command.
        Map<String, List<String>> eklenenler = CommandPrefs.load(this);

        // Each Triple carries the command key, its display label and its list of built-in phrases,
        // in that order.
        for (Object o : MicVoiceCommands.getCommandList()) {
            Triple c = (Triple) o;
            String key = (String) c.first;
            String label = (String) c.second;
            List<String> hazir = (List<String>) c.third;

            LinearLayout satir = new LinearLayout(this);
            satir.setOrientation(LinearLayout.VERTICAL);
            satir.setPadding(0, dpToPx(14), 0, dpToPx(6));

            TextView baslikTk = new TextView(this);
            baslikTk.setText(label);
            baslikTk.setTextSize(16);
            baslikTk.setTypeface(null, Typeface.BOLD);
            satir.addView(baslikTk);

            TextView hazirlar = new TextView(this);
            hazirlar.setText("Hazır: " + CollectionUtils.joinToString(hazir, ", ",
                    new MainActionHandler((byte) 6), 30));
            hazirlar.setTextSize(12);
            hazirlar.setAlpha(0.7f);
            satir.addView(hazirlar);

            List<String> ekle = eklenenler.get(key);
            // A command with no saved entry gets an empty list, so the loop below adds no phrase
            // rows.
            if (ekle == null) ekle = EmptyLists.EMPTY;
            for (String ek : ekle) {
                LinearLayout ekSatir = new LinearLayout(this);
                ekSatir.setOrientation(LinearLayout.HORIZONTAL);
                TextView ekYazi = new TextView(this);
                ekYazi.setText("• \"" + ek + "\"");
                ekYazi.setTextSize(14);
                // Zero width with weight 1 lets the phrase text take all leftover width, which
                // keeps the delete button at the right edge.
                ekSatir.addView(ekYazi, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                Button sil = new Button(this);
                sil.setText("Sil");
                sil.setAllCaps(false);
                // Per-row copies are captured by the listener, so each delete button acts on its
                // own command key and phrase.
                final String skey = key;
                final String skelime = ek;
                sil.setOnClickListener(new ActivityClickListener(
                        this, skey, skelime, (byte) 0));
                ekSatir.addView(sil);
                satir.addView(ekSatir);
            }

            // İki yol: "Söyle" sözü sesle, "Yaz" klavyeyle ekler.
            LinearLayout dugme = new LinearLayout(this);
            dugme.setOrientation(LinearLayout.HORIZONTAL);
            Button solle = new Button(this);
            solle.setText("🎤 Söyle");
            solle.setAllCaps(false);
            final String keySay = key;
            final String labelSay = label;
            // The voice and typing buttons both pass the key and label and differ only in the byte
            // selector (1 or 2).
            solle.setOnClickListener(new ActivityClickListener(
                    this, keySay, labelSay, (byte) 1));
            // Both buttons get weight 1, so they split the row width equally.
            dugme.addView(solle, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            Button yaz = new Button(this);
            yaz.setText("✎ Yaz");
            yaz.setAllCaps(false);
            final String keyYaz = key;
            final String labelYaz = label;
            yaz.setOnClickListener(new ActivityClickListener(
                    this, keyYaz, labelYaz, (byte) 2));
            dugme.addView(yaz, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            satir.addView(dugme);

            listLayout.addView(satir);
        }

        // The delete-all button appears only if at least one command has a non-empty list; keys
        // whose lists are all empty do not count.
        boolean varEkli = false;
        for (List<String> v : eklenenler.values()) {
            if (!v.isEmpty()) { varEkli = true; break; }
        }
        if (varEkli) {
            Button hepsiniSil = new Button(this);
            hepsiniSil.setText("Eklediğim bütün sözleri sil");
            hepsiniSil.setAllCaps(false);
            hepsiniSil.setOnClickListener(new MicClickListener(this, (byte) 1));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    -1, -2);
            lp.topMargin = dpToPx(20);
            listLayout.addView(hepsiniSil, lp);
        }
    }

    public final void addPhrase(String key, String phrase) {
        // The phrase is checked after normalizing, so one that normalizes to a single character,
        // such as "a", is rejected with a toast and nothing is saved.
        if (CommandPrefs.normalize(phrase).length() < 2) {
            CacheHelper.showToast(this, "Söz en az 2 harf olmalı.", 0);
            return;
        }
        String kelime = CommandPrefs.normalize(phrase);
        // Söz başka bir işlemde kayıtlıysa oradan kaldırılıp bu işleme eklenir.
        String eskiKey = null;
        if (kelime.length() >= 2) {
            // Works on a mutable LinkedHashMap copy of the saved map, which keeps the command
            // order when it is saved back.
            LinkedHashMap<String, List<String>> eklenenler = new LinkedHashMap<>(CommandPrefs.load(this));
            for (Map.Entry<String, List<String>> entry : eklenenler.entrySet()) {
                // Only the first other command holding the same normalized phrase is found; the
                // search stops there.
                if (!key.equals(entry.getKey()) && entry.getValue().contains(kelime)) {
                    eskiKey = entry.getKey();
                    break;
                }
            }
            List bos = EmptyLists.EMPTY;
            if (eskiKey != null) {
                List<String> eski = eklenenler.get(eskiKey);
                // Takes the phrase out of that other command so one spoken phrase maps to one
                // command.
                eklenenler.put(eskiKey, CollectionUtils.removeElement(kelime, eski == null ? bos : eski));
            }
            List<String> mevcut = eklenenler.get(key);
            // Any existing copy in this command's list is removed before the phrase is added, so
            // adding it again leaves a single copy.
            eklenenler.put(key, CollectionUtils.addElement(
                    CollectionUtils.removeElement(kelime, mevcut != null ? mevcut : bos), kelime));
            CommandPrefs.save(this, eklenenler);
        }
        String eslesenGorev = null;
        if (eskiKey != null) {
            // Finds the label of the command that lost the phrase so the toast can name it.
            for (Object o : MicVoiceCommands.getCommandList()) {
                Triple komut = (Triple) o;
                if (eskiKey.equals(komut.first)) {
                    eslesenGorev = (String) komut.second;
                    break;
                }
            }
        }
        // Example: adding a phrase already saved under another command shows "Eklendi" plus that
        // command's label in quotes and "işleminden kaldırıldı".
        CacheHelper.showToast(this, eslesenGorev != null
                ? "Eklendi; \"" + eslesenGorev + "\" işleminden kaldırıldı" : "Eklendi", 0);
        refreshList();
    }
}
