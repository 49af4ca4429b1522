package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_sport_details_kpi_item: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsKpiItemBinding extends ViewDataBinding {


    public ActivitySportDetailsKpiItemBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
