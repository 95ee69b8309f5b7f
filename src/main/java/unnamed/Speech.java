/*
 * A static engine and queue shared by all callers. speak creates the engine lazily and queues text
 * until the engine is ready. onInit then sets Turkish, marks the engine ready and flushes the
 * queue in the order the texts were given.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * Spoken answers and alerts in Turkish through the platform TextToSpeech; text asked for before
 * the engine is ready is spoken once it is.
 */
public final class Speech implements TextToSpeech.OnInitListener {
    public static TextToSpeech tts;
    public static boolean ready;
    public static final ArrayList<String> waiting = new ArrayList<>();

    // Outputs that count as headphones: alerts are read aloud only on these.
    public static final Set<Integer> headsetTypes = SetUtils.setOf(AudioDeviceInfo.TYPE_WIRED_HEADSET,
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_USB_HEADSET);

    public static void speak(Context context, String text) {
        if (StringUtils.isBlank(text)) {
            return;
        }
        if (tts == null) {
            // The application context keeps the engine from holding a screen; the new Speech
            // instance only serves as the init listener, since all state is static.
            tts = new TextToSpeech(context.getApplicationContext(), new Speech());
        }
        if (!ready) {
            waiting.add(text);
            return;
        }
        // QUEUE_ADD plays after anything already speaking; the utterance id comes from the text's
        // hash, so identical texts share an id.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, "kurye" + text.hashCode());
    }

    @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS || tts == null) {
            // On failure the queued texts are discarded rather than spoken later.
            waiting.clear();
            return;
        }
        tts.setLanguage(new Locale("tr", "TR"));
        ready = true;
        for (String text : waiting) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, "kurye" + text.hashCode());
        }
        waiting.clear();
    }
}
