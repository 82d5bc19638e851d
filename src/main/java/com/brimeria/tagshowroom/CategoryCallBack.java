/*
 * Callback reporting a category click by its parent position.
 */
package com.brimeria.tagshowroom;

public interface CategoryCallBack {
    public void categoryClick(int parentPosition);
}
