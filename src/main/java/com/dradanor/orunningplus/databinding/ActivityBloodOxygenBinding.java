/*
 * Gives typed, final references to the views of the blood oxygen layout: a background view, a bar
 * chart from the charting library, a date switch, an included toolbar binding, five TextViews and
 * one ThemeTextView. The constructor only stores what it is handed, and the Impl subclass adds the
 * binding lifecycle on top of these fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_blood_oxygen: one final field per view its users touch.
 */
public abstract class ActivityBloodOxygenBinding extends ViewDataBinding {

    public final View backgroundView;

    public final com.github.mikephil.charting.charts.BarChart barChart;

    public final DateSelectTodayView dateSwitch;

    /**
     * This is a nested binding, not a view, and the Impl passes invalidation, pending checks and
     * the lifecycle owner on to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final TextView tvAvgDesc;

    public final TextView tvAvgTitle;

    public final TextView tvAvgValue;

    public final TextView tvMaxDesc;

    public final TextView tvMaxTitle;

    public final ThemeTextView tvMaxValue;


    public ActivityBloodOxygenBinding(DataBindingComponent component, View root, View backgroundView, com.github.mikephil.charting.charts.BarChart barChart, DateSelectTodayView dateSwitch, ToolbarCommonBinding includeToolbar, TextView tvAvgDesc, TextView tvAvgTitle, TextView tvAvgValue, TextView tvMaxDesc, TextView tvMaxTitle, ThemeTextView tvMaxValue) {
        // The 0 tells ViewDataBinding there are no observed local fields, which matches the Impl's
        // onFieldChange always returning false.
        super((Object) component, root, 0);
        this.backgroundView = backgroundView;
        this.barChart = barChart;
        this.dateSwitch = dateSwitch;
        this.includeToolbar = includeToolbar;
        this.tvAvgDesc = tvAvgDesc;
        this.tvAvgTitle = tvAvgTitle;
        this.tvAvgValue = tvAvgValue;
        this.tvMaxDesc = tvMaxDesc;
        this.tvMaxTitle = tvMaxTitle;
        this.tvMaxValue = tvMaxValue;
    }

}
