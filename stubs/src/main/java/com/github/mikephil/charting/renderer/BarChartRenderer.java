// Stand-in for MPAndroidChart's BarChartRenderer (the library is not served): a plain placeholder that draws each bar
// entry (each segment of a stacked one) as a rectangle scaled into the chart's axis ranges. Written from its callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) return;
        float halfWidth = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            // One colour per drawn rectangle, counted across the set: a stacked bar's segments take
            // the next colours in turn, as MPAndroidChart does.
            int colorIndex = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = mChart.toPixelX(e.getX() - halfWidth);
                float right = mChart.toPixelX(e.getX() + halfWidth);
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[] {e.getY()};
                float base = 0f;
                for (float v : vals) {
                    mRenderPaint.setColor(set.getColor(colorIndex++));
                    float top = mChart.toPixelY((base + v) * mAnimator.getPhaseY());
                    float bottom = mChart.toPixelY(base * mAnimator.getPhaseY());
                    c.drawRect(left, Math.min(top, bottom), right, Math.max(top, bottom), mRenderPaint);
                    base += v;
                }
            }
        }
    }
}
