package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_weekly_newspaper: one final field per view its users touch.
 */
public abstract class ActivityWeeklyNewspaperBinding extends ViewDataBinding {

    public final View barChartCalorie;

    public final View barChartSleep;

    public final View barChartStep;

    public final ToolbarCommonBinding includeToolbar;


    public ActivityWeeklyNewspaperBinding(DataBindingComponent component, View root, View barChartCalorie, View barChartSleep, View barChartStep, ToolbarCommonBinding includeToolbar) {
        super((Object) component, root, 0);
        this.barChartCalorie = barChartCalorie;
        this.barChartSleep = barChartSleep;
        this.barChartStep = barChartStep;
        this.includeToolbar = includeToolbar;
    }

}
