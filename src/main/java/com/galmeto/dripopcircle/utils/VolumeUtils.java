/*
 * Reads and sets stream volumes and switches audio between speaker and earpiece through one
 * AudioManager held by a lazily created singleton. The manager comes from the context passed on
 * the first getInstance call, and contexts passed later are ignored.
 */
package com.galmeto.dripopcircle.utils;

import android.content.Context;
import android.media.AudioManager;

public class VolumeUtils {

    private static VolumeUtils instance;

    private AudioManager audioManager;

    private VolumeUtils(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static VolumeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new VolumeUtils(context);
        }
        return instance;
    }

    /*获取闹钟最大音量 */
    public int getMaxAlarmVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
    }

    /*获取通话最大音量*/
    public int getMaxVoiceCallVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
    }

    /*获取音乐最大音量 */
    public int getMaxMusicVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /*获取音乐当前音量 */
    public int getMusicVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /*获取系统铃声最大音量 */
    public int getMaxSystemVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
    }

    /*获取系统铃声当前音量 */
    public int getSystemVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    /*设置通话音量 */
    public void setVoiceCallVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
    }

    /*设置音乐音量 */
    public void setMusicVolume(int volume) {
        // Unlike setVoiceCallVolume, which passes no flags, this plays a feedback sound and shows
        // the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI);
    }

    /*设置扬声器开关 */
    public void setSpeakerMode(boolean isSpeakerOn) {
        /*If true, route audio to the speakers.  */
        if (isSpeakerOn) {

            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            // Earpiece mode raises the call stream to its maximum, switches to in-communication
            // mode, turns the speaker off and routes output to the earpiece. Speaker mode only
            // turns the speaker on and returns to normal mode, leaving the call volume as it was.
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, 0);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
            audioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_EARPIECE, AudioManager.ROUTE_ALL);
        }
    }

}
