/*
 * Configures the shared Baidu synthesizer once in the constructor, then speaks text through it.
 */
package com.galmeto.dripopcircle.business.speech;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;

import java.util.Map;

/**
 * Sets up Baidu's SpeechSynthesizer from SpeechParams (app id, keys, parameters, listener, mode)
 * and speaks text through it.
 */
public class TtsSynthesizer {

    private final SpeechSynthesizer synthesizer;

    /**
     * The context, listener, id, keys and every extra parameter are set before initTts, which
     * starts the engine in the given mode with them.
     */
    public TtsSynthesizer(Context context, SpeechParams speechParams) {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(speechParams.getListener());
        synthesizer.setAppId(speechParams.getAppId());
        synthesizer.setApiKey(speechParams.getAppKey(), speechParams.getSecretKey());
        for (Map.Entry<String, String> param : speechParams.getParams().entrySet()) {
            synthesizer.setParam(param.getKey(), param.getValue());
        }
        synthesizer.initTts(speechParams.getTtsMode());
    }

    public int speak(String text) {
        // Returns the SDK's result code for the speak request unchanged.
        return synthesizer.speak(text);
    }
}
