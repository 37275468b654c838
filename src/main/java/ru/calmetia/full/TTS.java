package ru.calmetia.full;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class TTS {
    private boolean isInitialization = false;
    private boolean TB;
    private TextToSpeech tts;

    public TTS(Context context, boolean tb) {
        this.tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Text passed to speakMessage() is silently dropped until init succeeds and the
                // locale is accepted.
                if (status == 0) {
                    int result = TTS.this.tts.setLanguage(Locale.getDefault());
                    // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED.
                    if (result != -1 && result != -2) {
                        TTS.this.isInitialization = true;
                    }
                }
            }
        });
        this.TB = tb;
    }

    public void deinitialization() {
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
        }
    }

    public void speakMessage(String text) {
        if (this.isInitialization && this.TB && text != null) {
            // Mode 0 is QUEUE_FLUSH: new text cuts off any speech in progress.
            this.tts.speak(text, 0, null);
        }
    }
}
