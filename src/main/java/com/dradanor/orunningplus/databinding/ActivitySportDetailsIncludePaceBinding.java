/*
 * Holds references to the views of a pace section: a line chart, two linear-layout containers, and
 * average and maximum pace labels. The constructor stores each view positionally in a final field.
 * The base class is given zero observable fields, so callers fill these views directly.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_sport_details_include_pace: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsIncludePaceBinding extends ViewDataBinding {

    public final com.github.mikephil.charting.charts.LineChart lineChart;

    public final LinearLayout llChart;

    public final LinearLayout llPaceLineView;

    public final TextView tvAvgPace;

    public final TextView tvMaxPace;


    public ActivitySportDetailsIncludePaceBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.LineChart lineChart, LinearLayout llChart, LinearLayout llPaceLineView, TextView tvAvgPace, TextView tvMaxPace) {
        super((Object) component, root, 0);
        this.lineChart = lineChart;
        this.llChart = llChart;
        this.llPaceLineView = llPaceLineView;
        this.tvAvgPace = tvAvgPace;
        this.tvMaxPace = tvMaxPace;
    }

}
