package com.brimeria.interfaces;

/** Asks the feed to start the pending mint upload. */
public interface StartUpload {
    void StartUpload();
}
