/*
 * Holds final references to the weight-entry layout's date, time, weight and unit labels, a
 * background view and the included toolbar binding. Each reference is set once through the
 * constructor and never reassigned.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_weight_add: one final field per view its users touch.
 */
public abstract class ActivityWeightAddBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;

    public final TextView tvDate;

    public final TextView tvDateTitle;

    public final TextView tvTime;

    public final TextView tvUnit;

    public final TextView tvWeight;

    public final TextView tvWeightTitle;

    public final View viewBackground;


    public ActivityWeightAddBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, TextView tvDate, TextView tvDateTitle, TextView tvTime, TextView tvUnit, TextView tvWeight, TextView tvWeightTitle, View viewBackground) {
        // Zero observed fields means the base class watches nothing. The Object cast picks the
        // untyped-component constructor.
        super((Object) component, root, 0);
        // Arguments are stored in parameter order, with no null checks.
        this.includeToolbar = includeToolbar;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
        this.tvTime = tvTime;
        this.tvUnit = tvUnit;
        this.tvWeight = tvWeight;
        this.tvWeightTitle = tvWeightTitle;
        this.viewBackground = viewBackground;
    }

}
