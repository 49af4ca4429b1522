/*
 * Holds direct references to the views of a heart-rate details screen: a line chart and its
 * container, six progress circles, and for each of six intensity zones a time, title and unit
 * label, plus average and maximum heart-rate labels with their titles. The constructor receives
 * every view and stores it in a final field, so the set of views is fixed for the life of the
 * binding. Callers then read and write these views directly. The base class is told there are zero
 * observable fields to track, so nothing here refreshes itself.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * Binding of layout activity_sport_details_hr_info: one final field per view its users touch.
 */
public abstract class ActivitySportDetailsHrInfoBinding extends ViewDataBinding {

    /**
     * Chart type from the MPAndroidChart library; llHrChart is the container listed next to it in
     * the layout.
     */
    public final com.github.mikephil.charting.charts.LineChart lcHrChart;

    public final LinearLayout llHrChart;

    /**
     * Each circle pairs by name with three labels: pbAdvanced with tvAdvancedTime, tvAdvancedTitle
     * and tvAdvancedUnit, and likewise for the other five zones.
     */
    public final ProgressCircle pbAdvanced;

    public final ProgressCircle pbAerobic;

    public final ProgressCircle pbExtreme;

    public final ProgressCircle pbFatBurn;

    public final ProgressCircle pbMaximum;

    public final ProgressCircle pbWarmUp;

    public final TextView tvAdvancedTime;

    public final TextView tvAdvancedTitle;

    public final TextView tvAdvancedUnit;

    public final TextView tvAerobicTime;

    public final TextView tvAerobicTitle;

    public final TextView tvAerobicUnit;

    public final TextView tvExtremeTime;

    public final TextView tvExtremeTitle;

    public final TextView tvExtremeUnit;

    public final TextView tvFatBurnTime;

    public final TextView tvFatBurnTitle;

    public final TextView tvFatBurnUnit;

    /**
     * Average and maximum heart rate each have a value label and a separate title label, with no
     * unit label.
     */
    public final TextView tvHrAverage;

    public final TextView tvHrAverageTitle;

    public final TextView tvHrMax;

    public final TextView tvHrMaxTitle;

    public final TextView tvMaximumTime;

    public final TextView tvMaximumTitle;

    public final TextView tvMaximumUnit;

    public final TextView tvWarmUpTime;

    public final TextView tvWarmUpTitle;

    public final TextView tvWarmUpUnit;


    /**
     * Views arrive positionally, and the subclass forwards its own arguments in the same order.
     * Swapping two parameters of the same type, such as two TextViews, still compiles but puts
     * each view into the wrong field.
     */
    public ActivitySportDetailsHrInfoBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.LineChart lcHrChart, LinearLayout llHrChart, ProgressCircle pbAdvanced, ProgressCircle pbAerobic, ProgressCircle pbExtreme, ProgressCircle pbFatBurn, ProgressCircle pbMaximum, ProgressCircle pbWarmUp, TextView tvAdvancedTime, TextView tvAdvancedTitle, TextView tvAdvancedUnit, TextView tvAerobicTime, TextView tvAerobicTitle, TextView tvAerobicUnit, TextView tvExtremeTime, TextView tvExtremeTitle, TextView tvExtremeUnit, TextView tvFatBurnTime, TextView tvFatBurnTitle, TextView tvFatBurnUnit, TextView tvHrAverage, TextView tvHrAverageTitle, TextView tvHrMax, TextView tvHrMaxTitle, TextView tvMaximumTime, TextView tvMaximumTitle, TextView tvMaximumUnit, TextView tvWarmUpTime, TextView tvWarmUpTitle, TextView tvWarmUpUnit) {
        // The cast to Object picks the base constructor that takes an Object component. The final
        // 0 is the count of observable fields to watch.
        super((Object) component, root, 0);
        this.lcHrChart = lcHrChart;
        this.llHrChart = llHrChart;
        this.pbAdvanced = pbAdvanced;
        this.pbAerobic = pbAerobic;
        this.pbExtreme = pbExtreme;
        this.pbFatBurn = pbFatBurn;
        this.pbMaximum = pbMaximum;
        this.pbWarmUp = pbWarmUp;
        this.tvAdvancedTime = tvAdvancedTime;
        this.tvAdvancedTitle = tvAdvancedTitle;
        this.tvAdvancedUnit = tvAdvancedUnit;
        this.tvAerobicTime = tvAerobicTime;
        this.tvAerobicTitle = tvAerobicTitle;
        this.tvAerobicUnit = tvAerobicUnit;
        this.tvExtremeTime = tvExtremeTime;
        this.tvExtremeTitle = tvExtremeTitle;
        this.tvExtremeUnit = tvExtremeUnit;
        this.tvFatBurnTime = tvFatBurnTime;
        this.tvFatBurnTitle = tvFatBurnTitle;
        this.tvFatBurnUnit = tvFatBurnUnit;
        this.tvHrAverage = tvHrAverage;
        this.tvHrAverageTitle = tvHrAverageTitle;
        this.tvHrMax = tvHrMax;
        this.tvHrMaxTitle = tvHrMaxTitle;
        this.tvMaximumTime = tvMaximumTime;
        this.tvMaximumTitle = tvMaximumTitle;
        this.tvMaximumUnit = tvMaximumUnit;
        this.tvWarmUpTime = tvWarmUpTime;
        this.tvWarmUpTitle = tvWarmUpTitle;
        this.tvWarmUpUnit = tvWarmUpUnit;
    }

}
