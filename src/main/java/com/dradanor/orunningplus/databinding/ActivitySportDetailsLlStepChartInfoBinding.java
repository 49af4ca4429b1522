/*
 * Holds the step chart and three text views in public final fields, each set once from the
 * constructor argument of the same name.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_sport_details_ll_step_chart_info: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsLlStepChartInfoBinding extends ViewDataBinding {

    public final com.github.mikephil.charting.charts.LineChart lcStep;

    public final TextView tvStepAverage;

    public final TextView tvStepMax;

    public final TextView tvStepTitle;


    public ActivitySportDetailsLlStepChartInfoBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.LineChart lcStep, TextView tvStepAverage, TextView tvStepMax, TextView tvStepTitle) {
        // Calls the base constructor with the component as Object and zero observed local fields.
        super((Object) component, root, 0);
        this.lcStep = lcStep;
        this.tvStepAverage = tvStepAverage;
        this.tvStepMax = tvStepMax;
        this.tvStepTitle = tvStepTitle;
    }

}
