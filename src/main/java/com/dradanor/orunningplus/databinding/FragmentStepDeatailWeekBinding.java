/*
 * Exposes the fragment_step_deatail_week layout's views as public final fields: a BarChart, a
 * DateSelectView picker, four LinearLayouts, plain Views and TextViews. The constructor copies
 * each view argument into the field of the same name and registers 0 observed fields with
 * ViewDataBinding. FragmentStepDeatailWeekBindingImpl adds the dirty-flag handling.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_step_deatail_week: one final field per view its users touch.
 */
public abstract class FragmentStepDeatailWeekBinding extends ViewDataBinding {

    /**
     * Declared with the full name com.github.mikephil.charting.charts.BarChart, the same chart
     * type that the day and month layouts import.
     */
    public final com.github.mikephil.charting.charts.BarChart bcRalraVanDetail;

    public final View bottomView;

    public final View contentView;

    /**
     * A plain View, as in the day and month layouts, not a measurement.
     */
    public final View height;

    /**
     * A LinearLayout, like ralraVanHeaderLayout, ralraVanLatestLayout and rootLayout. bottomView,
     * contentView, height, ralraVanDividerView, ralraVanInfoView and topView are plain Views.
     */
    public final LinearLayout limitStepLayout;

    /**
     * Typed DateSelectView, whereas the day layout's dateSwitchView and the month layout's
     * datePicker are DateSelectTodayView.
     */
    public final DateSelectView ralraVanDatePicker;

    public final View ralraVanDividerView;

    public final LinearLayout ralraVanHeaderLayout;

    public final View ralraVanInfoView;

    public final LinearLayout ralraVanLatestLayout;

    public final LinearLayout rootLayout;

    public final View topView;

    public final TextView tvAverageSteps;

    public final TextView tvAverageStepsLabel;

    public final TextView tvAverageStepsUnit;

    public final TextView tvLatestDate;

    public final TextView tvLatestSteps;

    public final TextView tvLatestStepsLabel;

    public final TextView tvLatestStepsUnit;

    public final TextView tvLimitAverageSteps;

    public final TextView tvLimitTotalSteps;

    public final TextView tvStepDate;

    public final TextView tvStepValue;

    public final TextView tvTotalSteps;

    public final TextView tvTotalStepsLabel;

    public final TextView tvTotalStepsUnit;

    public final TextView tvWeekChartLabel;


    /**
     * Stores each argument in the final field of the same name. Passing 0 as the local field count
     * means ViewDataBinding watches no observable fields, so the Impl's onFieldChange can always
     * return false.
     */
    public FragmentStepDeatailWeekBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.BarChart bcRalraVanDetail, View bottomView, View contentView, View height, LinearLayout limitStepLayout, DateSelectView ralraVanDatePicker, View ralraVanDividerView, LinearLayout ralraVanHeaderLayout, View ralraVanInfoView, LinearLayout ralraVanLatestLayout, LinearLayout rootLayout, View topView, TextView tvAverageSteps, TextView tvAverageStepsLabel, TextView tvAverageStepsUnit, TextView tvLatestDate, TextView tvLatestSteps, TextView tvLatestStepsLabel, TextView tvLatestStepsUnit, TextView tvLimitAverageSteps, TextView tvLimitTotalSteps, TextView tvStepDate, TextView tvStepValue, TextView tvTotalSteps, TextView tvTotalStepsLabel, TextView tvTotalStepsUnit, TextView tvWeekChartLabel) {
        super((Object) component, root, 0);
        this.bcRalraVanDetail = bcRalraVanDetail;
        this.bottomView = bottomView;
        this.contentView = contentView;
        this.height = height;
        this.limitStepLayout = limitStepLayout;
        this.ralraVanDatePicker = ralraVanDatePicker;
        this.ralraVanDividerView = ralraVanDividerView;
        this.ralraVanHeaderLayout = ralraVanHeaderLayout;
        this.ralraVanInfoView = ralraVanInfoView;
        this.ralraVanLatestLayout = ralraVanLatestLayout;
        this.rootLayout = rootLayout;
        this.topView = topView;
        this.tvAverageSteps = tvAverageSteps;
        this.tvAverageStepsLabel = tvAverageStepsLabel;
        this.tvAverageStepsUnit = tvAverageStepsUnit;
        this.tvLatestDate = tvLatestDate;
        this.tvLatestSteps = tvLatestSteps;
        this.tvLatestStepsLabel = tvLatestStepsLabel;
        this.tvLatestStepsUnit = tvLatestStepsUnit;
        this.tvLimitAverageSteps = tvLimitAverageSteps;
        this.tvLimitTotalSteps = tvLimitTotalSteps;
        this.tvStepDate = tvStepDate;
        this.tvStepValue = tvStepValue;
        this.tvTotalSteps = tvTotalSteps;
        this.tvTotalStepsLabel = tvTotalStepsLabel;
        this.tvTotalStepsUnit = tvTotalStepsUnit;
        this.tvWeekChartLabel = tvWeekChartLabel;
    }

}
