/*
 * Carries typed references to eight views of one layout, a line chart and a date selector among
 * them. They are assigned once in the constructor and never reassigned.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_body_composition_deatail_month: one final field per view its users touch.
 */
public abstract class FragmentBodyCompositionDeatailMonthBinding extends ViewDataBinding {

    public final View b;

    public final View bgFlContent;

    public final ConstraintLayout clTitle;

    public final LineChart lcBodyCompositionMonth;

    /**
     * Declared as DateSelectView rather than TextView, so callers use that view's API directly.
     */
    public final DateSelectView tvCurrentDate;

    public final TextView tvNextClickNext;

    public final TextView tvNextClickPrevious;

    public final TextView tvUnitOne;


    public FragmentBodyCompositionDeatailMonthBinding(DataBindingComponent component, View root, View b, View bgFlContent, ConstraintLayout clTitle, LineChart lcBodyCompositionMonth, DateSelectView tvCurrentDate, TextView tvNextClickNext, TextView tvNextClickPrevious, TextView tvUnitOne) {
        // Given the 0, no observed local fields are registered. The Object cast chooses the base
        // constructor that accepts an Object component.
        super((Object) component, root, 0);
        // Arguments are stored exactly as passed, in parameter order.
        this.b = b;
        this.bgFlContent = bgFlContent;
        this.clTitle = clTitle;
        this.lcBodyCompositionMonth = lcBodyCompositionMonth;
        this.tvCurrentDate = tvCurrentDate;
        this.tvNextClickNext = tvNextClickNext;
        this.tvNextClickPrevious = tvNextClickPrevious;
        this.tvUnitOne = tvUnitOne;
    }

}
