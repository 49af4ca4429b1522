/*
 * Abstract base binding that stores the views handed to its constructor in public final fields.
 * Callers reach the nested ToolbarCommonBinding, two plain Views, a RecyclerView and two TextViews
 * without lookups, and a concrete subclass supplies the binding behaviour.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_weight_show_all: one final field per view its users touch.
 */
public abstract class ActivityWeightShowAllBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;

    public final View layoutEmpty;

    public final View layoutMain;

    public final RecyclerView rvWeight;

    public final TextView titleBar;

    public final TextView tvUnit;


    public ActivityWeightShowAllBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, View layoutEmpty, View layoutMain, RecyclerView rvWeight, TextView titleBar, TextView tvUnit) {
        // The cast selects the superclass constructor that takes an Object component, and 0
        // declares no observable fields.
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.layoutEmpty = layoutEmpty;
        this.layoutMain = layoutMain;
        this.rvWeight = rvWeight;
        this.titleBar = titleBar;
        this.tvUnit = tvUnit;
    }

}
