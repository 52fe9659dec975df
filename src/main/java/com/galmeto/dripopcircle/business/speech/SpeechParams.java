/*
 * Bundles what the speech synthesizer needs to start: app credentials, TTS mode, offline voice,
 * the parameter map and the listener. Values are fixed at construction and there are no setters,
 * but the getters return the same references, so changes a caller makes to the map from getParams
 * show up in this object too.
 */
package com.galmeto.dripopcircle.business.speech;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

public class SpeechParams {

    private String appId;

    private String appKey;

    private String secretKey;

    private TtsMode ttsMode;

    private String offlineVoice;

    private Map<String, String> params;

    private SpeechSynthesizerListener listener;

    /**
     * No argument is checked, so nulls are stored as given.
     */
    public SpeechParams(String appId, String appKey, String secretKey, TtsMode ttsMode, String offlineVoice, Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.offlineVoice = offlineVoice;
        this.params = params;
        this.listener = listener;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public SpeechSynthesizerListener getListener() {
        return this.listener;
    }

    public String getOfflineVoice() {
        return this.offlineVoice;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public TtsMode getTtsMode() {
        return this.ttsMode;
    }
}
