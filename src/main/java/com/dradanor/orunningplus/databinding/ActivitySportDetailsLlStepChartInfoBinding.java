package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_details_ll_step_chart_info: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsLlStepChartInfoBinding extends ViewDataBinding {


    public ActivitySportDetailsLlStepChartInfoBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
