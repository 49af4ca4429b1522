/*
 * Abstract base binding that stores the views given to its constructor in public final fields: the
 * nested ToolbarCommonBinding, a main container, and for each of the kg, lb and st rows a
 * RelativeLayout, a TextView, a selected-state ImageView and an unselected-state View. It finds
 * nothing itself, since the views arrive already resolved, and a subclass adds the binding
 * behaviour.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_weight_unit: one final field per view its users touch.
 */
public abstract class ActivityWeightUnitBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;

    /**
     * Each unit has a selected ImageView beside an unselected plain View. This class never changes
     * their visibility.
     */
    public final ImageView ivKgSelected;

    public final ImageView ivLbSelected;

    public final ImageView ivStSelected;

    public final View layoutMain;

    public final RelativeLayout rlKg;

    public final RelativeLayout rlLb;

    public final RelativeLayout rlSt;

    public final TextView tvKg;

    public final TextView tvLb;

    public final TextView tvSt;

    public final View vKgUnselected;

    public final View vLbUnselected;

    public final View vStUnselected;


    public ActivityWeightUnitBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivKgSelected, ImageView ivLbSelected, ImageView ivStSelected, View layoutMain, RelativeLayout rlKg, RelativeLayout rlLb, RelativeLayout rlSt, TextView tvKg, TextView tvLb, TextView tvSt, View vKgUnselected, View vLbUnselected, View vStUnselected) {
        // The Object cast picks that superclass constructor overload, and 0 says the binding
        // observes no fields.
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.ivKgSelected = ivKgSelected;
        this.ivLbSelected = ivLbSelected;
        this.ivStSelected = ivStSelected;
        this.layoutMain = layoutMain;
        this.rlKg = rlKg;
        this.rlLb = rlLb;
        this.rlSt = rlSt;
        this.tvKg = tvKg;
        this.tvLb = tvLb;
        this.tvSt = tvSt;
        this.vKgUnselected = vKgUnselected;
        this.vLbUnselected = vLbUnselected;
        this.vStUnselected = vStUnselected;
    }

}
