/*
 * Stores final references to eleven views of one inflated layout, one LinearLayout and ten
 * TextViews, so callers reach them by field name. The Impl subclass passes them to the constructor
 * in alphabetical order of field name, and each is kept under the parameter of the same name.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_sport_details_top_hr: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsTopHrBinding extends ViewDataBinding {

    /**
     * This is the only field that is not a TextView; its LinearLayout type lets callers use it as
     * a container without a cast.
     */
    public final LinearLayout llHr;

    public final TextView tvCalorieUnit;

    public final TextView tvCalorieValue;

    public final TextView tvDistanceUnit;

    public final TextView tvDistanceValue;

    public final TextView tvHrUnit;

    public final TextView tvHrValue;

    public final TextView tvStepUnit;

    public final TextView tvStepValue;

    /**
     * Unlike the other ...Value fields, this one has no matching ...Unit field.
     */
    public final TextView tvTimeValue;

    public final TextView tvTitle;


    public ActivitySportDetailsTopHrBinding(DataBindingComponent component, View root, LinearLayout llHr, TextView tvCalorieUnit, TextView tvCalorieValue, TextView tvDistanceUnit, TextView tvDistanceValue, TextView tvHrUnit, TextView tvHrValue, TextView tvStepUnit, TextView tvStepValue, TextView tvTimeValue, TextView tvTitle) {
        super((Object) component, root, 0);
        this.llHr = llHr;
        this.tvCalorieUnit = tvCalorieUnit;
        this.tvCalorieValue = tvCalorieValue;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvDistanceValue = tvDistanceValue;
        this.tvHrUnit = tvHrUnit;
        this.tvHrValue = tvHrValue;
        this.tvStepUnit = tvStepUnit;
        this.tvStepValue = tvStepValue;
        this.tvTimeValue = tvTimeValue;
        this.tvTitle = tvTitle;
    }

}
