/*
 * Holds typed references to twenty-seven views of one layout and exposes each as a final field.
 * The subclass constructor passes the root and then every view in declaration order. This
 * constructor copies each into the field of the same name, and nothing reassigns them. No
 * observable field is tracked, so ViewDataBinding contributes only its binding lifecycle.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * Binding of layout fragment_hrv_details_week: one final field per view its users touch.
 */
public abstract class FragmentLannoRiaWeekBinding extends ViewDataBinding {

    /**
     * Typed as DateSelectView, a different class from the DateSelectTodayView that the month
     * binding's dateSelector uses.
     */
    public final DateSelectView dateSelector;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    /**
     * Needs the full package: a PunctateChartView of another package is imported by name and would
     * otherwise be the one meant.
     */
    public final com.dradanor.orunningplus.view.PunctateChartView g;

    /**
     * RelativeLayout is not imported in this class, so the type is written out in full.
     */
    public final android.widget.RelativeLayout h;

    public final View headerBackground;

    public final Button infoButton;

    public final TextView j;

    public final TextView l;

    public final TextView labelText1;

    public final TextView labelText2;

    public final TextView labelText3;

    public final TextView labelText4;

    public final TextView labelText5;

    public final TextView labelText6;

    public final TextView labelText7;

    public final TextView labelText8;

    public final Button measureButton;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    public final TextView titleText;

    public final TextView valueText1;

    public final TextView valueText2;

    public final TextView valueText3;

    public final TextView valueText4;


    /**
     * Twenty-seven views follow the root in the order the fields are declared; with runs of
     * adjacent TextView parameters, a misplaced argument still compiles but fills the wrong field.
     */
    public FragmentLannoRiaWeekBinding(DataBindingComponent component, View root, DateSelectView dateSelector, View divider1, View divider2, View divider3, com.dradanor.orunningplus.view.PunctateChartView g, android.widget.RelativeLayout h, View headerBackground, Button infoButton, TextView j, TextView l, TextView labelText1, TextView labelText2, TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6, TextView labelText7, TextView labelText8, Button measureButton, TextView r, TextView s, TextView t, TextView titleText, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4) {
        // No observable fields are registered, hence the 0.
        super((Object) component, root, 0);
        this.dateSelector = dateSelector;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.g = g;
        this.h = h;
        this.headerBackground = headerBackground;
        this.infoButton = infoButton;
        this.j = j;
        this.l = l;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.measureButton = measureButton;
        this.r = r;
        this.s = s;
        this.t = t;
        this.titleText = titleText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
    }

}
