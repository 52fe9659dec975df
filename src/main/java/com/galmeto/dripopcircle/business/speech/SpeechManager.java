package com.galmeto.dripopcircle.business.speech;

import android.os.Handler;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.VolumeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Raises the media volume to its maximum, then speaks text through TtsSynthesizer.
 */
public class SpeechManager {

    public static final String TAG = "f";

    private static SpeechManager instance;

    private Handler handler;

    protected String appId = "YOUR_APP_ID";

    protected String appKey = "YOUR_APP_KEY";

    protected String secretKey = "YOUR_SECRET_KEY";

    protected TtsMode ttsMode = TtsMode.ONLINE;

    protected String offlineVoice = "M";

    private TtsSynthesizer synthesizer;

    /**
     * Speeches not yet ended, and the media volume from before the first of them.
     */
    private static final AtomicInteger playing = new AtomicInteger();

    private static int savedVolume;

    private void checkResult(int result, String method) {
        // A nonzero result is only logged; speak neither throws nor retries.
        if (result != 0) {
            LogUtils.log(TAG, "result错误码：" + result);
        }
    }

    // always hands out a fresh instance
    public static synchronized SpeechManager getInstance() {
        instance = null;
        if (instance == null) {
            instance = new SpeechManager();
        }
        return instance;
    }

    protected Map<String, String> createParams() {
        Map<String, String> params = new HashMap<>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        params.put(SpeechSynthesizer.PARAM_VOLUME, "5");
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        return params;
    }

    protected void initSynthesizer() {
        // The volume is read before it is raised, and only when no speech is still playing, so the
        // listener receives the level that was in place before speech and can restore it.
        VolumeUtils volumeUtils = VolumeUtils.getInstance(App.getContext());
        if (playing.getAndIncrement() == 0) {
            savedVolume = volumeUtils.getMusicVolume();
        }
        Map<String, String> params = this.createParams();
        SpeechMessageListener listener = new SpeechMessageListener(App.getContext(), savedVolume) {
            @Override
            public void onError(String utteranceId, SpeechError speechError) {
                if (playing.decrementAndGet() == 0) {
                    super.onError(utteranceId, speechError);
                }
            }

            @Override
            public void onSpeechFinish(String utteranceId) {
                if (playing.decrementAndGet() == 0) {
                    super.onSpeechFinish(utteranceId);
                }
            }
        };
        SpeechParams speechParams = new SpeechParams(appId, appKey, secretKey, ttsMode, offlineVoice, params, listener);
        // speak at full volume; the listener restores the old volume when the last speech ends
        volumeUtils.setMusicVolume(volumeUtils.getMaxMusicVolume());
        // The parameters and listener are rebuilt and the volume is raised on every call. The
        // synthesizer is created only on the first call for this instance, and later calls reuse
        // it with its original listener.
        if (synthesizer == null) {
            synthesizer = new TtsSynthesizer(App.getContext(), speechParams);
        }

    }

    public void speak(String content) {
        // Must run first, because it creates synthesizer, which is null on a fresh instance.
        initSynthesizer();
        int result = synthesizer.speak(content);
        checkResult(result, "speak");
    }

}
