package com.brimeria.interfaces;

public interface CallHomeApi {
    /**
     * Despite sharing the interface's name, this is an ordinary abstract method; the argument
     * tells whether there is new data.
     */
    public void CallHomeApi(boolean isNewData);
}
