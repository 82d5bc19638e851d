package com.brimeria.gamification_pop.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one of the app's sounds (an mp3 in assets, named by the popups) once. Muting sets the
 * volume to nothing and unmuting back to full, without stopping the sound; setMediafile replaces
 * the sound that was playing. A sound that is missing from assets plays nothing.
 */
public class MintShowPlayer {

    private MediaPlayer mediaPlayer;
    private boolean muted;

    public void setMediafile(String fileName, Context context) {
        stopPlaying();
        try (AssetFileDescriptor fd = context.getAssets().openFd(fileName)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepare();
            player.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
            player.start();
            mediaPlayer = player;
        } catch (Exception e) {
            Log.e("MintShowPlayer", "cannot play " + fileName, e);
        }
    }

    public void setMuteMusic(boolean mute) {
        muted = mute;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        }
    }

    public void stopPlaying() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
