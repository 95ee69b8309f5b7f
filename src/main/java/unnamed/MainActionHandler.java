/*
 * Runs one of many small actions chosen by the kind fixed at construction, each taking a single
 * untyped argument. Some branches read fields of a Paket or a listing map and return formatted
 * text. Others start screens from MainActivity, start background work, or speak status through
 * MicVoiceCommands.speak, based on the "mesai" SharedPreferences, which hold shift and break
 * state. Branches that act only by side effect return FontComponentRegistrar.unitFactory.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.MesailerActivity;
import com.ixnolia.kurye.MikrofonEgitActivity;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.R;
import com.ixnolia.kurye.RegisterActivity;
import com.ixnolia.kurye.ReklamActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class MainActionHandler implements ResultCallback3 {
    /**
     * Chosen at construction; the PaketIlanlariActivity constructor always sets 8 and ignores its
     * argument.
     */
    public final byte kind;

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        // Locals shared across branches: s is the text used for a missing receipt number in kinds
        // 11 and 12, notOnShift is spoken by kind 16, and fallback serves kind 12 and the default
        // branch.
        String s = "numaras\u0131z";
        String notOnShift = "Mesaide de\u011filsiniz";
        String fallback = "";
        String infoText = null;
        Number value = null;
        switch (kind) {
            case 0: {
                final Context context7 = (MainActivity)o;
                context7.startActivity(new Intent(context7, ProfilActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 1: {
                final Paket deliveryPackage5 = (Paket)o;
                return deliveryPackage5.sira;
            }
            case 2: {
                final Paket deliveryPackage4 = (Paket)o;
                return deliveryPackage4.zaman;
            }
            case 3: {
                final Context context6 = (MainActivity)o;
                context6.startActivity(new Intent(context6, MesailerActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 4: {
                // Kinds 4 and 7 ignore their argument apart from the cast and return only the unit
                // value.
                final JSONObject jsonObject = (JSONObject)o;
                return FontComponentRegistrar.unitFactory;
            }
            case 5: {
                final String p10 = (String)o;
                return "\u21b3 Yan Firma: " + p10;
            }
            case 6: {
                final String s5 = (String)o;
                final int zero2 = MikrofonEgitActivity.zero;
                return "\"" + s5 + '\"';
            }
            case 7: {
                final Exception exception = (Exception)o;
                return FontComponentRegistrar.unitFactory;
            }
            case 8: {
                final Map map = (Map)o;
                final int d2 = PaketIlanlariActivity.DEFAULT_FLAG;
                final StringBuilder append = new StringBuilder("");
                final Object value2 = map.get("tarih");
                // Only a numeric tarih is treated as epoch milliseconds and shown as dd.MM.yyyy;
                // any other type gives an empty date prefix.
                if (value2 instanceof Number) {
                    value = (Number)value2;
                }
                String format;
                if (value == null || (format = new SimpleDateFormat("dd.MM.yyyy", new Locale("")).format(new Date(value.longValue()))) == null) {
                    format = "";
                }
                // The payment suffix depends on two keys. When odeme is "kapida", kapidaAlindi
                // equal to Boolean.TRUE gives " (teslimde alındı)", and any other value, including
                // a missing one, gives " (teslimde)". Every other odeme value gives " (cari)".
                return append.append(format).append(" kurye hizmeti (")
                        .append(Intrinsics.areEqual(map.get(""), "sehir") ? "" : "yak\u0131n")
                        .append(", ILAN-").append(map.get("")).append("")
                        .append(PaketIlanlariActivity.formatPrice(map.get("ucret")))
                        .append(Intrinsics.areEqual(map.get("odeme"), "kapida")
                                ? Intrinsics.areEqual(map.get("kapidaAlindi"), Boolean.TRUE) ? " (teslimde al\u0131nd\u0131)" : " (teslimde)"
                                : " (cari)").toString();
            }
            case 9: {
                final String s4 = (String)o;
                final int default_FLAG4 = PaketlerimActivity.DEFAULT_FLAG;
                final String encoded = Uri.encode(s4);
                return encoded;
            }
            case 10: {
                final Paket deliveryPackage3 = (Paket)o;
                final int default_FLAG3 = PaketlerimActivity.DEFAULT_FLAG;
                final String b = deliveryPackage3.adisyonNo;
                // Kind 10 shows "?" for an empty receipt number, while kind 11 uses the
                // "numarasız" text in s.
                return b.length() == 0 ? "?" : b;
            }
            case 11: {
                final Paket deliveryPackage2 = (Paket)o;
                final int default_FLAG2 = PaketlerimActivity.DEFAULT_FLAG;
                final String b = deliveryPackage2.adisyonNo;
                return b.length() != 0 ? b : s;
            }
            case 12: {
                final Paket deliveryPackage = (Paket)o;
                final int default_FLAG = PaketlerimActivity.DEFAULT_FLAG;
                final double t = deliveryPackage.tutar;
                final StringBuilder builder = new StringBuilder("Adisyon ");
                final String b = deliveryPackage.adisyonNo;
                // Builds "Adisyon <number>: <trimmed payment type>", using s when the number is
                // empty. An amount part is appended only when tutar is above zero; with tutar 0.0,
                // fallback (still empty here) is appended instead.
                return builder.append(b.length() != 0 ? b : s).append(": ").append(StringUtils.trim(deliveryPackage.odemeTuru).toString())
                        .append(t > 0.0
                                ? " (" + String.format("", Arrays.copyOf(new Object[]{Double.valueOf(t)}, 1)) + ""
                                : fallback).toString();
            }
            case 13: {
                final String s3 = (String)o;
                final int zero = RegisterActivity.zero;
                return FontComponentRegistrar.unitFactory;
            }
            case 14: {
                final int d = ReklamActivity.DEFAULT_FLAG;
                // Kinds 14 and 15 behave the same, turning the argument into a string by
                // concatenation, so null becomes "null".
                return "" + o;
            }
            case 15: {
                final int d = ReklamActivity.DEFAULT_FLAG;
                return "" + o;
            }
            case 16: {
                final Context context5 = (MainActivity)o;
                final SharedPreferences sharedPreferences2 = context5.getSharedPreferences("mesai", 0);
                final long long2 = sharedPreferences2.getLong("planliBitis", 0L);
                final SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                String s2;
                // Three outcomes: active with a planned end above zero speaks that end time,
                // active with no stored end (0) says none is recorded, and inactive speaks
                // notOnShift.
                if (sharedPreferences2.getBoolean("aktif", false)) {
                    if (long2 > 0L) {
                        s2 = "Mesainiz " + new SimpleDateFormat("", new Locale("")).format(new Date(long2)) + "'de bitiyor";
                    }
                    else {
                        s2 = "Mesainizin kay\u0131tl\u0131 biti\u015fi yok";
                    }
                }
                else {
                    s2 = notOnShift;
                }
                MicVoiceCommands.speak(context5, s2);
                return FontComponentRegistrar.unitFactory;
            }
            case 17: {
                final MainActivity mainActivity8 = (MainActivity)o;
                final SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                MicVoiceCommands.speak(mainActivity8, RemindersRepo.getSummary(mainActivity8));
                return FontComponentRegistrar.unitFactory;
            }
            case 18: {
                final Context context4 = (MainActivity)o;
                final SharedPreferences sharedPreferences = context4.getSharedPreferences("mesai", 0);
                final long long1 = sharedPreferences.getLong("molaBaslangic", 0L);
                final long n = System.currentTimeMillis() - long1;
                final SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                String text;
                // Break lasts 30 minutes; remaining minutes are rounded up
                if (sharedPreferences.getBoolean("molada", false) && long1 > 0L && 1800000L - n > 0L) {
                    text = TextConcat.build(new StringBuilder("Molan\u0131z\u0131n bitmesine "), (1859999L - n) / 60000L, " dakika var");
                }
                else {
                    text = "Molada de\u011filsiniz";
                }
                MicVoiceCommands.speak(context4, text);
                return FontComponentRegistrar.unitFactory;
            }
            case 19: {
                final Context context3 = (MainActivity)o;
                // Kinds 19, 26 and 27 open PaketlerimActivity and differ only in the "sesli" extra
                // they pass: "teslimAl", empty and "teslim".
                context3.startActivity(new Intent(context3, PaketlerimActivity.class).putExtra("sesli", "teslimAl"));
                return FontComponentRegistrar.unitFactory;
            }
            case 20: {
                final MainActivity mainActivity7 = (MainActivity)o;
                // Kinds 20 and 24 run MainBackgroundTask with codes 10 and 11 on a new thread, so
                // the caller's thread is not held.
                new Thread(new MainBackgroundTask((byte)10, mainActivity7, false)).start();
                return FontComponentRegistrar.unitFactory;
            }
            case 21: {
                final MainActivity mainActivity6 = (MainActivity)o;
                final SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                // Starting a shift is refused by voice if "aktif" is already set; otherwise the
                // start is announced and CourierSyncManager.syncCourierData runs with
                // MainActivityTask code 27.
                if (mainActivity6.getSharedPreferences("mesai", 0).getBoolean("aktif", false)) {
                    MicVoiceCommands.speak(mainActivity6, "Zaten mesaidesiniz");
                }
                else {
                    MicVoiceCommands.speak(mainActivity6, "Mesai ba\u015flat\u0131l\u0131yor");
                    CourierSyncManager.syncCourierData(mainActivity6, new MainActivityTask((byte)27, mainActivity6, false));
                }
                return FontComponentRegistrar.unitFactory;
            }
            case 22: {
                final MainActivity mainActivity5 = (MainActivity)o;
                final SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                if (!mainActivity5.getSharedPreferences("mesai", 0).getBoolean("aktif", false)) {
                    MicVoiceCommands.speak(mainActivity5, "Mesaide de\u011filsiniz");
                }
                else {
                    // Only an active shift reaches ShiftUtils.toggleShift, after a spoken prompt
                    // to confirm on screen.
                    MicVoiceCommands.speak(mainActivity5, "Mesai bitirilsin mi? Ekrandan onaylay\u0131n");
                    final AppState appState = AppState.INSTANCE;
                    ShiftUtils.toggleShift(mainActivity5);
                }
                return FontComponentRegistrar.unitFactory;
            }
            case 23: {
                final MainActivity mainActivity4 = (MainActivity)o;
                MicVoiceCommands.speak(mainActivity4, "Mola");
                // The break command speaks and syncs with MainActivityTask code 28 without
                // checking shift state first.
                CourierSyncManager.syncCourierData(mainActivity4, new MainActivityTask((byte)28, mainActivity4, false));
                return FontComponentRegistrar.unitFactory;
            }
            case 24: {
                final MainActivity mainActivity3 = (MainActivity)o;
                new Thread(new MainBackgroundTask((byte)11, mainActivity3, false)).start();
                return FontComponentRegistrar.unitFactory;
            }
            case 25: {
                final MainActivity mainActivity2 = (MainActivity)o;
                // Newlines in the queue text become ". " so it is spoken as separate sentences.
                String string2 = StringReplacer.replace(mainActivity2.getQueueStatusView().getText().toString(), "\n", ". ");
                final SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                // Order of checks: either of the two "aktif" flags, or an active shift whose
                // gorevYeri passes the startsWith test, gives the no-queue pool message. Otherwise
                // a queue view that is not VISIBLE (0) or has blank text gives "Sırada
                // değilsiniz", and only then is the queue text itself spoken.
                if (!mainActivity2.getSharedPreferences("", 0).getBoolean("aktif", false)
                        && !mainActivity2.getSharedPreferences("bosta_calis", 0).getBoolean("aktif", false)) {
                    final SharedPreferences sharedPreferences3 = mainActivity2.getSharedPreferences("mesai", 0);
                    String string3;
                    if (sharedPreferences3.getBoolean("aktif", false)
                            && (string3 = sharedPreferences3.getString("gorevYeri", (String)null)) != null
                            && StringUtils.startsWith(string3, "", false)) {
                        string2 = "Havuzda ve paket ilanlar\u0131nda s\u0131ra yok; paketi en yak\u0131n kuryeye sistem verir";
                    }
                    else if (mainActivity2.getQueueStatusView().getVisibility() != 0 || StringUtils.isBlank((CharSequence)string2)) {
                        string2 = "S\u0131rada de\u011filsiniz";
                    }
                }
                else {
                    string2 = "Havuzda ve paket ilanlar\u0131nda s\u0131ra yok; paketi en yak\u0131n kuryeye sistem verir";
                }
                MicVoiceCommands.speak(mainActivity2, string2);
                return FontComponentRegistrar.unitFactory;
            }
            case 26: {
                final Context context2 = (MainActivity)o;
                context2.startActivity(new Intent(context2, PaketlerimActivity.class).putExtra("sesli", ""));
                return FontComponentRegistrar.unitFactory;
            }
            case 27: {
                final Context context = (MainActivity)o;
                context.startActivity(new Intent(context, PaketlerimActivity.class).putExtra("sesli", "teslim"));
                return FontComponentRegistrar.unitFactory;
            }
            case 28: {
                final MainActivity mainActivity = (MainActivity)o;
                final SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                final TextView view = mainActivity.btnPaketlerim;
                // btnPaketlerim must already be set, or an uninitialized-property exception is
                // thrown before anything is spoken.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPaketlerim");
                    throw null;
                }
                // Parentheses are rewritten for speech: "Paketlerim (3)" becomes "Paketlerim , 3
                // paket" before PaketlerimActivity is opened.
                MicVoiceCommands.speak(mainActivity, StringReplacer.replace(StringReplacer.replace(view.getText().toString(), "(", ", "), ")", " paket"));
                mainActivity.startActivity(new Intent(mainActivity, PaketlerimActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            default: {
                final MainActivity mainActivity9 = (MainActivity)o;
                // A missing txtBilgiAkisi view or null text leaves infoText null, so fallback
                // stays empty.
                final TextView view = (TextView)mainActivity9.findViewById(R.id.txtBilgiAkisi);
                if (view != null) {
                    final CharSequence text = view.getText();
                    if (text != null) {
                        final String s4 = text.toString();
                        if (s4 != null) {
                            infoText = StringUtils.trim(StringUtils.substringAfter(s4, "")).toString();
                        }
                    }
                }
                if (infoText != null) {
                    fallback = infoText;
                }
                final SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                MicVoiceCommands.speak(mainActivity9, fallback.length() == 0 ? "" : fallback);
                return FontComponentRegistrar.unitFactory;
            }
        }
    }

    public MainActionHandler(final byte kind) {
        this.kind = kind;
    }

    public MainActionHandler(final PaketIlanlariActivity paketIlanlariActivity) {
        this.kind = 8;
    }
}
