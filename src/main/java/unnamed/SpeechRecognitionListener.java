/*
 * Speech recognition listener that drives the microphone UI in MicVoiceCommands and BannerManager.
 * Ready-for-speech tints the mic button on and shows "Dinliyorum". End of speech, an error and
 * results each turn the tint off and post a ServiceTask of kind 6 to the banner's main handler.
 * Errors are spoken back in Turkish. Results are lowercased and passed to the callback. The
 * remaining events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class SpeechRecognitionListener implements RecognitionListener {

    public final Activity activity;

    public final ResultCallback3 callback;

    public SpeechRecognitionListener(Activity activity, ResultCallback3 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onBeginningOfSpeech() {}

    @Override
    public final void onBufferReceived(byte[] bArr) {}

    @Override
    public final void onEndOfSpeech() {
        SpeechRecognizer speechRecognizer = MicVoiceCommands.recognizer;
        MicVoiceCommands.setMicButtonTint(this.activity, false);
        BannerManager.mainHandler.post(new ServiceTask((byte) 6));
    }

    @Override
    public final void onError(int errorCode) {
        SpeechRecognizer speechRecognizer = MicVoiceCommands.recognizer;
        Activity activity = this.activity;
        MicVoiceCommands.setMicButtonTint(activity, false);
        BannerManager.mainHandler.post(new ServiceTask((byte) 6));
        // In SpeechRecognizer terms, 6 and 7 are speech timeout and no match, which produce a "try
        // again" message. 12 and 13 mean the language is unsupported or unavailable, which tells
        // the user to download the Turkish offline pack. Any other code gets a generic retry
        // message.
        String message = (errorCode == 6 || errorCode == 7)
                ? "Anlayamadım, tekrar deneyin"
                : (errorCode == 12 || errorCode == 13)
                ? "Türkçe konuşma paketi yok. Telefon ayarlarından Türkçe çevrimdışı konuşma paketini indirin"
                : "Dinlenemedi, tekrar deneyin";
        MicVoiceCommands.speak(activity, message);
    }

    @Override
    public final void onEvent(int eventType, Bundle bundle) {}

    @Override
    public final void onPartialResults(Bundle bundle) {}

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        SpeechRecognizer speechRecognizer = MicVoiceCommands.recognizer;
        MicVoiceCommands.setMicButtonTint(this.activity, true);
        BannerManager.showMessage("Dinliyorum", "", null, null, 48);
    }

    @Override
    public final void onResults(Bundle results) {
        SpeechRecognizer speechRecognizer = MicVoiceCommands.recognizer;
        MicVoiceCommands.setMicButtonTint(this.activity, false);
        BannerManager.mainHandler.post(new ServiceTask((byte) 6));

        // "results_recognition" is the SpeechRecognizer.RESULTS_RECOGNITION key. A null bundle or
        // a missing list falls back to an empty list, so the callback still runs, with no entries.
        Iterable stringArrayList = results != null
                ? results.getStringArrayList("results_recognition")
                : null;
        if (stringArrayList == null) {
            stringArrayList = EmptyLists.EMPTY;
        }
        ArrayList mutableList = new ArrayList(ListUtils.sizeOrDefault(stringArrayList));
        Iterator iterator = stringArrayList.iterator();
        while (iterator.hasNext()) {
            Object next2 = iterator.next();
            // Every hypothesis is cast to String and lowercased, keeping the recognizer's order.
            String lowercase = ((String) next2).toLowerCase(new Locale(""));
            mutableList.add(lowercase);
        }
        this.callback.invoke(mutableList);
    }

    @Override
    public final void onRmsChanged(float f) {}
}
