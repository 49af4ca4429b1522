/*
 * Holds typed references to the views of the day fatigue-details layout: a columnar chart view, a
 * pie chart from the MPAndroidChart library, a round level bar, four progress bars and many text
 * labels. The constructor first passes the component and root to the base ViewDataBinding. It then
 * stores every view given as an argument and looks up the remaining views under root by resource
 * id. Screens read the fields directly, and all are final, so each reference is fixed once the
 * constructor returns.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of layout fragment_fatigue_details_day: one final field per view.
 */
public abstract class FragmentFatigueDetailsDayBinding extends ViewDataBinding {

    /**
     * Comes from the caller, like every field through tvRange. The constructor stores it
     * unchecked, so a null argument leaves the field null.
     */
    public final DateSelectView dsvDay;

    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    public final View line5;

    public final LinearLayout llFatigueDetails;

    /**
     * A LevelProgressRoundBar, the only view of that type in this binding.
     */
    public final LevelProgressRoundBar lpbFatigueBar;

    public final ColumnarChatView myChartView;

    /**
     * The PieChart class comes from the MPAndroidChart library, so its setup and data calls follow
     * that library's API rather than the standard widgets.
     */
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

    public final ThemeTextView tvFatigueEnd;

    public final ThemeTextView tvFatigueLevel;

    public final ThemeTextView tvFatigueMax;

    /**
     * Medium, Nomal, Severe and Slight each have the same five fields in the same order: two text
     * views, a Bar, a Chart and a Percent text. This keeps the four groups parallel.
     */
    public final ThemeTextView tvFatigueMedium1;

    public final ThemeTextView tvFatigueMedium2;

    /**
     * Typed ProgressBar despite the tv prefix, as are the other three Bar fields, so a setText
     * call on it will not compile.
     */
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

    public final ThemeTextView tvFatigueResult;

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

    public final ThemeTextView tvLevel;

    public final ThemeTextView tvMoreData;

    public final ThemeTextView tvRange;

    // read by the screens under their own names: found in the root by id

    public final android.widget.TextView averageFatigue;

    public final android.widget.TextView averageFatigueDesc;

    public final android.widget.TextView averageFatigueUnit;

    /**
     * A DateSelectTodayView found by id, separate from the dsvDay argument of type DateSelectView.
     * Nothing links the two.
     */
    public final com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView calendarLayout;

    public final android.widget.TextView fatigueHowMuchTime;

    public final android.widget.TextView fatigueHowMuchUnit;

    /**
     * A plain View, so any view type under this id is accepted.
     */
    public final android.view.View headerView;

    /**
     * Typed TextView despite the iv prefix, as are the three fields after it. If the view under
     * the id is not a TextView, the generic findViewById makes construction throw
     * ClassCastException.
     */
    public final android.widget.TextView ivHeavyFatigue;

    public final android.widget.TextView ivLightFatigue;

    public final android.widget.TextView ivMildFatigue;

    public final android.widget.TextView ivModerateFatigue;

    public final android.widget.TextView leaseTime;

    public final android.widget.TextView mostFatigue;

    public final android.widget.TextView mostFatigue1;

    public final android.widget.TextView restTime;

    /**
     * The id looked up is title. If root holds more than one view with that id, findViewById
     * returns the first one it reaches.
     */
    public final android.widget.TextView title;

    public final android.widget.TextView tvFatigueTime;

    public final android.widget.TextView tvFatigueTimeUnit;

    public final android.widget.TextView tvHeavyFatigueAnalyze;

    public final android.widget.TextView tvHeavyFatigueUnit;

    public final android.widget.TextView tvLeaseHowMuchTime;

    public final android.widget.TextView tvLeaseTitle;

    public final android.widget.TextView tvLeaseUnit;

    public final android.widget.TextView tvLightFatigueAnalyze;

    public final android.widget.TextView tvLightFatigueTime;

    public final android.widget.TextView tvLightFatigueUnit;

    public final android.widget.TextView tvMildFatigueAnalyze;

    public final android.widget.TextView tvMildFatigueUnit;

    public final android.widget.TextView tvModerateFatigueAnalyze;

    public final android.widget.TextView tvModerateFatigueUnit;

    public final android.widget.TextView tvReachLabel;

    public final android.widget.TextView tvReachNumber;

    public final android.widget.TextView tvReachUnit;

    public final android.widget.TextView tvStatisticsTitle;

    /**
     * The argument order must match the field order of the first block exactly. With dozens of
     * ThemeTextView parameters in a row, a swapped pair compiles silently and binds the wrong
     * labels.
     */
    public FragmentFatigueDetailsDayBinding(DataBindingComponent bindingComponent, View root, DateSelectView dsvDay, View line1, View line2, View line3, View line4, View line5, LinearLayout llFatigueDetails, LevelProgressRoundBar lpbFatigueBar, ColumnarChatView myChartView, PieChart pieChart, RelativeLayout relativeLayout, ThemeTextView tvAvg, ThemeTextView tvChooseFatigue, ThemeTextView tvChooseTime, ThemeTextView tvFatigue1, ThemeTextView tvFatigue2, ThemeTextView tvFatigue3, ThemeTextView tvFatigueAnalysis, ThemeTextView tvFatigueAvg, ThemeTextView tvFatigueEnd, ThemeTextView tvFatigueLevel, ThemeTextView tvFatigueMax, ThemeTextView tvFatigueMedium1, ThemeTextView tvFatigueMedium2, ProgressBar tvFatigueMediumBar, ThemeTextView tvFatigueMediumChart, ThemeTextView tvFatigueMediumPercent, ThemeTextView tvFatigueMin, ThemeTextView tvFatigueMoreData, ThemeTextView tvFatigueNomal1, ThemeTextView tvFatigueNomal2, ProgressBar tvFatigueNomalBar, ThemeTextView tvFatigueNomalChart, ThemeTextView tvFatigueNomalPercent, ThemeTextView tvFatigueResult, ThemeTextView tvFatigueSevere1, ThemeTextView tvFatigueSevere2, ProgressBar tvFatigueSevereBar, ThemeTextView tvFatigueSevereChart, ThemeTextView tvFatigueSeverePercent, ThemeTextView tvFatigueSlight1, ThemeTextView tvFatigueSlight2, ProgressBar tvFatigueSlightBar, ThemeTextView tvFatigueSlightChart, ThemeTextView tvFatigueSlightPercent, ThemeTextView tvHomeFatigue, ThemeTextView tvLevel, ThemeTextView tvMoreData, ThemeTextView tvRange) {
        // The 0 is the count of observable local fields for the base class, so this binding
        // observes no local fields. The cast passes the component on as a plain Object.
        super((Object) bindingComponent, root, 0);
        this.dsvDay = dsvDay;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.llFatigueDetails = llFatigueDetails;
        this.lpbFatigueBar = lpbFatigueBar;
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
        this.tvFatigueEnd = tvFatigueEnd;
        this.tvFatigueLevel = tvFatigueLevel;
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
        this.tvFatigueResult = tvFatigueResult;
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
        this.tvLevel = tvLevel;
        this.tvMoreData = tvMoreData;
        this.tvRange = tvRange;
        // Id lookups begin only after all arguments are stored, and every one dereferences root,
        // so root must be non-null. Each call returns null when no view in root's tree has the id.
        this.averageFatigue = root.findViewById(com.dradanor.orunningplus.R.id.average_fatigue);
        this.averageFatigueDesc = root.findViewById(com.dradanor.orunningplus.R.id.average_fatigue_desc);
        this.averageFatigueUnit = root.findViewById(com.dradanor.orunningplus.R.id.average_fatigue_unit);
        this.calendarLayout = root.findViewById(com.dradanor.orunningplus.R.id.calendar_layout);
        this.fatigueHowMuchTime = root.findViewById(com.dradanor.orunningplus.R.id.fatigue_how_much_time);
        this.fatigueHowMuchUnit = root.findViewById(com.dradanor.orunningplus.R.id.fatigue_how_much_unit);
        this.headerView = root.findViewById(com.dradanor.orunningplus.R.id.header_view);
        this.ivHeavyFatigue = root.findViewById(com.dradanor.orunningplus.R.id.iv_heavy_fatigue);
        this.ivLightFatigue = root.findViewById(com.dradanor.orunningplus.R.id.iv_light_fatigue);
        this.ivMildFatigue = root.findViewById(com.dradanor.orunningplus.R.id.iv_mild_fatigue);
        this.ivModerateFatigue = root.findViewById(com.dradanor.orunningplus.R.id.iv_moderate_fatigue);
        this.leaseTime = root.findViewById(com.dradanor.orunningplus.R.id.lease_time);
        this.mostFatigue = root.findViewById(com.dradanor.orunningplus.R.id.most_fatigue);
        this.mostFatigue1 = root.findViewById(com.dradanor.orunningplus.R.id.most_fatigue1);
        this.restTime = root.findViewById(com.dradanor.orunningplus.R.id.rest_time);
        this.title = root.findViewById(com.dradanor.orunningplus.R.id.title);
        this.tvFatigueTime = root.findViewById(com.dradanor.orunningplus.R.id.tv_fatigue_time);
        this.tvFatigueTimeUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_fatigue_time_unit);
        this.tvHeavyFatigueAnalyze = root.findViewById(com.dradanor.orunningplus.R.id.tv_heavy_fatigue_analyze);
        this.tvHeavyFatigueUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_heavy_fatigue_unit);
        this.tvLeaseHowMuchTime = root.findViewById(com.dradanor.orunningplus.R.id.tv_lease_how_much_time);
        this.tvLeaseTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_lease_title);
        this.tvLeaseUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_lease_unit);
        this.tvLightFatigueAnalyze = root.findViewById(com.dradanor.orunningplus.R.id.tv_light_fatigue_analyze);
        this.tvLightFatigueTime = root.findViewById(com.dradanor.orunningplus.R.id.tv_light_fatigue_time);
        this.tvLightFatigueUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_light_fatigue_unit);
        this.tvMildFatigueAnalyze = root.findViewById(com.dradanor.orunningplus.R.id.tv_mild_fatigue_analyze);
        this.tvMildFatigueUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_mild_fatigue_unit);
        this.tvModerateFatigueAnalyze = root.findViewById(com.dradanor.orunningplus.R.id.tv_moderate_fatigue_analyze);
        this.tvModerateFatigueUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_moderate_fatigue_unit);
        this.tvReachLabel = root.findViewById(com.dradanor.orunningplus.R.id.tv_reach_label);
        this.tvReachNumber = root.findViewById(com.dradanor.orunningplus.R.id.tv_reach_number);
        this.tvReachUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_reach_unit);
        // This is the last lookup. Any of these fields can be null, so readers must check them
        // whenever the inflated layout may lack the id.
        this.tvStatisticsTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_statistics_title);
    }

}
