// Stand-in for MPAndroidChart's PieChart (the library is not served): a pie chart View drawn as a simple placeholder by
// PieChartRenderer; a tap picks the slice under it. Written from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;

public class PieChart extends Chart<PieData> {
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private boolean usePercentValues;
    private int entryLabelColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { this.rotationAngle = angle; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { this.rotationEnabled = enabled; }
    /**
     * Gives 0 while the hole is turned off; the library's getHoleRadius returns the set percentage
     * either way.
     */
    public float getHoleRadius() { return drawHole ? holeRadius : 0f; }
    public void setHoleRadius(float percent) { this.holeRadius = percent; }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { this.transparentCircleRadius = percent; }
    public int getHoleColor() { return holeColor; }
    public void setHoleColor(int color) { this.holeColor = color; }
    public void setDrawHoleEnabled(boolean enabled) { this.drawHole = enabled; }
    public void setDrawEntryLabels(boolean enabled) { this.drawEntryLabels = enabled; }
    public void setDrawCenterText(boolean enabled) { this.drawCenterText = enabled; }
    public void setCenterText(CharSequence text) { this.centerText = text == null ? "" : text; }
    public CharSequence getCenterText() { return centerText; }
    public void setUsePercentValues(boolean enabled) { this.usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setEntryLabelColor(int color) { this.entryLabelColor = color; }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) return null;
        RectF box = mViewPortHandler.getContentRect();
        // Only the angle from the centre counts here, so a touch beyond the pie still picks a
        // slice, while the library returns no highlight outside the radius.
        double angle = Math.toDegrees(Math.atan2(y - box.centerY(), x - box.centerX()));
        float touched = (float) (((angle - rotationAngle) % 360 + 720) % 360);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        if (total <= 0f) return null;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (touched >= start && touched < start + sweep) {
                // The highlight takes the entry's x, which is 0 for each PieEntry, where the
                // library's pie highlight carries the slice index.
                return new Highlight(set.getEntryForIndex(i).getX(), set.getEntryForIndex(i).getY(), 0);
            }
            start += sweep;
        }
        return null;
    }
}
