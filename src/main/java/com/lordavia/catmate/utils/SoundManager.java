package com.lordavia.catmate.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lordavia.catmate.R;

/**
 * Plays the app's short sounds by index; silent while the sound is switched off.
 */
public class SoundManager {
    private static final int[] SOUNDS = {R.raw.click};
    private static SoundManager instance;
    private final SoundPool soundPool = new SoundPool(SOUNDS.length, AudioManager.STREAM_MUSIC, 0);
    private final int[] soundIds = new int[SOUNDS.length];
    private boolean soundOn = true;

    private SoundManager(Context context) {
        for (int i = 0; i < SOUNDS.length; i++) {
            soundIds[i] = soundPool.load(context, SOUNDS[i], 1);
        }
    }

    public static synchronized SoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context.getApplicationContext());
        }
        return instance;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    /** Plays sound number index; loop is the number of repeats, -1 for ever. */
    public void playSound(Context context, int index, int loop) {
        if (soundOn) {
            soundPool.play(soundIds[index], 1f, 1f, 1, loop, 1f);
        }
    }
}
