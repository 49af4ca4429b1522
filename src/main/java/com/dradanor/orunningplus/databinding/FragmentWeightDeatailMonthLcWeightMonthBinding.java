package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_weight_deatail_month_lc_weight_month: one final field per view its users touch.
 */
public abstract class FragmentWeightDeatailMonthLcWeightMonthBinding extends ViewDataBinding {


    public FragmentWeightDeatailMonthLcWeightMonthBinding(DataBindingComponent component, View root) {
        super((Object) component, root, 0);
    }

}
