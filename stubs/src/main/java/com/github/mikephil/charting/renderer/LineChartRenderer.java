// Stand-in for MPAndroidChart's LineChartRenderer (the library is not served): a plain placeholder that joins each
// series' entries with straight lines scaled into the chart's axis ranges, fills the area under a filled series and
// marks the points of a series with circles. Written from its callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each series as an optional fill, straight segments and optional circles, with no animator
 * phase applied. MPAndroidChart instead scales drawing by its animation phases and also offers
 * cubic and stepped lines.
 */
public class LineChartRenderer extends DataRenderer {
    protected final LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mRenderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawFilledEnabled() && set.getEntryCount() > 1) {
                drawFilled(c, (LineDataSet) set);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 1f);
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                c.drawLine(mChart.toPixelX(a.getX()), mChart.toPixelY(a.getY()),
                        mChart.toPixelX(b.getX()), mChart.toPixelY(b.getY()), mRenderPaint);
            }
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled()) {
                LineDataSet line = (LineDataSet) set;
                // Solid discs, without the hole MPAndroidChart draws by default.
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(line.getCircleColor());
                float radius = line.getCircleRadius() * mChart.getResources().getDisplayMetrics().density;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    c.drawCircle(mChart.toPixelX(e.getX()), mChart.toPixelY(e.getY()), radius, mRenderPaint);
                }
            }
        }
    }

    /** The area between the line and the bottom of the chart, in the fill colour at the fill alpha (or the fill drawable). */
    private void drawFilled(Canvas c, LineDataSet set) {
        // Fills down to the content bottom, while MPAndroidChart asks the set's fill formatter for
        // the line to fill to.
        float bottom = mViewPortHandler.contentBottom();
        Path path = new Path();
        Entry first = set.getEntryForIndex(0);
        path.moveTo(mChart.toPixelX(first.getX()), bottom);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            path.lineTo(mChart.toPixelX(e.getX()), mChart.toPixelY(e.getY()));
        }
        path.lineTo(mChart.toPixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), bottom);
        path.close();
        if (set.getFillDrawable() != null) {
            int save = c.save();
            c.clipPath(path);
            set.getFillDrawable().setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) bottom);
            set.getFillDrawable().draw(c);
            c.restoreToCount(save);
            return;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor((set.getFillColor() & 0x00ffffff) | (set.getFillAlpha() << 24));
        c.drawPath(path, mRenderPaint);
    }
}
