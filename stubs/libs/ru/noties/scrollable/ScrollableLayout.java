// Stand-in for ru.noties:scrollable's ScrollableLayout (not served by any registry): only the
// members this app calls. The children are stacked; the first one is the header that scrolls
// away (maxY = its height), the ones after it stay, and the last one fills what is left of the
// layout's height. A vertical drag moves the header unless the content (asked through the
// CanScrollVerticallyDelegate) can still scroll back up; a fling past maxY goes to the
// OnFlingOverListener.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class ScrollableLayout extends FrameLayout {

    private final List<OnScrollChangedListener> scrollListeners = new ArrayList<>();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private CanScrollVerticallyDelegate canScrollDelegate;
    private OnFlingOverListener flingOverListener;
    private VelocityTracker velocityTracker;
    private float downY, lastY;
    private boolean dragging;
    private int maxY;

    /**
     * The XML attributes reach FrameLayout only; the library's own layout attributes are not read
     * here, so maxY always comes from the children as measured in onLayout.
     */
    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        canScrollDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        flingOverListener = listener;
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int free = height - getPaddingTop() - getPaddingBottom();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (i == count - 1 && count > 1) {
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(Math.max(0, free), MeasureSpec.EXACTLY));
            } else {
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidth, getChildMeasureSpec(unspecified, 0, child.getLayoutParams().height));
                if (i > 0) {
                    free -= child.getMeasuredHeight();
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), y, getPaddingLeft() + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
        if (getChildCount() > 1) {
            maxY = getChildAt(0).getMeasuredHeight();
        } else {
            maxY = Math.max(0, y + getPaddingBottom() - (bottom - top));
        }
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(maxY, y)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollChanged(t, oldt, maxY);
        }
    }

    /** Whether a move by dy (positive: the finger goes up) is taken by this layout. */
    private boolean takesMove(float dy) {
        if (dy > 0) {
            return getScrollY() < maxY;
        }
        return getScrollY() > 0 && (canScrollDelegate == null || !canScrollDelegate.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - ev.getY();
                if (Math.abs(dy) > touchSlop && takesMove(dy)) {
                    dragging = true;
                    lastY = ev.getY();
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
        if (!isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, Math.round(lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = -Math.round(velocityTracker.getYVelocity());
                if (Math.abs(velocity) > minFling) {
                    scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, velocity > 0 ? Integer.MAX_VALUE / 2 : maxY);
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            if (y >= maxY && scroller.getFinalY() > maxY) {
                scrollTo(0, maxY);
                if (flingOverListener != null) {
                    long left = scroller.getDuration() - scroller.timePassed();
                    flingOverListener.onFlingOver(scroller.getFinalY() - y, Math.max(0, left));
                }
                scroller.abortAnimation();
            } else {
                scrollTo(0, y);
                postInvalidateOnAnimation();
            }
        }
    }
}
