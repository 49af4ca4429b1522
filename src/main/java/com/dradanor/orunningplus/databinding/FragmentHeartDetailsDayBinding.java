/*
 * Declares the views of layout fragment_heart_details_day that screens use: a DateSelectView, a
 * LevelProgressBar, a PieChart from MPAndroidChart, a PunctateChartView, and text views for
 * average, maximum, minimum and resting heart rate, the resting level, a selected time and value,
 * and six zone percentages. All of them arrive through the constructor and are kept in final
 * fields. There are no nested bindings, so the implementing subclass forwards nothing.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.PunctateChartView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of layout fragment_heart_details_day: one final field per view its users touch.
 */
public abstract class FragmentHeartDetailsDayBinding extends ViewDataBinding {

    public final DateSelectView dateSelectView;

    public final LevelProgressBar levelProgressBar;

    public final LinearLayout llLevel;

    public final PieChart pieChart;

    public final PunctateChartView punctateChartView;

    public final RelativeLayout rlHrDetailsTitle2;

    public final TextView tvAvgHeartRate;

    public final TextView tvMaxHeartRate;

    public final TextView tvMinHeartRate;

    public final TextView tvRestingHeartRate;

    /**
     * tvRestingLevel is the only ThemeTextView among the text fields; all the others are plain
     * TextView.
     */
    public final ThemeTextView tvRestingLevel;

    public final TextView tvSelectTime;

    public final TextView tvSelectValue;

    /**
     * The zone fields run from tvZonePercent0 to tvZonePercent5, six in all, and are filled from
     * the constructor's last six arguments in that order.
     */
    public final TextView tvZonePercent0;

    public final TextView tvZonePercent1;

    public final TextView tvZonePercent2;

    public final TextView tvZonePercent3;

    public final TextView tvZonePercent4;

    public final TextView tvZonePercent5;


    /**
     * The argument order must match the field order exactly. The twelve TextView-typed arguments
     * can be swapped with each other without a compile error.
     */
    public FragmentHeartDetailsDayBinding(DataBindingComponent component, View root, DateSelectView dateSelectView, LevelProgressBar levelProgressBar, LinearLayout llLevel, PieChart pieChart, PunctateChartView punctateChartView, RelativeLayout rlHrDetailsTitle2, TextView tvAvgHeartRate, TextView tvMaxHeartRate, TextView tvMinHeartRate, TextView tvRestingHeartRate, ThemeTextView tvRestingLevel, TextView tvSelectTime, TextView tvSelectValue, TextView tvZonePercent0, TextView tvZonePercent1, TextView tvZonePercent2, TextView tvZonePercent3, TextView tvZonePercent4, TextView tvZonePercent5) {
        // No observable local fields are registered for ViewDataBinding to watch.
        super((Object) component, root, 0);
        this.dateSelectView = dateSelectView;
        this.levelProgressBar = levelProgressBar;
        this.llLevel = llLevel;
        this.pieChart = pieChart;
        this.punctateChartView = punctateChartView;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.tvAvgHeartRate = tvAvgHeartRate;
        this.tvMaxHeartRate = tvMaxHeartRate;
        this.tvMinHeartRate = tvMinHeartRate;
        this.tvRestingHeartRate = tvRestingHeartRate;
        this.tvRestingLevel = tvRestingLevel;
        this.tvSelectTime = tvSelectTime;
        this.tvSelectValue = tvSelectValue;
        this.tvZonePercent0 = tvZonePercent0;
        this.tvZonePercent1 = tvZonePercent1;
        this.tvZonePercent2 = tvZonePercent2;
        this.tvZonePercent3 = tvZonePercent3;
        this.tvZonePercent4 = tvZonePercent4;
        this.tvZonePercent5 = tvZonePercent5;
    }

}
