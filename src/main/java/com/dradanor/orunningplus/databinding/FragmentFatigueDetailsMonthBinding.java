package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of layout fragment_fatigue_details_month: one final field per view.
 */
public abstract class FragmentFatigueDetailsMonthBinding extends ViewDataBinding {

    public final DateSelectView dsvDay;

    public final View line1;

    public final View line2;

    public final View line3;

    public final View line5;

    public final LinearLayout llFatigueDetails;

    public final ColumnarChatView myChartView;

    public final PieChart pieChart;

    public final RelativeLayout relativeLayout;

    public final ThemeTextView tvAvg;

    public final ThemeTextView tvChooseFatigue;

    public final ThemeTextView tvChooseTime;

    public final ThemeTextView tvFatigue1;

    public final ThemeTextView tvFatigue2;

    public final ThemeTextView tvFatigue3;

    public final ThemeTextView tvFatigueAnalysis;

    public final ThemeTextView tvFatigueAvg;

    public final ThemeTextView tvFatigueMax;

    public final ThemeTextView tvFatigueMedium1;

    public final ThemeTextView tvFatigueMedium2;

    public final ProgressBar tvFatigueMediumBar;

    public final ThemeTextView tvFatigueMediumChart;

    public final ThemeTextView tvFatigueMediumPercent;

    public final ThemeTextView tvFatigueMin;

    public final ThemeTextView tvFatigueMoreData;

    public final ThemeTextView tvFatigueNomal1;

    public final ThemeTextView tvFatigueNomal2;

    public final ProgressBar tvFatigueNomalBar;

    public final ThemeTextView tvFatigueNomalChart;

    public final ThemeTextView tvFatigueNomalPercent;

    public final ThemeTextView tvFatigueSevere1;

    public final ThemeTextView tvFatigueSevere2;

    public final ProgressBar tvFatigueSevereBar;

    public final ThemeTextView tvFatigueSevereChart;

    public final ThemeTextView tvFatigueSeverePercent;

    public final ThemeTextView tvFatigueSlight1;

    public final ThemeTextView tvFatigueSlight2;

    public final ProgressBar tvFatigueSlightBar;

    public final ThemeTextView tvFatigueSlightChart;

    public final ThemeTextView tvFatigueSlightPercent;

    public final ThemeTextView tvHomeFatigue;

    public final ThemeTextView tvRange;

    public FragmentFatigueDetailsMonthBinding(DataBindingComponent bindingComponent, View root, DateSelectView dsvDay, View line1, View line2, View line3, View line5, LinearLayout llFatigueDetails, ColumnarChatView myChartView, PieChart pieChart, RelativeLayout relativeLayout, ThemeTextView tvAvg, ThemeTextView tvChooseFatigue, ThemeTextView tvChooseTime, ThemeTextView tvFatigue1, ThemeTextView tvFatigue2, ThemeTextView tvFatigue3, ThemeTextView tvFatigueAnalysis, ThemeTextView tvFatigueAvg, ThemeTextView tvFatigueMax, ThemeTextView tvFatigueMedium1, ThemeTextView tvFatigueMedium2, ProgressBar tvFatigueMediumBar, ThemeTextView tvFatigueMediumChart, ThemeTextView tvFatigueMediumPercent, ThemeTextView tvFatigueMin, ThemeTextView tvFatigueMoreData, ThemeTextView tvFatigueNomal1, ThemeTextView tvFatigueNomal2, ProgressBar tvFatigueNomalBar, ThemeTextView tvFatigueNomalChart, ThemeTextView tvFatigueNomalPercent, ThemeTextView tvFatigueSevere1, ThemeTextView tvFatigueSevere2, ProgressBar tvFatigueSevereBar, ThemeTextView tvFatigueSevereChart, ThemeTextView tvFatigueSeverePercent, ThemeTextView tvFatigueSlight1, ThemeTextView tvFatigueSlight2, ProgressBar tvFatigueSlightBar, ThemeTextView tvFatigueSlightChart, ThemeTextView tvFatigueSlightPercent, ThemeTextView tvHomeFatigue, ThemeTextView tvRange) {
        super((Object) bindingComponent, root, 0);
        this.dsvDay = dsvDay;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line5 = line5;
        this.llFatigueDetails = llFatigueDetails;
        this.myChartView = myChartView;
        this.pieChart = pieChart;
        this.relativeLayout = relativeLayout;
        this.tvAvg = tvAvg;
        this.tvChooseFatigue = tvChooseFatigue;
        this.tvChooseTime = tvChooseTime;
        this.tvFatigue1 = tvFatigue1;
        this.tvFatigue2 = tvFatigue2;
        this.tvFatigue3 = tvFatigue3;
        this.tvFatigueAnalysis = tvFatigueAnalysis;
        this.tvFatigueAvg = tvFatigueAvg;
        this.tvFatigueMax = tvFatigueMax;
        this.tvFatigueMedium1 = tvFatigueMedium1;
        this.tvFatigueMedium2 = tvFatigueMedium2;
        this.tvFatigueMediumBar = tvFatigueMediumBar;
        this.tvFatigueMediumChart = tvFatigueMediumChart;
        this.tvFatigueMediumPercent = tvFatigueMediumPercent;
        this.tvFatigueMin = tvFatigueMin;
        this.tvFatigueMoreData = tvFatigueMoreData;
        this.tvFatigueNomal1 = tvFatigueNomal1;
        this.tvFatigueNomal2 = tvFatigueNomal2;
        this.tvFatigueNomalBar = tvFatigueNomalBar;
        this.tvFatigueNomalChart = tvFatigueNomalChart;
        this.tvFatigueNomalPercent = tvFatigueNomalPercent;
        this.tvFatigueSevere1 = tvFatigueSevere1;
        this.tvFatigueSevere2 = tvFatigueSevere2;
        this.tvFatigueSevereBar = tvFatigueSevereBar;
        this.tvFatigueSevereChart = tvFatigueSevereChart;
        this.tvFatigueSeverePercent = tvFatigueSeverePercent;
        this.tvFatigueSlight1 = tvFatigueSlight1;
        this.tvFatigueSlight2 = tvFatigueSlight2;
        this.tvFatigueSlightBar = tvFatigueSlightBar;
        this.tvFatigueSlightChart = tvFatigueSlightChart;
        this.tvFatigueSlightPercent = tvFatigueSlightPercent;
        this.tvHomeFatigue = tvHomeFatigue;
        this.tvRange = tvRange;
    }

}
