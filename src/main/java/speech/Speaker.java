package speech;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Speaks the timer's phase names through the TextToSpeech that MainActivity creates. */
public final class Speaker implements TextToSpeech.OnInitListener {
    public static final Speaker instance = new Speaker();

    /** Set by MainActivity.onCreate and shut down in its onDestroy. */
    public TextToSpeech tts;

    @Override
    public final void onInit(int status) {
        // The engine speaks in the device's language once it is ready.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.getDefault());
        }
    }

    /** Replaces whatever is being spoken with the given text. */
    public final void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "phase");
    }

    public final void stop() {
        tts.stop();
    }
}
