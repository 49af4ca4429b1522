// Stand-in for MPAndroidChart's PieChartRenderer (the library is not served): a plain placeholder that draws each slice
// as an arc sized by its share of the total, starting at the chart's rotation angle. Written from its callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Slices take their share of the summed absolute values with no animator phase. MPAndroidChart
 * scales the sweep by that phase.
 */
public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) return;
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        if (total <= 0f) return;
        RectF box = mViewPortHandler.getContentRect();
        float size = Math.min(box.width(), box.height());
        RectF oval = new RectF(box.centerX() - size / 2f, box.centerY() - size / 2f,
                box.centerX() + size / 2f, box.centerY() + size / 2f);
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(oval, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
        float hole = size / 2f * mChart.getHoleRadius() / 100f;
        // Drawn whenever the radius is above zero, with no check that the hole is enabled, as
        // MPAndroidChart makes.
        if (hole > 0f) {
            mRenderPaint.setColor(mChart.getHoleColor());
            c.drawCircle(box.centerX(), box.centerY(), hole, mRenderPaint);
        }
    }
}
