/*
 * Abstract binding for the weekly weight detail layout that exposes three buttons, a CardView, a
 * line chart, a week selector, a header View and text views as public final fields. The concrete
 * subclass sets them once through the constructor and adds rebind bookkeeping. Nothing here reads
 * or writes view content.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_weight_deatail_week: one final field per view its users touch.
 */
public abstract class FragmentWeightDeatailWeekBinding extends ViewDataBinding {

    public final Button btnNextWeek;

    public final Button btnPreviousWeek;

    public final Button btnToday;

    public final CardView layoutWeightCard;

    /**
     * On this weekly layout the chart field is still named lcWeightMonth, and code that uses it
     * must refer to that name.
     */
    public final LineChart lcWeightMonth;

    public final TextView tvChartUnit;

    public final TextView tvCurrentWeight;

    public final TextView tvWeekRange;

    public final TextView tvWeightTitle;

    public final TextView tvWeightUnit;

    /**
     * Held as a plain View, so only View methods apply without a cast.
     */
    public final View viewHeaderBackground;

    /**
     * A DateSelectTodayView, the same selector type as the monthly layout's monthTimeView.
     */
    public final DateSelectTodayView weekTimeView;


    public FragmentWeightDeatailWeekBinding(DataBindingComponent component, View root, Button btnNextWeek, Button btnPreviousWeek, Button btnToday, CardView layoutWeightCard, LineChart lcWeightMonth, TextView tvChartUnit, TextView tvCurrentWeight, TextView tvWeekRange, TextView tvWeightTitle, TextView tvWeightUnit, View viewHeaderBackground, DateSelectTodayView weekTimeView) {
        // Zero locally observed fields, so the framework registers no listeners for this binding.
        super((Object) component, root, 0);
        this.btnNextWeek = btnNextWeek;
        this.btnPreviousWeek = btnPreviousWeek;
        this.btnToday = btnToday;
        this.layoutWeightCard = layoutWeightCard;
        this.lcWeightMonth = lcWeightMonth;
        this.tvChartUnit = tvChartUnit;
        this.tvCurrentWeight = tvCurrentWeight;
        this.tvWeekRange = tvWeekRange;
        this.tvWeightTitle = tvWeightTitle;
        this.tvWeightUnit = tvWeightUnit;
        this.viewHeaderBackground = viewHeaderBackground;
        this.weekTimeView = weekTimeView;
    }

}
