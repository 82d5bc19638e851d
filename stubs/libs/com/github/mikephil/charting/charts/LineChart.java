// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, JitPack only, not
// served by any registry): only the members this app calls. It plots each data set's points,
// scaled from the data's x range and from the left axis range (bottom: 0 or the lowest value; top:
// setAxisMaxValue or the highest value), as a line, with the optional fill, circles, icons and
// values, and draws the enabled axes (line, grid lines, left/right labels) and border. It does not
// zoom or highlight, so setScaleEnabled has no effect.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private boolean drawBorders;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        invalidate();
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data, nothing at all is drawn, whereas the library shows its no-data text.
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (axisLeft.getAxisMaxValue() != null) {
            maxY = axisLeft.getAxisMaxValue();
        }
        if (maxX == minX) {
            maxX = minX + 1;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        float inset = 10 * density;
        RectF area = new RectF(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        drawAxes(canvas, area, minY, maxY);
        for (ILineDataSet set : data.getDataSets()) {
            drawSet(canvas, set, area, minX, maxX, minY, maxY);
        }
    }

    private void drawAxes(Canvas canvas, RectF area, float minY, float maxY) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setPathEffect(null);
        if (drawBorders) {
            paint.setColor(0xFFBBBBBB);
            canvas.drawRect(area, paint);
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            // The x axis line is drawn along the bottom with no labels, whereas the library places
            // the x axis at the top by default and labels it.
            canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
            if (xAxis.isDrawGridLinesEnabled()) {
                for (int i = 0; i < xAxis.getLabelCount(); i++) {
                    float x = area.left + area.width() * i / (xAxis.getLabelCount() - 1);
                    canvas.drawLine(x, area.top, x, area.bottom, paint);
                }
            }
        }
        drawYAxis(canvas, axisLeft, area, area.left, Paint.Align.RIGHT, minY, maxY);
        drawYAxis(canvas, axisRight, area, area.right, Paint.Align.LEFT, minY, maxY);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF area, float x, Paint.Align align, float minY, float maxY) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        canvas.drawLine(x, area.top, x, area.bottom, paint);
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Grid lines and labels are spaced evenly between the axis ends, whereas the library
            // rounds its label steps to readable intervals.
            float y = area.bottom - area.height() * i / (count - 1);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(10 * density);
                paint.setTextAlign(align);
                float value = minY + (maxY - minY) * i / (count - 1);
                canvas.drawText(label(value), x + (align == Paint.Align.LEFT ? 2 : -2) * density, y, paint);
            }
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set, RectF area, float minX, float maxX, float minY, float maxY) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        float[] px = new float[n];
        float[] py = new float[n];
        Path line = new Path();
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            px[i] = area.left + (e.getX() - minX) / (maxX - minX) * area.width();
            py[i] = area.bottom - (e.getY() - minY) / (maxY - minY) * area.height();
            if (i == 0) {
                line.moveTo(px[i], py[i]);
            } else {
                line.lineTo(px[i], py[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px[n - 1], area.bottom);
            fill.lineTo(px[0], area.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(line, paint);
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0) {
                paint.setStyle(Paint.Style.FILL);
                // Circles and value labels take the line color, whereas the library draws circles
                // in their own circle color and values in the value text color, which setColor
                // does not change.
                paint.setColor(set.getColor());
                canvas.drawCircle(px[i], py[i], set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(px[i], py[i], set.getCircleRadius() * density / 2, paint);
                }
            }
            if (set.isDrawIconsEnabled() && e.getIcon() != null) {
                Drawable icon = e.getIcon();
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() / 2 : (int) (4 * density);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() / 2 : (int) (4 * density);
                icon.setBounds((int) px[i] - w, (int) py[i] - h, (int) px[i] + w, (int) py[i] + h);
                icon.draw(canvas);
            }
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setTextSize(set.getValueTextSize() * density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label(e.getY()), px[i], py[i] - 4 * density, paint);
            }
        }
    }

    private static String label(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
