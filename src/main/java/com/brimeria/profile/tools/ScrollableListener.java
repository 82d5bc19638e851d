/*
 * Lets a scrollable view say whether a touch event drags it.
 */
package com.brimeria.profile.tools;

import android.view.MotionEvent;

public abstract interface ScrollableListener {

    public boolean isViewBeingDragged(MotionEvent event);

}
