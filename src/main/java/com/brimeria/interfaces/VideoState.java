package com.brimeria.interfaces;

/** Pauses or resumes the feed video, and mutes or unmutes it. */
public interface VideoState {
    void VideoState(boolean play);

    void videoAudioState(boolean mute);
}
