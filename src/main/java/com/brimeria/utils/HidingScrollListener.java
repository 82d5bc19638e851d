/*
 * An abstract RecyclerView listener that calls onHide once downward scrolling passes 20 pixels
 * while controls are shown, and calls onShow once upward scrolling passes 20 pixels while they are
 * hidden; subclasses supply both callbacks.
 */
package com.brimeria.utils;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    private static final int HIDE_THRESHOLD = 20;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The check runs before the current dy is added, so it acts one event late: with dy 15 and
        // then 10, the distance reaches 25 on the second event and onHide fires on the third.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }


        // Only movement toward the opposite state accumulates; scrolling the other way is ignored
        // rather than subtracted.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();

}
