/*
 * Holds typed references to the twenty-five views of the limit-wave layout, so callers work with
 * fields instead of lookups by id. It covers two Buttons, a RelativeLayout, a plain View, a
 * DateSelectView, a WaveChartView and nineteen TextViews. The constructor stores each view in a
 * final field and passes the root to ViewDataBinding. The long run of TextView parameters makes
 * the argument order at the call site significant.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;

/**
 * Binding of layout fragment_limit_wave: one final field per view its users touch.
 */
public abstract class FragmentLimitWaveBinding extends ViewDataBinding {

    public final Button btnSetting;

    public final Button btnStart;

    /**
     * A plain View, so any click or visibility handling uses only the View API.
     */
    public final View help;

    public final TextView kcal;

    public final TextView mRunTitle;

    public final TextView numberTips;

    public final TextView pace;

    public final RelativeLayout rlValueDetailsTitle2;

    public final TextView step;

    public final TextView strideUnit;

    /**
     * Declared as the custom DateSelectView rather than a platform widget, so its own methods are
     * callable without a cast.
     */
    public final DateSelectView sumTimeWidget;

    public final TextView textDes0;

    public final TextView textDes1;

    public final TextView textDes2;

    public final TextView textUnit0;

    public final TextView textUnit1;

    public final TextView textUnit2;

    public final TextView textUnit3;

    public final TextView tips;

    public final TextView tvLatestValue;

    public final TextView tvMaxValue;

    public final TextView tvMinValue;

    public final TextView tvValueDetailsTime;

    public final TextView tvValueDetailsValue;

    /**
     * Written with its fully qualified name because WaveChartView is not imported in this file.
     */
    public final com.dradanor.orunningplus.view.limitDetailView.WaveChartView waveChartView;


    /**
     * The parameter order must match the assignments below. Fourteen consecutive TextView
     * parameters, from textDes0 through tvValueDetailsValue, compile in any order, so a swap
     * silently binds the wrong view.
     */
    public FragmentLimitWaveBinding(DataBindingComponent component, View root, Button btnSetting, Button btnStart, View help, TextView kcal, TextView mRunTitle, TextView numberTips, TextView pace, RelativeLayout rlValueDetailsTitle2, TextView step, TextView strideUnit, DateSelectView sumTimeWidget, TextView textDes0, TextView textDes1, TextView textDes2, TextView textUnit0, TextView textUnit1, TextView textUnit2, TextView textUnit3, TextView tips, TextView tvLatestValue, TextView tvMaxValue, TextView tvMinValue, TextView tvValueDetailsTime, TextView tvValueDetailsValue, com.dradanor.orunningplus.view.limitDetailView.WaveChartView waveChartView) {
        // The zero means no observable local fields, and the cast to Object picks
        // ViewDataBinding's constructor type.
        super((Object) component, root, 0);
        this.btnSetting = btnSetting;
        this.btnStart = btnStart;
        this.help = help;
        this.kcal = kcal;
        this.mRunTitle = mRunTitle;
        this.numberTips = numberTips;
        this.pace = pace;
        this.rlValueDetailsTitle2 = rlValueDetailsTitle2;
        this.step = step;
        this.strideUnit = strideUnit;
        this.sumTimeWidget = sumTimeWidget;
        this.textDes0 = textDes0;
        this.textDes1 = textDes1;
        this.textDes2 = textDes2;
        this.textUnit0 = textUnit0;
        this.textUnit1 = textUnit1;
        this.textUnit2 = textUnit2;
        this.textUnit3 = textUnit3;
        this.tips = tips;
        this.tvLatestValue = tvLatestValue;
        this.tvMaxValue = tvMaxValue;
        this.tvMinValue = tvMinValue;
        this.tvValueDetailsTime = tvValueDetailsTime;
        this.tvValueDetailsValue = tvValueDetailsValue;
        // With this last assignment, all twenty-five final fields are set and cannot change
        // afterwards.
        this.waveChartView = waveChartView;
    }

}
