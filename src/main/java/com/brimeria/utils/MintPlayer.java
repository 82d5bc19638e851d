/*
 * A ToroVideoView that registers itself as its own prepared, completion and error listener. When
 * preparation finishes, it keeps the MediaPlayer and turns on looping. mute, unmute, pause and
 * resume all act on that stored player, so they need onPrepared to have run first; before that the
 * field is null.
 */
package com.brimeria.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import im.ene.lab.toro.widget.ToroVideoView;

public class MintPlayer extends ToroVideoView implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private MediaPlayer mediaPlayer;

    public MintPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super setters register this object itself as the listener.
        super.setOnPreparedListener(this);
        super.setOnCompletionListener(this);
        super.setOnErrorListener(this);
    }

    @Override public void onPrepared(MediaPlayer mp) {
        mediaPlayer = mp;
        // With looping on, reaching the end restarts playback instead of completing.
        mediaPlayer.setLooping(true);
    }

    public void mute() {
        setVolume(0);
    }

    public void unmute() {
        setVolume(100);
    }

    // Maps a 0..100 value onto a logarithmic volume curve
    private void setVolume(int value) {
        // A guard avoids log(0). At value 100, remaining is 0, so log1 is 0 and the volume is 1.
        // At value 0, ln(100)/ln(100) is 1, so the volume is 0. At value 50, ln 50/ln 100 is about
        // 0.85, so the volume is about 0.15.
        final int remaining = 100 - value;
        final float log1 = (float) ((remaining > 0 ? Math.log(remaining) : 0.0) / Math.log(100));
        mediaPlayer.setVolume(1 - log1, 1 - log1);
    }

    @Override
    public void pause() {
        // Calls the MediaPlayer directly rather than the superclass pause.
        mediaPlayer.pause();
    }

    @Override
    public void resume() {
        mediaPlayer.start();
    }

    /**
     * Intentionally empty; because looping is on, normal playback does not reach completion.
     */
    @Override public void onCompletion(MediaPlayer mp) {
    }

    /**
     * Returning false reports the error as not handled by this listener.
     */
    @Override public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
