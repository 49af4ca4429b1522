/*
 * Holds final references to the weekly-report layout's three bar charts and its included toolbar
 * binding, each set once in the constructor. ActivityWeeklyNewspaperBindingImpl supplies the
 * rebinding.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.BarChart;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_weekly_newspaper: one final field per view its users touch.
 */
public abstract class ActivityWeeklyNewspaperBinding extends ViewDataBinding {

    public final BarChart barChartCalorie;

    public final BarChart barChartSleep;

    public final BarChart barChartStep;

    public final ToolbarCommonBinding includeToolbar;


    public ActivityWeeklyNewspaperBinding(DataBindingComponent component, View root, BarChart barChartCalorie, BarChart barChartSleep, BarChart barChartStep, ToolbarCommonBinding includeToolbar) {
        // Zero observed fields are passed to the base class. The Object cast selects the
        // untyped-component constructor.
        super((Object) component, root, 0);
        this.barChartCalorie = barChartCalorie;
        this.barChartSleep = barChartSleep;
        this.barChartStep = barChartStep;
        this.includeToolbar = includeToolbar;
    }

}
