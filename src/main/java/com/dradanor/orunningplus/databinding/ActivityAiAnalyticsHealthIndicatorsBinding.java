/*
 * Exposes the health indicators layout's nested toolbar binding, two text views and its
 * RecyclerView as public final fields, each set once in the constructor.
 * ActivityAiAnalyticsHealthIndicatorsBindingImpl adds the rebind cycle on top of these fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_ai_analytics_health_indicators: one final field per view its users touch.
 */
public abstract class ActivityAiAnalyticsHealthIndicatorsBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;

    public final TextView layoutSelectDate;

    public final RecyclerView rvHealthIndicators;

    public final TextView tvSelectDate;


    public ActivityAiAnalyticsHealthIndicatorsBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, TextView layoutSelectDate, RecyclerView rvHealthIndicators, TextView tvSelectDate) {
        // Zero observable local fields, so the base class registers no field listeners.
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.layoutSelectDate = layoutSelectDate;
        this.rvHealthIndicators = rvHealthIndicators;
        this.tvSelectDate = tvSelectDate;
    }

}
