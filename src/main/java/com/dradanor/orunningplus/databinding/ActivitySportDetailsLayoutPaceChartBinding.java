/*
 * Holds the pace chart views (a line chart, two linear layouts and two text views) in public final
 * fields. It adds visibility accessors that act on the root view, so callers can show or hide the
 * whole included layout at once.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_sport_details_layout_pace_chart: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsLayoutPaceChartBinding extends ViewDataBinding {

    public final com.github.mikephil.charting.charts.LineChart lineChart;

    public final LinearLayout llPaceChart;

    public final LinearLayout llPaceLineView;

    public final TextView tvAvgPace;

    public final TextView tvFastestPace;


    public ActivitySportDetailsLayoutPaceChartBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.LineChart lineChart, LinearLayout llPaceChart, LinearLayout llPaceLineView, TextView tvAvgPace, TextView tvFastestPace) {
        super((Object) component, root, 0);
        this.lineChart = lineChart;
        this.llPaceChart = llPaceChart;
        this.llPaceLineView = llPaceLineView;
        this.tvAvgPace = tvAvgPace;
        this.tvFastestPace = tvFastestPace;
    }

    /** The visibility of the included layout (its root), as the sport screens set it. */
    public int getVisibility() {
        return getRoot().getVisibility();
    }

    /**
     * Changes only the root's visibility: children keep their own flags but are hidden with it,
     * and View.GONE also frees the root's layout space.
     */
    public void setVisibility(int visibility) {
        getRoot().setVisibility(visibility);
    }

}
