/*
 * Wraps a single view reference, a, fixed at construction for a layout that binds no expressions.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_body_composition_deatail_month_lc_body_composition_month_description: one final field per view its users touch.
 */
public abstract class FragmentBodyCompositionDeatailMonthLcBodyCompositionMonthDescriptionBinding extends ViewDataBinding {

    public final View a;


    public FragmentBodyCompositionDeatailMonthLcBodyCompositionMonthDescriptionBinding(DataBindingComponent component, View root, View a) {
        // Zero observed local fields; the Object cast selects the matching base constructor.
        super((Object) component, root, 0);
        this.a = a;
    }

}
