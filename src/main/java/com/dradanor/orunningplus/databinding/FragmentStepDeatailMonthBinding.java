/*
 * Exposes the fragment_step_deatail_month layout's views as public final fields, among them a
 * BarChart, a DateSelectTodayView and several TextViews. The constructor copies each view argument
 * into its field and registers 0 observed fields with ViewDataBinding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of layout fragment_step_deatail_month: one final field per view its users touch.
 */
public abstract class FragmentStepDeatailMonthBinding extends ViewDataBinding {

    public final TextView averageText;

    public final BarChart barChart;

    public final View bottomView;

    public final View contentView;

    public final DateSelectTodayView datePicker;

    public final TextView dateText;

    public final View height;

    public final LinearLayout rootLayout;

    public final TextView stepsText;

    public final View topView;

    public final TextView totalText;


    /**
     * The fields are assigned in a different order from the parameters. Each final field is set
     * exactly once, so the order has no effect, but every field must be assigned here for the
     * class to compile.
     */
    public FragmentStepDeatailMonthBinding(DataBindingComponent component, View root, TextView averageText, BarChart barChart, View bottomView, View contentView, DateSelectTodayView datePicker, TextView dateText, View height, LinearLayout rootLayout, TextView stepsText, View topView, TextView totalText) {
        super((Object) component, root, 0);
        this.averageText = averageText;
        this.barChart = barChart;
        this.bottomView = bottomView;
        this.datePicker = datePicker;
        this.dateText = dateText;
        this.stepsText = stepsText;
        this.totalText = totalText;
        this.contentView = contentView;
        this.height = height;
        this.rootLayout = rootLayout;
        this.topView = topView;
    }

}
