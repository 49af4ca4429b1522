/*
 * Holds final references to fourteen views of one inflated layout: three divider views plus, for
 * awake, deep sleep and light sleep, a percent, a time and a title text, with unit texts only for
 * deep and light sleep. The constructor stores each passed view unchanged, and the base
 * ViewDataBinding is told to observe no fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout fragment_sleep_deatail_day_v_tv_time: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDayVTvTimeBinding extends ViewDataBinding {

    /**
     * The three dividers are plain Views, so only their argument position tells them apart.
     */
    public final View awakeDivider;

    public final View deepSleepDivider;

    public final View lightSleepDivider;

    public final TextView tvAwakePercent;

    public final TextView tvAwakeTime;

    public final TextView tvAwakeTitle;

    public final TextView tvDeepSleepPercent;

    public final TextView tvDeepSleepTime;

    public final TextView tvDeepSleepTitle;

    /**
     * Awake has no unit field, so code that fills in all three stages the same way must skip the
     * unit for awake.
     */
    public final TextView tvDeepSleepUnit;

    public final TextView tvLightSleepPercent;

    public final TextView tvLightSleepTime;

    public final TextView tvLightSleepTitle;

    public final TextView tvLightSleepUnit;


    /**
     * Arguments are positional and most share the TextView type, so swapping two of them compiles
     * but crosses the references. The order is alphabetical by field name.
     */
    public FragmentSleepDeatailDayVTvTimeBinding(DataBindingComponent component, View root, View awakeDivider, View deepSleepDivider, View lightSleepDivider, TextView tvAwakePercent, TextView tvAwakeTime, TextView tvAwakeTitle, TextView tvDeepSleepPercent, TextView tvDeepSleepTime, TextView tvDeepSleepTitle, TextView tvDeepSleepUnit, TextView tvLightSleepPercent, TextView tvLightSleepTime, TextView tvLightSleepTitle, TextView tvLightSleepUnit) {
        super((Object) component, root, 0);
        this.awakeDivider = awakeDivider;
        this.deepSleepDivider = deepSleepDivider;
        this.lightSleepDivider = lightSleepDivider;
        this.tvAwakePercent = tvAwakePercent;
        this.tvAwakeTime = tvAwakeTime;
        this.tvAwakeTitle = tvAwakeTitle;
        this.tvDeepSleepPercent = tvDeepSleepPercent;
        this.tvDeepSleepTime = tvDeepSleepTime;
        this.tvDeepSleepTitle = tvDeepSleepTitle;
        this.tvDeepSleepUnit = tvDeepSleepUnit;
        this.tvLightSleepPercent = tvLightSleepPercent;
        this.tvLightSleepTime = tvLightSleepTime;
        this.tvLightSleepTitle = tvLightSleepTitle;
        this.tvLightSleepUnit = tvLightSleepUnit;
    }

}
