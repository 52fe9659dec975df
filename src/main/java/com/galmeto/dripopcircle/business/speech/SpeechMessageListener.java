/*
 * Receives the speech engine's callbacks, logs each stage with its utterance id, and when playback
 * finishes or fails puts the media volume back to the level given at construction. Playback start,
 * synthesis start and synthesis finish only log at info level, while progress and arriving audio
 * data are ignored. Subclasses can override log to redirect output, and can wrap onError and
 * onSpeechFinish to decide when the volume reset runs.
 */
package com.galmeto.dripopcircle.business.speech;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.galmeto.dripopcircle.utils.VolumeUtils;

public class SpeechMessageListener implements SpeechSynthesizerListener, SpeechConstants {

    private static final String TAG = "MessageListener";

    private Context context;

    /**
     * Media volume read before speech raised it; onSpeechFinish and onError write it back.
     */
    private int mediaVolume;

    public SpeechMessageListener(Context context, int mediaVolume) {
        this.context = context;
        this.mediaVolume = mediaVolume;
    }

    private void logError(String msg) {
        log(msg, true);
    }

    private void logInfo(String msg) {
        log(msg, false);
    }

    /**
     * logError and logInfo both funnel here, choosing Log.e or Log.i by the flag, so overriding
     * this one method changes where every message goes.
     */
    protected void log(String msg, boolean isError) {
        if (isError) {
            Log.e(TAG, msg);
        } else {
            Log.i(TAG, msg);
        }
    }

    /**
     * Logs the error and writes the saved volume back.
     */
    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        // The volume is reset before the message is built, so it still happens if reading
        // speechError's fields fails.
        VolumeUtils.getInstance(context).setMusicVolume(mediaVolume);
        String message = "错误发生：" + speechError.description + "，错误编码：" + speechError.code + "，序列号:" + utteranceId;
        this.logError(message);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        // restore the media volume saved before speaking
        VolumeUtils.getInstance(context).setMusicVolume(mediaVolume);
        String message = "播放结束回调, 序列号:" + utteranceId;
        logInfo(message);
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        String message = "播放开始回调, 序列号:" + utteranceId;
        logInfo(message);
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] bytes, int progress) {

    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        String message = "合成结束回调, 序列号:" + utteranceId;
        logInfo(message);
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        String message = "准备开始合成,序列号:" + utteranceId;
        logInfo(message);
    }
}
