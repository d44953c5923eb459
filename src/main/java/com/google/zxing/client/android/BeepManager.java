/*
 * Plays scan feedback for one activity. The constructor and updatePrefs decide from settings and
 * ringer state whether to beep or vibrate, creating the tone generator on demand.
 * playBeepSoundAndVibrate acts on that decision, and close frees the generator; all three are
 * synchronized.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.preference.PreferenceManager;

/**
 * Beeps and vibrates after a successful scan, as the preferences "preferences_play_beep" (on by
 * default) and "preferences_vibrate" (off by default) say; updatePrefs reads them again.
 */
public final class BeepManager {

    public static final String KEY_PLAY_BEEP = "preferences_play_beep";
    public static final String KEY_VIBRATE = "preferences_vibrate";

    private final Activity activity;
    private ToneGenerator toneGenerator;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    public synchronized void updatePrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Beeping also needs the ringer in normal mode, so silent or vibrate-only mode turns the
        // beep off even when the setting is on.
        playBeep = prefs.getBoolean(KEY_PLAY_BEEP, true)
                && ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        vibrate = prefs.getBoolean(KEY_VIBRATE, false);
        // The generator is made once and kept. When playBeep later turns false, it is not released
        // until close.
        if (playBeep && toneGenerator == null) {
            // The volume keys then change the music stream, the one the tone plays on.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            } catch (RuntimeException e) {
                // No audio output: the scan goes on without a beep.
                toneGenerator = null;
            }
        }
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep && toneGenerator != null) {
            // Plays the proprietary beep tone for 200 ms, matching the vibration length below.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
