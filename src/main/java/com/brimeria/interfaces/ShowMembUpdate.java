package com.brimeria.interfaces;

/** Reports a change of the members of the named showroom. */
public interface ShowMembUpdate {
    void showMemb(String showroomName);
}
