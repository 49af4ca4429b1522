/*
 * Stores the step rate chart and four text views in public final fields, assigned once in the
 * constructor in argument order, for callers to fill directly.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_sport_details_ll_scroll_step_rate_info: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsLlScrollStepRateInfoBinding extends ViewDataBinding {

    public final com.github.mikephil.charting.charts.LineChart lcStepRate;

    public final TextView tvScrollItem;

    public final TextView tvStepRateAverage;

    public final TextView tvStepRateMax;

    public final TextView tvStepRateTitle;


    public ActivitySportDetailsLlScrollStepRateInfoBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.LineChart lcStepRate, TextView tvScrollItem, TextView tvStepRateAverage, TextView tvStepRateMax, TextView tvStepRateTitle) {
        // The cast chooses the ViewDataBinding constructor that takes an Object component, and 0
        // means no observable local fields.
        super((Object) component, root, 0);
        this.lcStepRate = lcStepRate;
        this.tvScrollItem = tvScrollItem;
        this.tvStepRateAverage = tvStepRateAverage;
        this.tvStepRateMax = tvStepRateMax;
        this.tvStepRateTitle = tvStepRateTitle;
    }

}
