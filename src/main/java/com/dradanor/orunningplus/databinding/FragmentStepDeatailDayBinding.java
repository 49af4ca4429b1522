/*
 * Exposes the views of the fragment_step_deatail_day layout as public final fields, so callers
 * reach the BarChart, the DateSelectTodayView, the RecyclerView and the text views directly, with
 * no lookup. The constructor stores each view argument in the field of the same name and registers
 * no observed fields with ViewDataBinding. FragmentStepDeatailDayBindingImpl adds the dirty-flag
 * handling on top.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.BarChart;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_step_deatail_day: one final field per view its users touch.
 */
public abstract class FragmentStepDeatailDayBinding extends ViewDataBinding {

    /**
     * BarChart from com.github.mikephil.charting, the same type as the month layout's barChart and
     * the week layout's bcRalraVanDetail.
     */
    public final BarChart bcStepDetail;

    public final View bottomView;

    public final View contentView;

    /**
     * Typed DateSelectTodayView, the same picker type as the month layout's datePicker; the week
     * layout's picker is a DateSelectView instead.
     */
    public final DateSelectTodayView dateSwitchView;

    /**
     * A plain View, not a number: it refers to the view whose id is height.
     */
    public final View height;

    public final View layoutGoalProgress;

    public final View layoutHeader;

    public final View layoutStepDetail;

    /**
     * A TextView despite its layout prefix, unlike layoutGoalProgress, layoutHeader and
     * layoutStepDetail, which are plain Views.
     */
    public final TextView layoutStepDetailTitle;

    /**
     * Typed LinearLayout rather than View, so LinearLayout methods need no cast.
     */
    public final LinearLayout rootLayout;

    public final RecyclerView rvStepState;

    public final View topView;

    public final TextView tvDetailSteps;

    public final TextView tvDetailStepsUnit;

    public final TextView tvDetailTime;

    public final TextView tvDetailTimeTitle;

    public final TextView tvGoalPercent;

    public final TextView tvProgressSteps;

    public final TextView tvStepDetailLabel;

    public final TextView tvStepGoal;

    public final TextView tvStepGoalUnit;

    public final TextView tvTotalSteps;

    public final TextView tvTotalStepsTitle;

    public final TextView tvTotalStepsUnit;

    public final TextView tvWeekHint;

    public final TextView tvWeekSubtitle;

    public final TextView tvWeekTitle;


    /**
     * Each view argument goes to the field of the same name. The 0 tells ViewDataBinding to track
     * no observable local fields, which matches the Impl's onFieldChange that always returns
     * false.
     */
    public FragmentStepDeatailDayBinding(DataBindingComponent component, View root, BarChart bcStepDetail, View bottomView, View contentView, DateSelectTodayView dateSwitchView, View height, View layoutGoalProgress, View layoutHeader, View layoutStepDetail, TextView layoutStepDetailTitle, LinearLayout rootLayout, RecyclerView rvStepState, View topView, TextView tvDetailSteps, TextView tvDetailStepsUnit, TextView tvDetailTime, TextView tvDetailTimeTitle, TextView tvGoalPercent, TextView tvProgressSteps, TextView tvStepDetailLabel, TextView tvStepGoal, TextView tvStepGoalUnit, TextView tvTotalSteps, TextView tvTotalStepsTitle, TextView tvTotalStepsUnit, TextView tvWeekHint, TextView tvWeekSubtitle, TextView tvWeekTitle) {
        super((Object) component, root, 0);
        this.bcStepDetail = bcStepDetail;
        this.bottomView = bottomView;
        this.contentView = contentView;
        this.dateSwitchView = dateSwitchView;
        this.height = height;
        this.layoutGoalProgress = layoutGoalProgress;
        this.layoutHeader = layoutHeader;
        this.layoutStepDetail = layoutStepDetail;
        this.layoutStepDetailTitle = layoutStepDetailTitle;
        this.rootLayout = rootLayout;
        this.rvStepState = rvStepState;
        this.topView = topView;
        this.tvDetailSteps = tvDetailSteps;
        this.tvDetailStepsUnit = tvDetailStepsUnit;
        this.tvDetailTime = tvDetailTime;
        this.tvDetailTimeTitle = tvDetailTimeTitle;
        this.tvGoalPercent = tvGoalPercent;
        this.tvProgressSteps = tvProgressSteps;
        this.tvStepDetailLabel = tvStepDetailLabel;
        this.tvStepGoal = tvStepGoal;
        this.tvStepGoalUnit = tvStepGoalUnit;
        this.tvTotalSteps = tvTotalSteps;
        this.tvTotalStepsTitle = tvTotalStepsTitle;
        this.tvTotalStepsUnit = tvTotalStepsUnit;
        this.tvWeekHint = tvWeekHint;
        this.tvWeekSubtitle = tvWeekSubtitle;
        this.tvWeekTitle = tvWeekTitle;
    }

}
