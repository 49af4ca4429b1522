/*
 * Keeps four plain View references, axisRight, description, legend and xAxis, fixed by the
 * constructor for a layout without expressions.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_body_composition_deatail_month_lc_body_composition_month: one final field per view its users touch.
 */
public abstract class FragmentBodyCompositionDeatailMonthLcBodyCompositionMonthBinding extends ViewDataBinding {

    public final View axisRight;

    public final View description;

    public final View legend;

    public final View xAxis;


    public FragmentBodyCompositionDeatailMonthLcBodyCompositionMonthBinding(DataBindingComponent component, View root, View axisRight, View description, View legend, View xAxis) {
        // With 0 observed local fields, the base class sets up no listeners. The fields below are
        // stored in parameter order.
        super((Object) component, root, 0);
        this.axisRight = axisRight;
        this.description = description;
        this.legend = legend;
        this.xAxis = xAxis;
    }

}
