/*
 * Wraps the platform text-to-speech engine so the game can speak short messages. The engine starts
 * asynchronously: speakMessage silently drops text until initialisation succeeds with the device's
 * default language, and it also drops text when talkBack was false at construction or the text is
 * null. deinitialization stops any speech and shuts the engine down.
 */
package ru.calmetia.full;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class TTS {
    private boolean isInitialization = false;
    private boolean talkBack;
    private TextToSpeech tts;

    public TTS(Context context, boolean talkBack) {
        this.tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = TTS.this.tts.setLanguage(Locale.getDefault());
                    // A missing or unsupported language leaves the flag false, so nothing is ever
                    // spoken.
                    if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                        TTS.this.isInitialization = true;
                    }
                }
            }
        });
        this.talkBack = talkBack;
    }

    public void deinitialization() {
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
        }
    }

    public void speakMessage(String text) {
        if (this.isInitialization && this.talkBack && text != null) {
            // New text cuts off any speech in progress.
            this.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
