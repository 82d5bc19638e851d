package com.brimeria.interfaces;

/** Asks the showroom list to load again. */
public interface ShowListRefresh {
    void showlistrefresh();
}
