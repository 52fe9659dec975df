package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS SDK's TtsMode (a device/vendor service, not served).
 */
public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
