package com.brimeria.utils;

/**
 * Posted (sticky, on EventBus) when the store has a newer version than this one.
 */
public class UpdatePopupEvent {

    private final String appVersion;

    public UpdatePopupEvent(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
