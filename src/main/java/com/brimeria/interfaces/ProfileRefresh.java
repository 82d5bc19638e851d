package com.brimeria.interfaces;

/** Asks the profile to load again. */
public interface ProfileRefresh {
    void profRefresh();
}
