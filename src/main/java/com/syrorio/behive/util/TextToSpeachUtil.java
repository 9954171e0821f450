package com.syrorio.behive.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.Locale;
import java.util.UUID;

/**
 * Speaks one announcement through the platform text-to-speech engine as soon as it is
 * constructed, then releases the engine. The optional listener runs on the main thread once the
 * text has been spoken, and also when the engine is unavailable or fails, so a caller waiting for
 * it always goes on.
 */
public class TextToSpeachUtil {

    private static final String TAG = "TextToSpeachUtil";

    public interface OnCompleteListener {
        void onComplete();
    }

    private final String text;
    private final OnCompleteListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String utteranceId = UUID.randomUUID().toString();

    private TextToSpeech textToSpeech;
    private boolean completed;

    public TextToSpeachUtil(Context context, String text) {
        this(context, text, null);
    }

    public TextToSpeachUtil(Context context, String text, OnCompleteListener listener) {
        this.text = text;
        this.listener = listener;
        // The engine may report its state during construction, so it is handled once textToSpeech is set.
        textToSpeech = new TextToSpeech(context.getApplicationContext(),
                status -> mainHandler.post(() -> onInit(status)));
    }

    private void onInit(int status) {
        if (completed || textToSpeech == null) {
            return;
        }
        if (status != TextToSpeech.SUCCESS) {
            Log.e(TAG, "onInit: text to speech unavailable, status " + status);
            finish();
            return;
        }
        int languageResult = textToSpeech.setLanguage(Locale.getDefault());
        if (languageResult == TextToSpeech.LANG_MISSING_DATA || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
            textToSpeech.setLanguage(Locale.US);
        }
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
            }

            @Override
            public void onDone(String id) {
                finish();
            }

            @Override
            public void onError(String id) {
                Log.e(TAG, "onError: failed to speak \"" + text + "\"");
                finish();
            }
        });
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId) != TextToSpeech.SUCCESS) {
            finish();
        }
    }

    /**
     * Runs once: shuts the engine down and calls the listener on the main thread.
     */
    private void finish() {
        mainHandler.post(() -> {
            if (completed) {
                return;
            }
            completed = true;
            if (textToSpeech != null) {
                textToSpeech.shutdown();
                textToSpeech = null;
            }
            if (listener != null) {
                listener.onComplete();
            }
        });
    }
}
