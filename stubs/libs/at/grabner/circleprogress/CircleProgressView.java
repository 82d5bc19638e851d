// Stand-in for jakob-grabner's CircleProgressView (at.grabner:CircleProgressView, not served by
// any registry): only the members this app calls. Draws a grey rim and, over it, an arc for
// value / maxValue in the bar colour (a sweep through the colours when several are given).
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom XML attributes are ignored here, so rim and bar width, colours and maximum come only from
 * the constructor defaults and setters, unlike the library, which reads its own attributes.
 */
public class CircleProgressView extends View {

    private static final long DEFAULT_ANIMATION_MS = 900;

    private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] barColors = {0xFF2196F3};
    private float maxValue = 100f;
    private float value;
    private ValueAnimator animator;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 6 * getResources().getDisplayMetrics().density;
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(width);
        rim.setColor(0xFFE0E0E0);
        bar.setStyle(Paint.Style.STROKE);
        bar.setStrokeWidth(width);
        bar.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setValue(float value) {
        cancelAnimation();
        this.value = Math.max(0f, value);
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValueAnimated(float value) {
        setValueAnimated(value, DEFAULT_ANIMATION_MS);
    }

    public void setValueAnimated(float value, long durationMs) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(this.value, Math.max(0f, value));
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> {
            this.value = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setBarColor(int... colors) {
        if (colors.length > 0) {
            barColors = colors.clone();
            invalidate();
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = rim.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(oval, rim);
        if (barColors.length > 1) {
            bar.setShader(new SweepGradient(oval.centerX(), oval.centerY(), barColors, null));
        } else {
            bar.setShader(null);
            bar.setColor(barColors[0]);
        }
        float share = maxValue > 0 ? Math.min(1f, value / maxValue) : 0f;
        if (share > 0f) {
            canvas.drawArc(oval, -90f, 360f * share, false, bar);
        }
    }
}
