package com.brimeria;

public interface CallHomeApi {
    /**
     * Despite sharing the interface's name, this is an ordinary abstract method taking no
     * arguments.
     */
    public void CallHomeApi();
}
