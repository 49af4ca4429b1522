package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of layout fragment_sleep_deatail_month: one final field per view.
 */
public abstract class FragmentSleepDeatailMonthBinding extends ViewDataBinding {

    public final BarChart barChart;

    public final DateSelectView dateSelectView;

    public final ItemSleepPresleepBinding sleepPresleepBinding;

    public final ItemSleepPresleepStateWakingBinding sleepPresleepStateWakingBinding;

    public final LinearLayout monthStateLayout;

    public final LinearLayout rootLayout;

    public final LinearLayout presleepStateLayout;

    public final RecyclerView lastSevenMontRv;

    public final ThemeTextView avgText;

    public final ThemeTextView monthAvgsText;

    public final ThemeTextView monthTotalText;

    public final ThemeTextView goalText;

    public final ThemeTextView strGoalText;

    public final ThemeTextView detailsHourText;

    public final ThemeTextView hourText;

    public final ThemeTextView detailsMinText;

    public final ThemeTextView minText;

    public final ThemeTextView bedValueText;

    public final ThemeTextView timeText;

    public final ThemeTextView wakeValueText;

    public final ThemeTextView deepText;

    public final ThemeTextView lightText;

    public final ThemeTextView awakeText;

    public FragmentSleepDeatailMonthBinding(DataBindingComponent bindingComponent, View root, BarChart barChart, DateSelectView dateSelectView, ItemSleepPresleepBinding sleepPresleepBinding, ItemSleepPresleepStateWakingBinding sleepPresleepStateWakingBinding, LinearLayout monthStateLayout, LinearLayout rootLayout, LinearLayout presleepStateLayout, RecyclerView lastSevenMontRv, ThemeTextView avgText, ThemeTextView monthAvgsText, ThemeTextView monthTotalText, ThemeTextView goalText, ThemeTextView strGoalText, ThemeTextView detailsHourText, ThemeTextView hourText, ThemeTextView detailsMinText, ThemeTextView minText, ThemeTextView bedValueText, ThemeTextView timeText, ThemeTextView wakeValueText, ThemeTextView deepText, ThemeTextView lightText, ThemeTextView awakeText) {
        super((Object) bindingComponent, root, 0);
        this.barChart = barChart;
        this.dateSelectView = dateSelectView;
        this.sleepPresleepBinding = sleepPresleepBinding;
        this.sleepPresleepStateWakingBinding = sleepPresleepStateWakingBinding;
        this.monthStateLayout = monthStateLayout;
        this.rootLayout = rootLayout;
        this.presleepStateLayout = presleepStateLayout;
        this.lastSevenMontRv = lastSevenMontRv;
        this.avgText = avgText;
        this.monthAvgsText = monthAvgsText;
        this.monthTotalText = monthTotalText;
        this.goalText = goalText;
        this.strGoalText = strGoalText;
        this.detailsHourText = detailsHourText;
        this.hourText = hourText;
        this.detailsMinText = detailsMinText;
        this.minText = minText;
        this.bedValueText = bedValueText;
        this.timeText = timeText;
        this.wakeValueText = wakeValueText;
        this.deepText = deepText;
        this.lightText = lightText;
        this.awakeText = awakeText;
    }

}
