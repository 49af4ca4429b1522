/*
 * Holds the pace layout's views in public final fields set once by the constructor: a line chart,
 * two linear layouts, three text views and a plain View named visibility. Nothing here reads or
 * changes them; callers use the fields directly.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_sport_details_layout_pace: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsLayoutPaceBinding extends ViewDataBinding {

    public final com.github.mikephil.charting.charts.LineChart lineChartPace;

    public final LinearLayout llPaceChart;

    public final LinearLayout llPaceLineView;

    public final TextView tvAvgPace;

    public final TextView tvFastPace;

    public final View visibility;


    /**
     * Declared after the others and passed as the last constructor argument, after visibility,
     * though the constructor assigns it first.
     */
    public final android.widget.TextView tvPace;

    public ActivitySportDetailsLayoutPaceBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.LineChart lineChartPace, LinearLayout llPaceChart, LinearLayout llPaceLineView, TextView tvAvgPace, TextView tvFastPace, View visibility, android.widget.TextView tvPace) {
        super((Object) component, root, 0);
        this.tvPace = tvPace;
        this.lineChartPace = lineChartPace;
        this.llPaceChart = llPaceChart;
        this.llPaceLineView = llPaceLineView;
        this.tvAvgPace = tvAvgPace;
        this.tvFastPace = tvFastPace;
        this.visibility = visibility;
    }

}
