package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu TTS SDK's SpeechSynthesizer (a device/vendor service, not served): no
 * speech engine or Baidu server is reached. It records each text it is asked to speak (see
 * getSpokenTexts) and reports the utterance's events to its listener on the main thread.
 */
public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "spd_speaker";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";

    private static final int ERROR_NOT_INIT = -1;
    private static final int ERROR_TEXT_EMPTY = -2;

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final List<String> spokenTexts = new ArrayList<>();
    private SpeechSynthesizerListener listener;
    private TtsMode ttsMode;
    private int utterances;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode ttsMode) {
        this.ttsMode = ttsMode;
        return 0;
    }

    /** Returns 0 when the text is taken; its events follow on the main thread. */
    public int speak(String text) {
        if (ttsMode == null) {
            return ERROR_NOT_INIT;
        }
        final String utteranceId = String.valueOf(utterances++);
        if (text == null || text.isEmpty()) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onError(utteranceId, new SpeechError(ERROR_TEXT_EMPTY, "text is empty"));
                }
            });
            return ERROR_TEXT_EMPTY;
        }
        spokenTexts.add(text);
        handler.post(() -> {
            if (listener != null) {
                listener.onSynthesizeStart(utteranceId);
                listener.onSynthesizeFinish(utteranceId);
                listener.onSpeechStart(utteranceId);
                listener.onSpeechProgressChanged(utteranceId, text.length());
                listener.onSpeechFinish(utteranceId);
            }
        });
        return 0;
    }

    /** What this synthesizer was asked to speak, in order (the stand-in's record). */
    public List<String> getSpokenTexts() {
        return spokenTexts;
    }

    public int release() {
        ttsMode = null;
        listener = null;
        return 0;
    }
}
