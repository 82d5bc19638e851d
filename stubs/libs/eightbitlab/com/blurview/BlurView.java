// Stand-in for eightbitlab BlurView (com.eightbitlab:blurview, not served by any registry): only the
// members this app calls. It draws, under its own children, the part of the root view that lies
// behind it, captured at 1/8 scale and blurred by the given algorithm; with auto update it
// redraws whenever the root is about to draw.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private static final int SCALE = 8;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        invalidate();
        return true;
    };
    private ViewGroup root;
    private BlurAlgorithm algorithm;
    private float radius = 16f;
    private Bitmap buffer;
    private boolean capturing;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Unlike the library, where setting up with a root turns automatic updates on, this stub
     * redraws on each root draw only after setBlurAutoUpdate(true) is called.
     */
    public BlurView setupWith(ViewGroup rootView) {
        root = rootView;
        invalidate();
        return this;
    }

    public BlurView setBlurAlgorithm(BlurAlgorithm blurAlgorithm) {
        algorithm = blurAlgorithm;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float blurRadius) {
        radius = blurRadius;
        invalidate();
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean enabled) {
        if (root != null) {
            root.getViewTreeObserver().removeOnPreDrawListener(preDraw);
            if (enabled) {
                root.getViewTreeObserver().addOnPreDrawListener(preDraw);
            }
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (root != null) {
            root.getViewTreeObserver().removeOnPreDrawListener(preDraw);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        if (root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            int w = Math.max(1, getWidth() / SCALE);
            int h = Math.max(1, getHeight() / SCALE);
            if (buffer == null || buffer.getWidth() != w || buffer.getHeight() != h) {
                buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            buffer.eraseColor(0);
            Canvas capture = new Canvas(buffer);
            root.getLocationInWindow(rootLocation);
            getLocationInWindow(ownLocation);
            capture.scale(1f / SCALE, 1f / SCALE);
            capture.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
            capturing = true;
            try {
                root.draw(capture);
            } finally {
                capturing = false;
            }
            Bitmap blurred = algorithm.blur(buffer, radius / SCALE);
            canvas.save();
            canvas.scale(getWidth() / (float) w, getHeight() / (float) h);
            canvas.drawBitmap(blurred, 0, 0, paint);
            canvas.restore();
        }
        super.draw(canvas);
    }
}
