/*
 * Keeps one final reference to each of 31 views of a month-view pressure screen, plus the root.
 * The subclass constructor sets each field once, and none is ever reassigned. The androidx
 * ViewDataBinding superclass is given zero observable fields, so callers fill the views
 * themselves.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_pressure_month: one final field per view its users touch.
 */
public abstract class FragmentPressureMonthBinding extends ViewDataBinding {

    /**
     * Fields and constructor parameters are sorted by name as strings. As a result, labelText10
     * comes before labelText2, and monthTimeSelector falls between the label views and the value
     * views.
     */
    public final Button activeMeasureButton;

    public final Button detailButton;

    public final LinearLayout headerLayout;

    public final TextView labelText1;

    public final TextView labelText10;

    public final TextView labelText11;

    public final TextView labelText12;

    public final TextView labelText13;

    public final TextView labelText14;

    public final TextView labelText2;

    public final TextView labelText3;

    public final TextView labelText4;

    public final TextView labelText5;

    public final TextView labelText6;

    public final TextView labelText7;

    public final TextView labelText8;

    public final TextView labelText9;

    /**
     * Uses the same DateSelectTodayView type as the selectors of the day and week screens, so all
     * three screens can drive their selectors through the same methods.
     */
    public final DateSelectTodayView monthTimeSelector;

    /**
     * There are thirteen value views against fourteen label views, so labelText14 has no
     * valueText14 counterpart.
     */
    public final TextView valueText1;

    public final TextView valueText10;

    public final TextView valueText11;

    public final TextView valueText12;

    public final TextView valueText13;

    public final TextView valueText2;

    public final TextView valueText3;

    public final TextView valueText4;

    public final TextView valueText5;

    public final TextView valueText6;

    public final TextView valueText7;

    public final TextView valueText8;

    public final TextView valueText9;


    /**
     * Parameters are positional and mostly TextView. Passing two of them in swapped order
     * compiles, yet binds each field to the other's view.
     */
    public FragmentPressureMonthBinding(DataBindingComponent component, View root, Button activeMeasureButton, Button detailButton, LinearLayout headerLayout, TextView labelText1, TextView labelText10, TextView labelText11, TextView labelText12, TextView labelText13, TextView labelText14, TextView labelText2, TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6, TextView labelText7, TextView labelText8, TextView labelText9, DateSelectTodayView monthTimeSelector, TextView valueText1, TextView valueText10, TextView valueText11, TextView valueText12, TextView valueText13, TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6, TextView valueText7, TextView valueText8, TextView valueText9) {
        // The Object cast picks the ViewDataBinding constructor overload that takes an Object
        // component. The 0 declares that no local observable fields are tracked.
        super((Object) component, root, 0);
        this.activeMeasureButton = activeMeasureButton;
        this.detailButton = detailButton;
        this.headerLayout = headerLayout;
        this.labelText1 = labelText1;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.labelText13 = labelText13;
        this.labelText14 = labelText14;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.monthTimeSelector = monthTimeSelector;
        this.valueText1 = valueText1;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.valueText12 = valueText12;
        this.valueText13 = valueText13;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
    }

}
