/*
 * classify lowercases and tokenizes a transcript, then tries message phrases, route phrases, call
 * words and address words in that order, so the first group that matches wins. performAction reads
 * the Paket fields, keeps only the dialable characters of its phone, and branches on the action's
 * ordinal to speak through MicVoiceCommands and start dial, map or SMS intents. For an SMS without
 * dictated text it asks ApiClient for a tracking link, registering success and failure callbacks
 * and a 3-second delayed runnable that share one AtomicBoolean.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/* Maps a Turkish voice transcript onto one of the per-order actions and carries it out.
   classify returns null when no command is recognized. */
public abstract class VoiceCommandRouter {

    /**
     * The root locale keeps case mapping free of Turkish rules, so 'I' lowercases to 'i', not the
     * dotless 'ı'.
     */
    public static final Locale ROOT_LOCALE = new Locale("");

    /**
     * Compared against whole tokens, so each inflected form needs its own entry.
     */
    public static final Set<String> ARA_WORDS = SetUtils.setOf(new String[]{"", "arayın", "arayalım", "aransın", "arar", ""});

    public static final Set<String> ADDRESS_WORDS = SetUtils.setOf(new String[]{"adres", "adresi", "adresini", "adresine", "adrese"});

    /* Phrases are checked before the single-word scan. */
    public static final List<String> ROUTE_PHRASES = ListFactory.listOf(new String[]{"yol tarifi", "navigasyon", "yol göster", "haritada aç", "haritayı aç", ""});
    /**
     * Phrases are searched as substrings of the space-joined tokens, so 'mesaj atar mısın' still
     * matches 'mesaj at'.
     */
    public static final List<String> MESSAGE_PHRASES = ListFactory.listOf(new String[]{"mesaj at", "mesaj gönder", "mesaj yaz", "sms at", "sms gönder"});

    public static final Set<String> NOISE_WORDS = SetUtils.setOf(new String[]{"", "", "",
            "müşterinin", "", "paketi", "paketteki", "paket", "sıradaki", "", "",
            "lütfen", "telefon", "telefonla", "olan", "adresteki", "", "hanım", "", "",
            "numaralı", "nolu", "", "adisyonu", "adisyon", "", "okur", "musun", "misin", "", "nerede",
            "neresi", "tarifi", "", "", "navigasyonu", "navigasyon", "göster", "haritada"});
    public static final List<String> BLANK_WORDS = ListFactory.listOf(new String[]{"", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", ""});

    public static ActionType classify(String text) {
        ArrayList words = tokenize(text);
        // Rejoining with single spaces lets multi-word phrases match regardless of the punctuation
        // or spacing in the original text.
        String joined = CollectionUtils.joinToString(words, " ", null, 62);
        if (MESSAGE_PHRASES == null || !MESSAGE_PHRASES.isEmpty()) {
            Iterator it = MESSAGE_PHRASES.iterator();
            while (it.hasNext()) {
                if (StringUtils.contains(joined, (String) it.next(), false)) {
                    return ActionType.MESAJ;
                }
            }
        }
        if (ROUTE_PHRASES == null || !ROUTE_PHRASES.isEmpty()) {
            Iterator it2 = ROUTE_PHRASES.iterator();
            while (it2.hasNext()) {
                if (StringUtils.contains(joined, (String) it2.next(), false)) {
                    return ActionType.YOL;
                }
            }
        }
        // Call words are scanned before address words, so 'adresi arayın' yields ARA.
        if (!words.isEmpty()) {
            Iterator it3 = words.iterator();
            while (it3.hasNext()) {
                if (ARA_WORDS.contains((String) it3.next())) {
                    return ActionType.ARA;
                }
            }
        }
        if (!words.isEmpty()) {
            Iterator it4 = words.iterator();
            while (it4.hasNext()) {
                if (ADDRESS_WORDS.contains((String) it4.next())) {
                    return ActionType.ADRES;
                }
            }
            // Reached when tokens exist but none matches; an empty token list falls through to the
            // final null.
            return null;
        }
        return null;
    }

    /**
     * Every character that is not a letter, digit or apostrophe becomes a space before splitting,
     * so 'Ara, lütfen!' gives [ara, lütfen] and "Ali'yi" stays one token.
     */
    public static ArrayList tokenize(String text) {
        String lower = text.toLowerCase(ROOT_LOCALE);
        ArrayList cleaned = new ArrayList(lower.length());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '\'') {
                c = ' ';
            }
            cleaned.add(Character.valueOf(c));
        }
        Iterable split = StringUtils.split(CollectionUtils.joinToString(cleaned, "", null, 62), new String[]{" "});
        ArrayList tokens = new ArrayList();
        for (Object obj : split) {
            // Consecutive separators leave empty pieces after the split; they are dropped here.
            if (!StringUtils.isBlank((String) obj)) {
                tokens.add(obj);
            }
        }
        return tokens;
    }

    public static void performAction(MainActivity activity, ActionType action, Paket pkg, String spoken) {
        String customerName = pkg.musteriAdi;
        String address = pkg.adres;
        String trackingId = pkg.havuzId;
        String trackingCode = pkg.kaynakFirmaKodu;
        StringBuilder dialable = new StringBuilder();
        String phone = pkg.telefon;
        int i = 0;
        // Keeps digits and '+', so '+90 (555) 123 45 67' becomes '+905551234567'.
        for (int length = phone.length(); i < length; length = length) {
            char extra = phone.charAt(i);
            if (Character.isDigit(extra) || extra == '+') {
                dialable.append(extra);
            }
            i++;
        }
        String number = dialable.toString();
        // Branches on ordinal: 0 dials, 1 speaks the address, 2 opens a map, 3 prepares an SMS,
        // and anything else throws, so reordering ActionType's constants changes which action
        // runs.
        int ordinal = action.ordinal();
        if (ordinal == 1) {
            SpeechRecognizer tts = MicVoiceCommands.recognizer;
            if (StringUtils.isBlank(address)) {
                address = "Bu paketin adresi yok";
            }
            // With a name the spoken text is 'Name: address'; a blank address was already replaced
            // by the no-address sentence.
            String content = !StringUtils.isBlank(customerName) ? StringConcat.concat(customerName, ": ", address) : address;
            MicVoiceCommands.speak(activity, content);
        } else if (ordinal == 2) {
            if (StringUtils.isBlank(address)) {
                MicVoiceCommands.speak(activity, "Bu paketin adresi yok");
            } else {
                MicVoiceCommands.speak(activity, "Yol tarifi açılıyor");
                // The address is URI-encoded, so spaces and punctuation survive inside the URI
                // string.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("" + Uri.encode(address)));
                Object unitThrown;
                // A failure from startActivity, such as no app handling the intent, is captured as
                // a Failure and announced instead of propagating.
                try {
                    activity.startActivity(intent);
                    unitThrown = FontComponentRegistrar.unitFactory;
                } catch (Throwable th) {
                    unitThrown = new Failure(th);
                }
                if (ResultUtils.exceptionOrNull(unitThrown) != null) {
                    MicVoiceCommands.speak(activity, "Harita uygulaması bulunamadı");
                }
            }
        } else if (ordinal == 0) {
            // The test is on the filtered digits, so a phone field holding no digit counts as
            // missing.
            if (StringUtils.isBlank(number)) {
                MicVoiceCommands.speak(activity, "Bu paketin telefonu yok");
            } else {
                SpeechRecognizer tts2 = MicVoiceCommands.recognizer;
                MicVoiceCommands.speak(activity, describeOrder(pkg) + " aranıyor. Aramak için yeşil düğmeye basın");
                // ACTION_DIAL only fills in the dialer; the call is placed when the user presses
                // the button, as the spoken prompt says.
                Intent intent2 = new Intent("android.intent.action.DIAL", Uri.parse("" + number));
                activity.startActivity(intent2);
            }
        } else if (ordinal == 3) {
            if (StringUtils.isBlank(number)) {
                MicVoiceCommands.speak(activity, "Bu paketin telefonu yok");
            } else {
                String content2 = spoken;
                // Only the first character is uppercased, using the root locale; the rest of the
                // dictation is kept as spoken.
                if (content2.length() > 0) {
                    char c2 = content2.charAt(0);
                    CharSequence substring = content2.substring(1);
                    StringBuilder sb = new StringBuilder();
                    sb.append(CharCaseKt.toUpperChar(c2, ROOT_LOCALE));
                    sb.append((Object) substring);
                    content2 = sb.toString();
                }
                if (StringUtils.isBlank(content2)) {
                    content2 = "Merhaba, siparişiniz yolda, birazdan oradayım.";
                }
                // Without a dictated message, a tracking link is requested before the SMS is prepared.
                if (!StringUtils.isBlank(spoken) || trackingCode.length() == 0 || trackingId.length() == 0) {
                    // Sent directly when text was dictated or either tracking field is empty,
                    // because both go into the link request.
                    sendSms(activity, number, content2);
                } else {
                    // The flag is handed to both callbacks and the delayed runnable, so all three
                    // see the same state.
                    AtomicBoolean done = new AtomicBoolean(false);
                    JSONObject packageObj;
                    try {
                        packageObj = new JSONObject().put("", trackingId).put("", trackingCode);
                    } catch (JSONException ex) {
                        throw sneakyThrow(ex);
                    }
                    Task2 task = ApiClient.call("takip_baglantisi", packageObj);
                    TrackingCallback successReceiver = new TrackingCallback(done, activity, content2, number);
                    // Success is delivered on MainExecutor.INSTANCE; the failure listener gets a
                    // separate TrackingCallback with the same arguments.
                    task.addOnSuccessListener(MainExecutor.INSTANCE, successReceiver);
                    task.addOnFailureListener(new TrackingCallback(done, activity, content2, number));
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable receiver = new TaskRunnable(done, content2, activity, number, (byte) 6);
                    // After 3000 ms a TaskRunnable holding the same flag, text and number runs on
                    // the main looper, whether or not the request has answered.
                    handler.postDelayed(receiver, 3000L);
                }
            }
        } else {
            throw new UnknownActionException();
        }
    }

    public static final void sendSms(MainActivity activity, String number, String body) {
        MicVoiceCommands.speak(activity, "Mesaj hazır. Göndermek için gönder düğmesine basın");
        // The smsto: URI addresses the number and sms_body prefills the text; the message goes out
        // only when the user presses send.
        Intent putExtra = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + number)).putExtra("sms_body", body);
        activity.startActivity(putExtra);
    }

    public static String describeOrder(Paket pkg) {
        String customerName = pkg.musteriAdi;
        // With a blank name and adisyonNo 17, address 'Atatürk Cad. 5' gives 'Adisyon 17, Atatürk
        // Cad. 5'.
        String name = StringUtils.isBlank(customerName) ? "Adisyon " + pkg.adisyonNo : customerName;
        String address = pkg.adres;
        return name + (StringUtils.isBlank(address) ? "" : ", " + StringUtils.take(40, address));
    }

    /* Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(ex).
        throw (T) thrown;
    }

}
