// Stand-in for zhpan's IndicatorView (viewpagerindicator, JitPack only, not served by any
// registry): only the members this app calls. Draws pageSize sliders in a row, centred, in the
// normal colour, and the checked slider in the checked colour at the current page. Styles: 0 circle,
// 2 dash (a plain bar), 4 round rectangle. Slide modes: 0 jumps on selection; any other mode
// follows the scroll offset (3, "worm", also stretches the checked slider towards the next page).
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    private static final int STYLE_CIRCLE = 0;
    private static final int STYLE_DASH = 2;
    private static final int MODE_NORMAL = 0;
    private static final int MODE_WORM = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF666666;
    private float sliderWidth;
    private float sliderHeight;
    private int slideMode = MODE_NORMAL;
    private int style = STYLE_CIRCLE;
    private int pageSize;
    private int current;
    private float offset;

    /**
     * The XML attributes reach View only; the library's own slider attributes for colours and
     * sizes are not read by this stub.
     */
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sliderWidth = sliderHeight = 8 * getResources().getDisplayMetrics().density;
    }

    public void setSliderColor(int normal, int checked) {
        normalColor = normal;
        checkedColor = checked;
        invalidate();
    }

    public void setSliderWidth(float width) {
        sliderWidth = width;
        requestLayout();
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
        requestLayout();
    }

    public void setSlideMode(int mode) {
        slideMode = mode;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        style = indicatorStyle;
        invalidate();
    }

    public void setPageSize(int size) {
        pageSize = size;
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (slideMode != MODE_NORMAL) {
            current = position;
            offset = positionOffset;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        if (slideMode == MODE_NORMAL) {
            current = position;
            offset = 0f;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantW = (int) (getPaddingLeft() + getPaddingRight() + pageSize * sliderWidth + Math.max(0, pageSize - 1) * sliderWidth + 1);
        int wantH = (int) (getPaddingTop() + getPaddingBottom() + sliderHeight + 1);
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 0) {
            return;
        }
        float step = 2 * sliderWidth;
        float x0 = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - ((pageSize - 1) * step + sliderWidth)) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - sliderHeight) / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < pageSize; i++) {
            drawSlider(canvas, x0 + i * step, top, sliderWidth);
        }
        paint.setColor(checkedColor);
        // Only worm mode reshapes the checked slider here; the library's scale and colour modes
        // also resize or recolour the sliders, which this stub draws as a plain slide.
        if (slideMode == MODE_WORM) {
            float stretch = offset < 0.5f ? offset * 2 : 1f;
            float shift = offset < 0.5f ? 0f : (offset - 0.5f) * 2;
            drawSlider(canvas, x0 + (current + shift) * step, top, sliderWidth + (stretch - shift) * step);
        } else {
            drawSlider(canvas, x0 + (current + offset) * step, top, sliderWidth);
        }
    }

    private void drawSlider(Canvas canvas, float left, float top, float width) {
        rect.set(left, top, left + width, top + sliderHeight);
        float corner = style == STYLE_DASH ? 0f : (style == STYLE_CIRCLE ? sliderHeight / 2f : sliderHeight / 4f);
        canvas.drawRoundRect(rect, corner, corner, paint);
    }
}
