package com.dradanor.orunningplus.view;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the detail screens' bars with rounded top corners of [radius] pixels (bars below zero
 * are rounded at the bottom). The radius never exceeds half the bar's width or height.
 */
public class CustomBarChartRender extends BarChartRenderer {
    private int radius;
    private final RectF barRect = new RectF();
    private final Path path = new Path();

    public CustomBarChartRender(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) return;
        float halfWidth = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            // A stacked bar's segments take the set's colours in turn (counted across the set), as
            // the base renderer does; only the last segment's outer end is rounded.
            int colorIndex = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = mChart.toPixelX(e.getX() - halfWidth);
                float right = mChart.toPixelX(e.getX() + halfWidth);
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float posBase = 0f, negBase = 0f;
                for (int k = 0; k < vals.length; k++) {
                    mRenderPaint.setColor(set.getColor(colorIndex++));
                    float base = vals[k] >= 0f ? posBase : negBase;
                    float top = mChart.toPixelY((base + vals[k]) * mAnimator.getPhaseY());
                    float bottom = mChart.toPixelY(base * mAnimator.getPhaseY());
                    if (vals[k] >= 0f) posBase += vals[k]; else negBase += vals[k];
                    barRect.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
                    if (barRect.height() <= 0f) continue;
                    float r = k < vals.length - 1 ? 0f : Math.min(radius, Math.min(barRect.width() / 2f, barRect.height() / 2f));
                    // The rounded end is the one away from zero.
                    boolean up = top <= bottom;
                    float[] radii = up
                            ? new float[]{r, r, r, r, 0, 0, 0, 0}
                            : new float[]{0, 0, 0, 0, r, r, r, r};
                    path.reset();
                    path.addRoundRect(barRect, radii, Path.Direction.CW);
                    c.drawPath(path, mRenderPaint);
                }
            }
        }
    }
}
