// Stand-in for jpeng's CircleProgress (a Fresco progress drawable; not served by any registry):
// only the members this app calls. Fresco reports the download progress through the drawable's
// level (0..10000); the ring draws that share of a circle, with the percentage when text is shown.
package com.jpeng.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

public class CircleProgress extends Drawable {

    private static final float STROKE = 8f;

    private final int radius;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean textShow = true;

    private CircleProgress(Builder builder) {
        radius = builder.radius;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(STROKE);
        track.setColor(0x33000000);
        bar.setStyle(Paint.Style.STROKE);
        bar.setStrokeWidth(STROKE);
        bar.setStrokeCap(Paint.Cap.ROUND);
        bar.setColor(builder.progressColor);
        textPaint.setColor(builder.progressColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(radius / 2f);
    }

    public void setTextShow(boolean show) {
        textShow = show;
        invalidateSelf();
    }

    /** Makes this ring the progress image of the view's Fresco hierarchy. */
    public void injectFresco(DraweeView<GenericDraweeHierarchy> view) {
        view.getHierarchy().setProgressBarImage(this);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(oval, track);
        float share = getLevel() / 10000f;
        canvas.drawArc(oval, -90f, 360f * share, false, bar);
        if (textShow) {
            float y = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(Math.round(share * 100) + "%", cx, y, textPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (2 * radius + STROKE);
    }

    @Override
    public int getIntrinsicHeight() {
        return getIntrinsicWidth();
    }

    @Override
    public void setAlpha(int alpha) {
        bar.setAlpha(alpha);
        track.setAlpha(alpha / 5);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        bar.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int radius = 40;
        private int progressColor = 0xFF000000;

        public Builder setCircleRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setProgressColor(int color) {
            this.progressColor = color;
            return this;
        }

        public CircleProgress build() {
            return new CircleProgress(this);
        }
    }
}
