// Stand-in for the vendored image cropper (Android-Image-Cropper 2.x API), with the members the
// app calls. It shows the image fitted in the view with a crop window over it (a rectangle or an
// oval, of a fixed aspect ratio when asked); one finger moves the window, two fingers resize it.
// getCroppedImage returns the pixels of the loaded image under the window.
package com.brimeria.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.FileInputStream;
import java.io.InputStream;

public class CropImageView extends View {

    public enum CropShape {RECTANGLE, OVAL}

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    private static final int MAX_SIDE = 2048;
    private Bitmap bitmap;
    /**
     * The crop window in bitmap pixels.
     */
    private final RectF crop = new RectF();
    private boolean fixedAspectRatio;
    private int aspectX = 1, aspectY = 1, minWidth, minHeight;
    private CropShape cropShape = CropShape.RECTANGLE;
    private OnSetImageUriCompleteListener listener;
    private final Matrix matrix = new Matrix();
    private final Paint dim = new Paint(), border = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim.setColor(Color.argb(160, 0, 0, 0));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float f = detector.getScaleFactor();
                setWindow(crop.centerX(), crop.centerY(), crop.width() * f, crop.height() * f);
                return true;
            }
        });
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetWindow();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        resetWindow();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        // The image is always shown whole; there is no zoom to the crop window.
    }

    public void setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
        minWidth = minCropResultWidth;
        minHeight = minCropResultHeight;
        resetWindow();
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the image (a content or file URI, or a plain path) off the main thread, then shows it
     * and calls the listener on the main thread.
     */
    public void setImageUriAsync(final Uri uri) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap loaded = null;
            Exception error = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = open(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                try (InputStream in = open(uri)) {
                    loaded = BitmapFactory.decodeStream(in, null, options);
                }
                if (loaded == null) {
                    error = new IllegalArgumentException("Cannot decode " + uri);
                }
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = loaded;
            final Exception failure = error;
            main.post(() -> {
                bitmap = result;
                resetWindow();
                if (listener != null) {
                    listener.onSetImageUriComplete(CropImageView.this, uri, failure);
                }
            });
        }).start();
    }

    private InputStream open(Uri uri) throws Exception {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        return getContext().getContentResolver().openInputStream(uri);
    }

    /**
     * The part of the image under the crop window, or null when no image is loaded.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(crop.left)), top = Math.max(0, Math.round(crop.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(crop.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(crop.height()));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    /**
     * The largest window of the aspect ratio that fits the image, at 90% of its size (the whole
     * image at 90% when the ratio is free).
     */
    private void resetWindow() {
        if (bitmap != null) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            setWindow(w / 2, h / 2, w * 0.9f, h * 0.9f);
        }
        invalidate();
    }

    /**
     * Places the window around the centre with the given size, kept to the aspect ratio, no
     * smaller than the minimum result size and inside the image.
     */
    private void setWindow(float cx, float cy, float width, float height) {
        if (bitmap == null) {
            return;
        }
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        if (fixedAspectRatio) {
            height = width * aspectY / aspectX;
        }
        float scale = Math.max(1, Math.max(Math.min(minWidth, bw) / width, Math.min(minHeight, bh) / height));
        scale = Math.min(scale, Math.min(bw / width, bh / height));
        width *= scale;
        height *= scale;
        cx = Math.max(width / 2, Math.min(bw - width / 2, cx));
        cy = Math.max(height / 2, Math.min(bh - height / 2, cy));
        crop.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
        invalidate();
    }

    private void updateMatrix() {
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, null);
        RectF window = new RectF();
        matrix.mapRect(window, crop);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
            canvas.drawPath(outside, dim);
            canvas.drawOval(window, border);
        } else {
            outside.addRect(window, Path.Direction.CW);
            canvas.drawPath(outside, dim);
            canvas.drawRect(window, border);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                updateMatrix();
                float[] scale = new float[9];
                matrix.getValues(scale);
                setWindow(crop.centerX() + (event.getX() - lastX) / scale[Matrix.MSCALE_X],
                        crop.centerY() + (event.getY() - lastY) / scale[Matrix.MSCALE_Y], crop.width(), crop.height());
            }
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        }
        return true;
    }
}
