/*
 * Exposes six views of one layout, among them a line chart and a date selector, as public final
 * fields set once by the constructor.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout fragment_body_composition_deatail_day: one final field per view its users touch.
 */
public abstract class FragmentBodyCompositionDeatailDayBinding extends ViewDataBinding {

    public final com.dradanor.orunningplus.view.dateView.DateSelectView day;

    public final LinearLayout dayLayout;

    public final LineChart lcBodyCompositionDay;

    public final TextView tvBack;

    public final View whiteLayoutDay;

    public final View whiteLayoutWeek;


    public FragmentBodyCompositionDeatailDayBinding(DataBindingComponent component, View root, com.dradanor.orunningplus.view.dateView.DateSelectView day, LinearLayout dayLayout, LineChart lcBodyCompositionDay, TextView tvBack, View whiteLayoutDay, View whiteLayoutWeek) {
        // The 0 tells the base class that this layout observes no local fields. The cast to Object
        // picks the base constructor that takes an Object component.
        super((Object) component, root, 0);
        // Each argument lands in its same-named field, null included.
        this.day = day;
        this.dayLayout = dayLayout;
        this.lcBodyCompositionDay = lcBodyCompositionDay;
        this.tvBack = tvBack;
        this.whiteLayoutDay = whiteLayoutDay;
        this.whiteLayoutWeek = whiteLayoutWeek;
    }

}
