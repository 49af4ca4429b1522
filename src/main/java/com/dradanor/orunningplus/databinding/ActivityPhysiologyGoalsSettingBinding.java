/*
 * Gives activity_physiology_goals_setting code typed handles on its item rows, titles, switch and
 * mode indicators, all assigned once by the constructor. Unlike the plain view fields,
 * includeToolbar is itself a ToolbarCommonBinding. The subclass forwards lifecycle, invalidation
 * and execution to it. The constructor registers no observable fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_physiology_goals_setting: one final field per view its users touch.
 */
public abstract class ActivityPhysiologyGoalsSettingBinding extends ViewDataBinding {

    public final LinearLayout backgroundLayout;

    public final LinearLayout cycleItemLayout;

    public final LinearLayout goalItemLayout;

    /**
     * This is a nested binding, not a View, so its views are reached through it. It may be null,
     * and the subclass checks for null at each use.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout modeItemLayout;

    /**
     * These six View fields come as selected and unselected pairs for modes zero, one and two, and
     * each is typed only as View.
     */
    public final View modeOneSelected;

    public final View modeOneUnselected;

    public final View modeTwoSelected;

    public final View modeTwoUnselected;

    public final View modeZeroSelected;

    public final View modeZeroUnselected;

    public final LinearLayout periodItemLayout;

    /**
     * This is a SwitchCompat from AppCompat, unlike the SwitchButton used by the pregnancy screen
     * binding.
     */
    public final SwitchCompat switchZennoVia;

    public final TextView tvCycleAndMenstrual;

    public final TextView tvGoalTitle;

    public final TextView tvModeTitle;

    public final TextView tvPeriodTitle;

    public final TextView tvSwitchTitle;


    /**
     * Parameter order must match field order. Many parameters share a type, so a swapped pair
     * still compiles.
     */
    public ActivityPhysiologyGoalsSettingBinding(DataBindingComponent component, View root, LinearLayout backgroundLayout, LinearLayout cycleItemLayout, LinearLayout goalItemLayout, ToolbarCommonBinding includeToolbar, LinearLayout modeItemLayout, View modeOneSelected, View modeOneUnselected, View modeTwoSelected, View modeTwoUnselected, View modeZeroSelected, View modeZeroUnselected, LinearLayout periodItemLayout, SwitchCompat switchZennoVia, TextView tvCycleAndMenstrual, TextView tvGoalTitle, TextView tvModeTitle, TextView tvPeriodTitle, TextView tvSwitchTitle) {
        super((Object) component, root, 0);
        this.backgroundLayout = backgroundLayout;
        this.cycleItemLayout = cycleItemLayout;
        this.goalItemLayout = goalItemLayout;
        this.includeToolbar = includeToolbar;
        this.modeItemLayout = modeItemLayout;
        this.modeOneSelected = modeOneSelected;
        this.modeOneUnselected = modeOneUnselected;
        this.modeTwoSelected = modeTwoSelected;
        this.modeTwoUnselected = modeTwoUnselected;
        this.modeZeroSelected = modeZeroSelected;
        this.modeZeroUnselected = modeZeroUnselected;
        this.periodItemLayout = periodItemLayout;
        this.switchZennoVia = switchZennoVia;
        this.tvCycleAndMenstrual = tvCycleAndMenstrual;
        this.tvGoalTitle = tvGoalTitle;
        this.tvModeTitle = tvModeTitle;
        this.tvPeriodTitle = tvPeriodTitle;
        this.tvSwitchTitle = tvSwitchTitle;
    }

}
