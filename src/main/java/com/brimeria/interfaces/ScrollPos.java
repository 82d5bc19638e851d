package com.brimeria.interfaces;

/** Asks a list to scroll to the given position. */
public interface ScrollPos {
    void ScrollPos(int position);
}
