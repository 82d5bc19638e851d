/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.brimeria.interfaces;

public interface OnhandleListener {
    public void ongetEvent();
}
