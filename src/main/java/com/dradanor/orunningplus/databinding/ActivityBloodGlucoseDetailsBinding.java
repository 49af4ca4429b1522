/*
 * Holds direct references to the views of the activity_blood_glucose_details layout, twenty in
 * all, including the included toolbar binding b, a LineChart, two RecyclerViews and text views
 * named for average, maximum and minimum values and times. The constructor stores each argument in
 * a final field.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.RulerView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout activity_blood_glucose_details: one final field per view its users touch.
 */
public abstract class ActivityBloodGlucoseDetailsBinding extends ViewDataBinding {

    public final DateSelectView a;

    public final ToolbarCommonBinding b;

    public final View d;

    public final RecyclerView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final LineChart lineChart;

    public final TextView m;

    public final TextView n;

    public final RecyclerView recyclerView;

    public final TextView tvAverageValue;

    public final TextView tvMaxTime;

    public final TextView tvMaxValue;

    public final TextView tvMinTime;

    public final TextView tvMinValue;


    /**
     * e and recyclerView are both RecyclerView, and f to n share TextView with the five named text
     * views, so a swapped argument compiles but binds the wrong view.
     */
    public ActivityBloodGlucoseDetailsBinding(DataBindingComponent component, View root, DateSelectView a, ToolbarCommonBinding b, View d, RecyclerView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, LineChart lineChart, TextView m, TextView n, RecyclerView recyclerView, TextView tvAverageValue, TextView tvMaxTime, TextView tvMaxValue, TextView tvMinTime, TextView tvMinValue) {
        // 0: no observable fields for the base binding to track.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.lineChart = lineChart;
        this.m = m;
        this.n = n;
        this.recyclerView = recyclerView;
        this.tvAverageValue = tvAverageValue;
        this.tvMaxTime = tvMaxTime;
        this.tvMaxValue = tvMaxValue;
        this.tvMinTime = tvMinTime;
        this.tvMinValue = tvMinValue;
    }

}
