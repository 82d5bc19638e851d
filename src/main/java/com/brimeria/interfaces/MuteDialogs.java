package com.brimeria.interfaces;

/** Mutes the sounds of the open popups. */
public interface MuteDialogs {
    void muteDialog();
}
