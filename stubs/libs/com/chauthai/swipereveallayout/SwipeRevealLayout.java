// Stand-in for chauthai SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout, not
// served by any registry): only the members this app calls. The first child is the secondary
// (menu) view, the second the main view; swiping the main view to the left reveals the menu at
// the right edge, and it stays open past half its width.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Layout attributes such as drag edge and mode are not read, so the menu is always revealed from
 * the right, unlike the library, which takes them from XML.
 */
public class SwipeRevealLayout extends FrameLayout {

    private final int touchSlop;
    private float offset;
    private float downX, downY, downOffset;
    private boolean dragging;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void close(boolean animation) {
        View main = mainView();
        offset = 0;
        if (main == null) {
            return;
        }
        if (animation && isLaidOut()) {
            main.animate().translationX(0).setDuration(150).start();
        } else {
            main.setTranslationX(0);
        }
    }

    private View mainView() {
        return getChildCount() < 2 ? null : getChildAt(1);
    }

    private float menuWidth() {
        return getChildAt(0).getWidth();
    }

    private void setOffset(float value) {
        offset = Math.max(0, Math.min(menuWidth(), value));
        mainView().setTranslationX(-offset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getChildAt(0);
        if (mainView() != null) {
            int w = menu.getMeasuredWidth();
            int l = getWidth() - getPaddingRight() - w;
            menu.layout(l, menu.getTop(), l + w, menu.getTop() + menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mainView() == null) {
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
        if (mainView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                setOffset(downOffset - (ev.getX() - downX));
                return true;
            // On release the main view jumps to open or closed with no settling animation or fling
            // speed, unlike the library, which animates it there.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setOffset(offset > menuWidth() / 2f ? menuWidth() : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
