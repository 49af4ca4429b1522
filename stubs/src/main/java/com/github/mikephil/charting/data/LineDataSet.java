// Stand-in for MPAndroidChart's LineDataSet (the library is not served): a series of points joined by a line, with its
// line and circle settings. Written from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private int circleColor;
    private float circleRadius = 4f;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private int fillColor;
    private int fillAlpha = 85;
    private android.graphics.drawable.Drawable fillDrawable;
    private com.github.mikephil.charting.formatter.IFillFormatter fillFormatter;

    /** A set without a label, as its callers build it. */
    public LineDataSet(List<Entry> values) {
        this(values, "");
    }

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { this.lineWidth = width; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }
    public void setCircleColor(int color) { this.circleColor = color; }
    public int getCircleColor() { return circleColor; }
    public void setCircleRadius(float radius) { this.circleRadius = radius; }
    public float getCircleRadius() { return circleRadius; }
    public void setDrawCircleHole(boolean enabled) { this.drawCircleHole = enabled; }
    public void setFillColor(int color) { this.fillColor = color; }
    public int getFillColor() { return fillColor; }
    public void setFillAlpha(int alpha) { this.fillAlpha = alpha; }
    public int getFillAlpha() { return fillAlpha; }
    /** The drawable painted under the line while filling is on. */
    public void setFillDrawable(android.graphics.drawable.Drawable drawable) { this.fillDrawable = drawable; }
    public android.graphics.drawable.Drawable getFillDrawable() { return fillDrawable; }
    public void setDrawFilled(boolean filled) { this.drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    /** Where the filled area under the line ends. */
    public void setFillFormatter(com.github.mikephil.charting.formatter.IFillFormatter formatter) { this.fillFormatter = formatter; }
    public com.github.mikephil.charting.formatter.IFillFormatter getFillFormatter() { return fillFormatter; }
}
