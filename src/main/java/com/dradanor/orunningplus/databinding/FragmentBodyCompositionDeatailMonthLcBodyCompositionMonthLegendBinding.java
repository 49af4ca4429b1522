/*
 * Exposes one view, a, as a public final field set when the binding is built; there are no binding
 * expressions.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_body_composition_deatail_month_lc_body_composition_month_legend: one final field per view its users touch.
 */
public abstract class FragmentBodyCompositionDeatailMonthLcBodyCompositionMonthLegendBinding extends ViewDataBinding {

    public final View a;


    public FragmentBodyCompositionDeatailMonthLcBodyCompositionMonthLegendBinding(DataBindingComponent component, View root, View a) {
        // The 0 passed here means no local fields are observed.
        super((Object) component, root, 0);
        this.a = a;
    }

}
