/*
 * The crop window is one square RectF in view coordinates. window() builds it from the image
 * bounds when empty and re-clamps it on every read, so drawing, dragging and cropping see it
 * inside the image. A new bitmap or view size empties it, so the next read recentres it.
 * getCroppedImage maps the window back through the inverse image matrix into bitmap pixels.
 */
package com.brimeria.profile.new_profile_crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted in the view under a square crop window that the user drags.
 * getCroppedImage returns the part of the bitmap under the window. Guidelines (thirds):
 * 0 never, 1 while touching, 2 always.
 */
public class CropImageViewProfile extends ImageView {

    /**
     * An empty window means it is not yet placed; window() fills it.
     */
    private final RectF window = new RectF();
    private final Paint paint = new Paint();
    private Bitmap bitmap;
    private int guidelines;
    private boolean touching;
    /**
     * The previous touch point; each move shifts the window by the difference.
     */
    private float lastX, lastY;

    public CropImageViewProfile(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        // The window is cleared so it is rebuilt for the new image's bounds.
        window.setEmpty();
        super.setImageBitmap(bm);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        window.setEmpty();
    }

    /** The bitmap's bounds in view coordinates. */
    private RectF imageRect() {
        // The image matrix maps drawable pixels into the content area, and padding is added on
        // top. For a 2000×1000 bitmap in a 1000×1000 view without padding, FIT_CENTER scales by
        // 0.5 and gives (0,250,1000,750).
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    /** The crop window, first the largest square centred on the image; kept inside the image. */
    private RectF window() {
        RectF img = imageRect();
        if (window.isEmpty()) {
            // Continuing the example, half = min(1000,500)/2 = 250, so the window is
            // (250,250,750,750).
            float half = Math.min(img.width(), img.height()) / 2;
            window.set(img.centerX() - half, img.centerY() - half, img.centerX() + half, img.centerY() + half);
        }
        // Pushes the window back inside the image; for example, with img.left 0 and window.left
        // −40, it shifts right by 40.
        window.offset(Math.max(0, img.left - window.left) + Math.min(0, img.right - window.right),
                Math.max(0, img.top - window.top) + Math.min(0, img.bottom - window.bottom));
        return window;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF w = window();
        canvas.drawRect(w, paint);
        // Guidelines 2 always draws them, 1 only while a finger is down, and any other value
        // never.
        if (guidelines == 2 || (guidelines == 1 && touching)) {
            for (int i = 1; i < 3; i++) {
                // i of 1 and 2 draws the lines at one and two thirds of the window.
                float x = w.left + w.width() * i / 3, y = w.top + w.height() * i / 3;
                canvas.drawLine(x, w.top, x, w.bottom, paint);
                canvas.drawLine(w.left, y, w.right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap, touches are declined so they pass to other views.
        if (bitmap == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag offset may push the window past the image; the next window() call
                // clamps it back.
                window().offset(event.getX() - lastX, event.getY() - lastY);
                break;
            default:
                // UP, CANCEL and every other action end touching, which hides the mode-1
                // guidelines.
                touching = false;
        }
        // The point is stored on every event, including DOWN, so the first move is measured from
        // where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }

    /** The part of the bitmap under the crop window, or null when there is no bitmap. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        RectF r = new RectF(window());
        // Padding is removed and the inverse matrix takes the window to bitmap pixels. In the
        // example, (250,250,750,750) becomes (500,0,1500,1000), a 1000×1000 crop.
        r.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapRect(r);
        // Edges are rounded and clamped to the bitmap; if that leaves no area, the whole bitmap is
        // returned.
        int left = Math.max(0, Math.round(r.left)), top = Math.max(0, Math.round(r.top));
        int right = Math.min(bitmap.getWidth(), Math.round(r.right)), bottom = Math.min(bitmap.getHeight(), Math.round(r.bottom));
        if (right <= left || bottom <= top) return bitmap;
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
