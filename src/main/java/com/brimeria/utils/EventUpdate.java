package com.brimeria.utils;

/**
 * Posted (sticky, on EventBus) after a mint action: what was done ("Remint"), whether it
 * succeeded, and the feed row it concerns.
 */
public class EventUpdate {

    public final String type;
    public final boolean status;
    public final int index;

    public EventUpdate(String type, boolean status, int index) {
        this.type = type;
        this.status = status;
        this.index = index;
    }
}
