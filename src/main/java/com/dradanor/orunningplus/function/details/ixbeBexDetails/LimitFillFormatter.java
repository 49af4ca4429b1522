/*
 * Supplies the line chart's fill boundary: the area under each line is filled down to the minimum
 * of the y axis given at construction. Neither the data set nor the data provider passed in is
 * consulted. The axis is held by reference, so the boundary follows later changes to that axis's
 * minimum.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails;

import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;
import com.dradanor.orunningplus.function.details.sportDetails.SportTriathlonDetailsActivity;

/**
 * Kind only picks which activity's default constant is read, and that value is never used. Every
 * branch returns the minimum of the axis passed to the constructor, so the result does not depend on
 * kind.
 */
public final class LimitFillFormatter implements com.github.mikephil.charting.formatter.IFillFormatter {
    /**
     * Groups map to the class whose constant is read: 0 to 3 the limit details screen, 4 to 7 the
     * limit triathlon screen, 8 to 11 the sport details screen, and 12 and above, or any negative
     * value, the triathlon details screen.
     */
    public final int kind;
    /**
     * Axis whose minimum becomes the fill position; it must be non-null, since every branch
     * dereferences it.
     */
    public final com.github.mikephil.charting.components.YAxis chartData;

    public LimitFillFormatter(com.github.mikephil.charting.components.YAxis yAxis, int i) {
        this.kind = i;
        this.chartData = yAxis;
    }

    @Override
    public final float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
        // Widened to AxisBase, which declares getAxisMinimum. The minimum is read on each draw, so
        // if it is 0 the fill reaches 0, and if the axis minimum is later set to 120 the next draw
        // stops the fill at 120.
        com.github.mikephil.charting.components.AxisBase chartAxis = this.chartData;
        switch (this.kind) {
            case 0: {
                int defaultValue = SportLimitDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            case 1: {
                int defaultValue = SportLimitDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            case 2: {
                int defaultValue = SportLimitDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            case 3: {
                int defaultValue = SportLimitDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            case 4: {
                int defaultValue = SportLimitTriathlonDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            case 5: {
                int defaultValue = SportLimitTriathlonDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            case 6: {
                int defaultValue = SportLimitTriathlonDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            case 7: {
                int defaultValue = SportLimitTriathlonDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            case 8: {
                int defaultValue = SportDetailsActivity.DEFAULT_INDEX;
                return chartAxis.getAxisMinimum();
            }
            case 9: {
                int defaultValue = SportDetailsActivity.DEFAULT_INDEX;
                return chartAxis.getAxisMinimum();
            }
            case 10: {
                int defaultValue = SportDetailsActivity.DEFAULT_INDEX;
                return chartAxis.getAxisMinimum();
            }
            case 11: {
                int defaultValue = SportDetailsActivity.DEFAULT_INDEX;
                return chartAxis.getAxisMinimum();
            }
            case 12: {
                int defaultValue = SportTriathlonDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            case 13: {
                int defaultValue = SportTriathlonDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            case 14: {
                int defaultValue = SportTriathlonDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
            default: {
                int defaultValue = SportTriathlonDetailsActivity.defaultValue;
                return chartAxis.getAxisMinimum();
            }
        }
    }
}
