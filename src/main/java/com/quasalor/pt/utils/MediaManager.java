package com.quasalor.pt.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one sound file at a time on a shared MediaPlayer; the listener is told when it ends (or fails, so a
 * caller's play animation always stops). release() frees the player.
 */
public class MediaManager {
    private static MediaPlayer player;

    public static void playSound(String path, MediaPlayer.OnCompletionListener listener) {
        if (player == null) {
            player = new MediaPlayer();
        } else {
            player.reset();
        }
        MediaPlayer mp = player;
        mp.setOnErrorListener((p, what, extra) -> {
            p.reset();
            if (listener != null) listener.onCompletion(p);
            return true;
        });
        mp.setOnCompletionListener(listener);
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
            mp.setDataSource(path);
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            Log.e("MediaManager", "cannot play " + path, e);
            mp.reset();
            if (listener != null) listener.onCompletion(mp);
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
