/*
 * Voice command support: it starts Android speech recognition in Turkish, matches the recognized
 * phrases against an ordered table of commands, and speaks replies back to the user.
 * startListening checks the microphone permission and recognizer availability, replaces the shared
 * recognizer and hands results to a SpeechRecognitionListener built from the activity and
 * callback. findCommand matches on the built-in keywords, and findCommandWithOverrides matches on
 * keyword lists the user has saved per command key. Both return the first table entry whose
 * keyword occurs in the earliest phrase that matches anything. speak shows a banner and reads the
 * text aloud, and speakThenRun also schedules a follow-up once the speech should be over.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.speech.SpeechRecognizer;
import android.util.TypedValue;
import android.view.View;

import com.ixnolia.kurye.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class MicVoiceCommands {
    /**
     * Each entry holds a key, a title, keywords matched as substrings, and the action to run.
     * Order matters: molaKalan sits before mola, so "mola ne kadar" matches molaKalan. Likewise
     * teslimAl sits before teslimEt, whose bare "teslim" would also match "teslim al", and mola
     * before merkezeDon, whose bare "dönüyorum" would also match "moladan dönüyorum".
     */
    public static final List<VoiceCommand> commands = ListFactory.listOf(
            new VoiceCommand("paketSayisi", "Kaç paketim var", ListFactory.listOf("kaç paketim", "kaç paket", "paket sayısı"), new MainActionHandler((byte) 24)),
            new VoiceCommand("hazirPaket", "Hazır paket sayısı", AppHelpers.wrapSingleton("hazır paket"), new CommandKind((byte) 1)),
            new VoiceCommand("mesaiBitis", "Mesai ne zaman bitiyor", ListFactory.listOf("ne zaman bitiyor", "mesai biti\u015f", "mesaim bitiyor", "ka\u00e7ta bitiyor"), new MainActionHandler((byte) 16)),
            new VoiceCommand("yarinMesai", "Yarınki mesai", ListFactory.listOf("yarın mesai", "yarınki mesai", "yarın çalışıyor"), new MainActionHandler((byte) 17)),
            new VoiceCommand("molaKalan", "Molanın bitmesine ne kadar var", ListFactory.listOf("mola ne kadar", "mola kaç", "molam ne kadar", "molanın bitmesine"), new MainActionHandler((byte) 18)),
            new VoiceCommand("teslimAl", "Teslim al", ListFactory.listOf("paketi aldım", "paketleri aldım", "teslim aldım", "teslim al"), new MainActionHandler((byte) 19)),
            new VoiceCommand("mola", "Molaya çık / moladan dön", AppHelpers.wrapSingleton("mola"), new MainActionHandler((byte) 23)),
            new VoiceCommand("merkezeDon", "Merkeze dönüyorum", ListFactory.listOf("merkeze dönüyorum", "merkeze dön", "dönüyorum"), new MainActionHandler((byte) 20)),
            new VoiceCommand("mesaiBaslat", "Mesaiye başla", ListFactory.listOf("mesai başlat", "mesaiye başla", "mesai aç"), new MainActionHandler((byte) 21)),
            new VoiceCommand("mesaiBitir", "Mesaiyi bitir", ListFactory.listOf("mesai bitir", "mesaiyi bitir", "mesai kapat"), new MainActionHandler((byte) 22)),
            new VoiceCommand("siram", "Sıram kaç", ListFactory.listOf("sıram kaç", "sıra kaç", "sıram", "kaçıncı sıradayım"), new MainActionHandler((byte) 25)),
            new VoiceCommand("yolaCik", "Yola çık", ListFactory.listOf("yola çık", "yola çıkıyorum", "yola çıktım"), new MainActionHandler((byte) 26)),
            new VoiceCommand("teslimEt", "Teslim et", ListFactory.listOf("teslim ettim", "teslim et", "teslim"), new MainActionHandler((byte) 27)),
            new VoiceCommand("paketlerim", "Paketlerimi aç", ListFactory.listOf("paketlerim", "paketleri aç"), new MainActionHandler((byte) 28)),
            new VoiceCommand("bildirimOku", "Son bildirimi oku", ListFactory.listOf("bildirimi oku", "son bildirim", "bildirim"), new MainActionHandler((byte) 29)),
            new VoiceCommand("menu", "Menüyü aç", ListFactory.listOf("menü", "menüyü aç"), new CommandKind((byte) 0))
    );
    /**
     * Holds the recognizer from the latest startListening call; the next call destroys it before
     * creating a new one.
     */
    public static SpeechRecognizer recognizer;

    public static void startListening(final Activity activity, final ResultCallback3 callback) {
        // Any result other than 0 counts as not granted: a long toast is shown and listening never
        // starts.
        if (PermissionChecker.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != 0) {
            CacheHelper.showToast(activity, "Sesli komut için mikrofon izni gerekli", 1);
            return;
        }
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            CacheHelper.showToast(activity, "Bu telefonda konuşma tanıma yok", 1);
            return;
        }
        // Releases the previous recognizer first, so a second tap does not leave an earlier
        // session still running.
        SpeechRecognizer oldRecognizer = recognizer;
        if (oldRecognizer != null) {
            oldRecognizer.destroy();
        }
        // On API 31 and above, the on-device recognizer is used when the phone offers one;
        // otherwise the default recognition service is used.
        SpeechRecognizer speechRecognizer = Build.VERSION.SDK_INT >= 31 && SpeechRecognizer.isOnDeviceRecognitionAvailable(activity)
                ? SpeechRecognizer.createOnDeviceSpeechRecognizer(activity)
                : SpeechRecognizer.createSpeechRecognizer(activity);
        recognizer = speechRecognizer;

        // Asks for free-form Turkish (tr-TR) speech, prefers offline recognition and allows up to
        // five alternative transcriptions, so that several candidate phrases can be tested in
        // turn.
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH")
                .putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                .putExtra("android.speech.extra.LANGUAGE", "tr-TR")
                .putExtra("android.speech.extra.PREFER_OFFLINE", true)
                .putExtra("android.speech.extra.MAX_RESULTS", 5);
        intent.getClass();

        SpeechRecognizer listeningRecognizer = MicVoiceCommands.recognizer;
        if (listeningRecognizer != null) {
            // The listener receives the activity and the caller's callback, and recognition
            // results are handled there.
            listeningRecognizer.setRecognitionListener(new SpeechRecognitionListener(activity, callback));
        }

        SpeechRecognizer startingRecognizer = MicVoiceCommands.recognizer;

        if (startingRecognizer != null) {
            // Listening runs asynchronously, and this method returns before any result arrives.
            startingRecognizer.startListening(intent);
        }
    }

    public static void setMicButtonTint(Activity activity, boolean isListening) {
        View micButton = activity.findViewById(R.id.btnSes);
        if (micButton != null) {
            int primaryColor = -680437; // Temada vurgu rengi yoksa kullanılan renk
            ColorStateList tint = null;
            // When not listening, tint stays null, which clears the background tint and restores
            // the button's own look.
            if (isListening) {
                TypedValue value = new TypedValue();
                // resolveAttribute returns true only when the theme defines vurguRengi; its color
                // data is then used, and otherwise the fallback above.
                tint = ColorStateList.valueOf(activity.getTheme().resolveAttribute(R.attr.vurguRengi, value, true) ? value.data : primaryColor);
            }
            micButton.setBackgroundTintList(tint);
        }
    }

    /**
     * Phrases are tried in order, and for each phrase the table is scanned in order, so the
     * earliest matching phrase wins. For example, ["merhaba", "kaç paketim var"]: "merhaba"
     * contains no keyword, then "kaç paketim var" contains "kaç paketim" and returns paketSayisi.
     * The result is null when no phrase matches or the list is empty.
     */
    public static VoiceCommand findCommand(List<String> phrases) {
        for (String str : phrases) {
            Iterator<VoiceCommand> iterator = commands.iterator();
            VoiceCommand voiceCommand = null;
            search:
            while (iterator.hasNext()) {
                VoiceCommand candidate = iterator.next();
                // A command with no keywords can never match and is skipped.
                if (!candidate.keywords.isEmpty()) {
                    Iterator iterator2 = candidate.keywords.iterator();
                    while (iterator2.hasNext()) {
                        if (StringUtils.contains(str, (String) iterator2.next(), false)) {
                            voiceCommand = candidate;
                            // The labeled break leaves both inner loops on the first hit, so an
                            // earlier table entry takes priority over later ones.
                            break search;
                        }
                    }
                }
            }
            if (voiceCommand != null) {
                return voiceCommand;
            }
        }
        return null;
    }

    /**
     * Builds one Triple of key, title and keywords per command, in table order, for showing or
     * editing the command list.
     */
    public static ArrayList getCommandList() {
        ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(commands));
        for (VoiceCommand voiceCommand : commands) {
            arrayList.add(new Triple(voiceCommand.key, voiceCommand.title, voiceCommand.keywords));
        }
        return arrayList;
    }

    // Kullanıcının kaydettiği anahtar kelimelerle eşleşen komutu arar
    public static VoiceCommand findCommandWithOverrides(Context context, List<String> phrases) {
        // The map is keyed by command key; only saved keywords are checked here, never the
        // built-in ones.
        LinkedHashMap overrides = CommandPrefs.load(context);
        for (String str : phrases) {
            Iterator<VoiceCommand> iterator = commands.iterator();
            VoiceCommand match = null;
            search:
            while (iterator.hasNext()) {
                VoiceCommand candidate = iterator.next();
                List list = (List) overrides.get(candidate.key);
                if (list == null) {
                    // A command with no saved entry gets an empty list, so it cannot match in this
                    // search.
                    list = EmptyLists.EMPTY;
                }
                if (!list.isEmpty()) {
                    Iterator iterator2 = list.iterator();
                    while (iterator2.hasNext()) {
                        Object next = iterator2.next();
                        if (StringUtils.contains(str, (String) next, false)) {
                            match = candidate;
                            break search;
                        }
                    }
                }
            }
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    public static void speakThenRun(Activity activity, String text, ResultCallback3 callback) {
        speak(activity, text);
        // Metnin okunma süresi kadar bekledikten sonra çalışır
        activity.getWindow().getDecorView().postDelayed(new BackgroundTask2(activity, callback, (byte) 9), text.length() * 70L + 700L);
    }

    public static void speak(Context context, String text) {
        context.getClass();
        // The text appears as a banner as well as being spoken, so the reply can be seen even when
        // it is not heard.
        BannerManager.showMessage(text, "", null, null, 48);
        Speech.speak(context, text);
    }

}
