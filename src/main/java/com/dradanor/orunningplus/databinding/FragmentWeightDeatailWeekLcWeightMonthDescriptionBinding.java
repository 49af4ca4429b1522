package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_weight_deatail_week_lc_weight_month_description: one final field per view its users touch.
 */
public abstract class FragmentWeightDeatailWeekLcWeightMonthDescriptionBinding extends ViewDataBinding {

    public final View a;


    public FragmentWeightDeatailWeekLcWeightMonthDescriptionBinding(DataBindingComponent component, View root, View a) {
        super((Object) component, root, 0);
        this.a = a;
    }

}
