package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_details_ll_scroll_step_rate_info: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsLlScrollStepRateInfoBinding extends ViewDataBinding {


    public ActivitySportDetailsLlScrollStepRateInfoBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
