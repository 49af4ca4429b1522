package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_weight_deatail_week_lc_weight_month: one final field per view its users touch.
 */
public abstract class FragmentWeightDeatailWeekLcWeightMonthBinding extends ViewDataBinding {


    public FragmentWeightDeatailWeekLcWeightMonthBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
