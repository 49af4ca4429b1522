/*
 * Exposes the views of this layout as final fields. They are a BarChart from the MPAndroidChart
 * library, a DateSelectView held as timeSelector, two plain View sections and eleven TextViews for
 * values and their titles. The constructor stores each argument once and registers no observed
 * fields with the base, so callers fill every view themselves.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_week_statis: one final field per view its users touch.
 */
public abstract class FragmentWeekStatisBinding extends ViewDataBinding {

    /**
     * A chart from the com.github.mikephil.charting library. This binding binds nothing, so
     * callers supply all of the chart's data and styling.
     */
    public final com.github.mikephil.charting.charts.BarChart bcSportWeek;

    public final View layoutDistance;

    public final View layoutExtra;

    /**
     * The same DateSelectView class that the today-circle binding holds as dateSelectView.
     */
    public final DateSelectView timeSelector;

    public final TextView tvCalories;

    public final TextView tvCaloriesTitle;

    public final TextView tvCountTitle;

    public final TextView tvPace;

    public final TextView tvPaceTitle;

    public final TextView tvSportCount;

    public final TextView tvTimeTitle;

    public final TextView tvTotalTime;

    public final TextView tvTotalTitle;

    public final TextView tvTotalUnit;

    public final TextView tvTotalValue;


    /**
     * Arguments must come in the order the fields are declared. They are copied without checks, so
     * any null stays null.
     */
    public FragmentWeekStatisBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.BarChart bcSportWeek, View layoutDistance, View layoutExtra, DateSelectView timeSelector, TextView tvCalories, TextView tvCaloriesTitle, TextView tvCountTitle, TextView tvPace, TextView tvPaceTitle, TextView tvSportCount, TextView tvTimeTitle, TextView tvTotalTime, TextView tvTotalTitle, TextView tvTotalUnit, TextView tvTotalValue) {
        super((Object) component, root, 0);
        this.bcSportWeek = bcSportWeek;
        this.layoutDistance = layoutDistance;
        this.layoutExtra = layoutExtra;
        this.timeSelector = timeSelector;
        this.tvCalories = tvCalories;
        this.tvCaloriesTitle = tvCaloriesTitle;
        this.tvCountTitle = tvCountTitle;
        this.tvPace = tvPace;
        this.tvPaceTitle = tvPaceTitle;
        this.tvSportCount = tvSportCount;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTotalTime = tvTotalTime;
        this.tvTotalTitle = tvTotalTitle;
        this.tvTotalUnit = tvTotalUnit;
        this.tvTotalValue = tvTotalValue;
    }

}
