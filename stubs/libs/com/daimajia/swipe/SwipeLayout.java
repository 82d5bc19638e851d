// Stand-in for daimajia SwipeLayout (com.daimajia.swipe:library, not served by any registry): only
// the members this app calls, plus open()/close(). The last other child is the surface; a view added with
// addDrag lies under it at that edge and is revealed when the surface is swiped away from the edge
// (LayDown: the bottom view stays put; PullOut: it slides in with the surface).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    /**
     * Only Left and Right edges are offered here; the library's DragEdge also has Top and Bottom.
     */
    public enum DragEdge { Left, Right }

    public enum ShowMode { LayDown, PullOut }

    private final int touchSlop;
    private DragEdge edge = DragEdge.Right;
    private View bottom;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private float offset;
    private float downX, downY, downOffset;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only one bottom view is kept, so a second call replaces the first, unlike the library, which
     * keeps one per edge.
     */
    public void addDrag(DragEdge dragEdge, View child) {
        edge = dragEdge;
        bottom = child;
        requestLayout();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * Opens and closes at once with no animation, unlike the library, whose open() and close()
     * animate by default.
     */
    public void open() {
        setOffset(bottom == null ? 0 : bottom.getWidth());
    }

    public void close() {
        setOffset(0);
    }

    private View surface() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != bottom) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void setOffset(float value) {
        float max = bottom == null ? 0 : bottom.getWidth();
        offset = Math.max(0, Math.min(max, value));
        float sign = edge == DragEdge.Right ? -1 : 1;
        View surface = surface();
        if (surface != null) {
            surface.setTranslationX(sign * offset);
        }
        if (bottom != null) {
            bottom.setTranslationX(showMode == ShowMode.PullOut ? sign * offset : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottomEdge) {
        super.onLayout(changed, left, top, right, bottomEdge);
        if (bottom != null) {
            int w = bottom.getMeasuredWidth();
            int t = bottom.getTop();
            int inner = getWidth() - getPaddingRight();
            int l;
            if (edge == DragEdge.Right) {
                l = showMode == ShowMode.LayDown ? inner - w : inner;
            } else {
                l = showMode == ShowMode.LayDown ? getPaddingLeft() : getPaddingLeft() - w;
            }
            bottom.layout(l, t, l + w, t + bottom.getMeasuredHeight());
        }
        setOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || bottom == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || bottom == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                setOffset(downOffset + (edge == DragEdge.Right ? -dx : dx));
                return true;
            // Release settles on half the bottom width alone; fling speed is not considered,
            // unlike the library.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > bottom.getWidth() / 2f) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
