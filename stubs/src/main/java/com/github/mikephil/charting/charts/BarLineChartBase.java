// Stand-in for MPAndroidChart's BarLineChartBase (the library is not served): a chart over an x axis and left/right
// y axes, drawn with their grid lines and labels, with the zoom and drag switches its callers set (the placeholder does
// not zoom or drag). Written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean scaleX = true;
    private boolean scaleY = true;
    private boolean pinchZoom;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean doubleTapToZoom = true;
    private int maxVisibleCount = 100;
    private boolean autoScaleMinMax;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    public void setScaleEnabled(boolean enabled) {
        this.scaleX = enabled;
        this.scaleY = enabled;
    }

    public boolean isScaleXEnabled() { return scaleX; }
    public void setScaleXEnabled(boolean enabled) { this.scaleX = enabled; }
    public boolean isScaleYEnabled() { return scaleY; }
    public void setScaleYEnabled(boolean enabled) { this.scaleY = enabled; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    /**
     * The grid background, border and auto-scale switches are only stored here: nothing draws a
     * grid background or border or refits the y range to the visible x range, as the library does
     * when they are on.
     */
    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { this.drawBorders = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { this.doubleTapToZoom = enabled; }
    public void setMaxVisibleValueCount(int count) { this.maxVisibleCount = count; }
    public int getMaxVisibleCount() { return maxVisibleCount; }
    public void setAutoScaleMinMaxEnabled(boolean enabled) { this.autoScaleMinMax = enabled; }

    /** Fits the axes to the data where no fixed range was set. */
    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        // The y range here always reaches zero, and both y axes get the same range from every data
        // set, whereas the library fits each axis to the true minimum and maximum of its own sets;
        // values from 60 to 90 give 0..90 here.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
        }
        mXAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
    }

    @Override
    protected boolean clipsDataToContent() {
        return true;
    }

    /** Room for the labels of the axes that draw them, beside the content rectangle. */
    @Override
    public void calculateOffsets() {
        // No room is kept for the legend, unlike the library.
        float left = 10f, top = 10f, right = 10f, bottom = 10f;
        if (labelsShown(axisLeft)) left += widestLabel(axisLeft) + 10f;
        if (labelsShown(axisRight)) right += widestLabel(axisRight) + 10f;
        if (labelsShown(mXAxis)) {
            float height = textPaint(mXAxis).getFontSpacing() + 10f;
            if (mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM) top += height;
            if (mXAxis.getPosition() != XAxis.XAxisPosition.TOP) bottom += height;
        }
        setContentOffsets(left, top, right, bottom);
    }

    /** As the library: grid lines and axis lines under the data, the labels beside the content rectangle. */
    @Override
    protected void drawAxes(Canvas canvas) {
        float l = mViewPortHandler.contentLeft(), r = mViewPortHandler.contentRight();
        float t = mViewPortHandler.contentTop(), b = mViewPortHandler.contentBottom();
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis == axisLeft;
            for (float v : axis.getLabelValues()) {
                float y = toPixelY(v, axis);
                if (axis.isDrawGridLinesEnabled()) canvas.drawLine(l, y, r, y, linePaint(axis, axis.getGridColor(), true));
                if (axis.isDrawLabelsEnabled()) {
                    Paint p = textPaint(axis);
                    p.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(axis.getFormattedLabel(v), left ? l - 10f : r + 10f, y + p.getTextSize() / 3f, p);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                float x = left ? l : r;
                canvas.drawLine(x, t, x, b, linePaint(axis, axis.getAxisLineColor(), false));
            }
        }
        if (!mXAxis.isEnabled()) return;
        XAxis.XAxisPosition position = mXAxis.getPosition();
        for (float v : mXAxis.getLabelValues()) {
            float x = toPixelX(v);
            if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, t, x, b, linePaint(mXAxis, mXAxis.getGridColor(), true));
            if (mXAxis.isDrawLabelsEnabled()) {
                Paint p = textPaint(mXAxis);
                p.setTextAlign(Paint.Align.CENTER);
                String label = mXAxis.getFormattedLabel(v);
                if (position != XAxis.XAxisPosition.TOP) canvas.drawText(label, x, b + 5f + p.getTextSize(), p);
                if (position != XAxis.XAxisPosition.BOTTOM) canvas.drawText(label, x, t - 5f - p.descent(), p);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            Paint p = linePaint(mXAxis, mXAxis.getAxisLineColor(), false);
            if (position != XAxis.XAxisPosition.TOP) canvas.drawLine(l, b, r, b, p);
            if (position != XAxis.XAxisPosition.BOTTOM) canvas.drawLine(l, t, r, t, p);
        }
    }

    private boolean labelsShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled() && mData != null;
    }

    private float widestLabel(YAxis axis) {
        float widest = 0f;
        Paint p = textPaint(axis);
        for (float v : axis.getLabelValues()) widest = Math.max(widest, p.measureText(axis.getFormattedLabel(v)));
        return widest;
    }

    private Paint textPaint(AxisBase axis) {
        axisPaint.reset();
        axisPaint.setAntiAlias(true);
        axisPaint.setColor(axis.getTextColor());
        axisPaint.setTextSize(axis.getTextSize() * getResources().getDisplayMetrics().density);
        return axisPaint;
    }

    private Paint linePaint(AxisBase axis, int color, boolean grid) {
        axisPaint.reset();
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(color);
        // Grid lines take the axis line width here, where the library uses the axis's separate
        // grid line width.
        axisPaint.setStrokeWidth(axis.getAxisLineWidth());
        if (grid && axis.isGridDashedLineEnabled()) {
            axisPaint.setPathEffect(new DashPathEffect(new float[] {axis.getGridDashLength(), axis.getGridDashSpace()}, 0f));
        }
        return axisPaint;
    }

    /** Pixel column of an x value in the content rectangle. */
    public float toPixelX(float x) {
        float min = mXAxis.getAxisMinimum();
        float range = Math.max(mXAxis.getAxisRange(), 1e-6f);
        return mViewPortHandler.contentLeft() + (x - min) / range * mViewPortHandler.contentWidth();
    }

    /** Pixel row of a y value in the content rectangle, against the left axis. */
    public float toPixelY(float y) {
        return toPixelY(y, axisLeft);
    }

    /** Pixel row of a y value in the content rectangle, against the given axis. */
    private float toPixelY(float y, YAxis axis) {
        float range = Math.max(axis.getAxisRange(), 1e-6f);
        return mViewPortHandler.contentBottom() - (y - axis.getAxisMinimum()) / range * mViewPortHandler.contentHeight();
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        // Only the horizontal pixel distance counts, with no limit, and ties keep the first set
        // and entry found; the library also weighs the vertical distance and ignores touches
        // beyond its maximum highlight distance.
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(toPixelX(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
