/*
 * Holds typed references to the views of the fragment_sleep_deatail_day layout, among them
 * MPAndroidChart pie and bar charts, custom date and progress views, three lists and many text
 * views, so callers use fields instead of repeated lookups. Nearly every reference arrives through
 * the constructor and is stored as given; loadingView alone is found under root by id while the
 * object is built. The base is told there are no local observable fields, and each field is final
 * and set once.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.PieChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout fragment_sleep_deatail_day: one final field per view its users touch.
 */
public abstract class FragmentSleepDeatailDayBinding extends ViewDataBinding {

    /**
     * BarChart is not among the imports, hence the fully qualified MPAndroidChart name; chart
     * further down is the PieChart from the same library.
     */
    public final com.github.mikephil.charting.charts.BarChart bcSleepDayLastSevenDay;

    public final ImageView bedTimeIcon;

    /**
     * between1 to between4 are four separate TextViews; each is set on its own, as nothing here
     * groups them.
     */
    public final TextView between1;

    public final TextView between2;

    public final TextView between3;

    public final TextView between4;

    public final TextView breath4Text;

    public final TextView breathEndText;

    public final LinearLayout breathIndicatorLayout;

    /**
     * breathLevelText and txt are the only two fields typed ThemeTextView from the app's own view
     * package; the other text fields use the plain TextView type.
     */
    public final ThemeTextView breathLevelText;

    /**
     * Shares the LevelProgressRoundBar type with progressbar; the two are distinct views in the
     * layout.
     */
    public final LevelProgressRoundBar breathProgressView;

    public final TextView breathResultText;

    public final PieChart chart;

    /**
     * The field named dateSelectView holds a DateSelectTodayView, while dayDateView holds the
     * DateSelectView, so the names do not follow the types and a cast based on the name would
     * fail.
     */
    public final DateSelectTodayView dateSelectView;

    public final DateSelectView dayDateView;

    public final TextView dayTotalTitleText;

    public final ImageView faqBrIcon;

    public final TextView hourText;

    public final TextView hourValueText;

    public final View ic;

    public final ImageView ivBreakLine;

    /**
     * Typed TextView despite the iv prefix that ivBreakLine uses for an ImageView, so image
     * methods do not apply to it.
     */
    public final TextView ivIcon;

    public final LinearLayout lastSevenDayLayout;

    public final TextView lastSevenDayTitleText;

    /**
     * This field and recyclerviewFragmentLogin, sleepPresleepOslBinding, sleepStateMoodBinding and
     * vTvTime are typed with classes declared in this same package, with no import. Their contents
     * are reached through those objects, not through fields of this binding.
     */
    public final FragmentSleepDeatailDayLayoutMoodBinding layoutMood;

    /**
     * Only a View reference, so any chart-specific method needs a cast to whatever class the
     * layout places there.
     */
    public final View layoutSleepChart;

    /**
     * left, mid and right are three separate TextViews stored side by side with nothing tying them
     * together here.
     */
    public final TextView left;

    public final TextView levelText;

    public final LinearLayout llContent;

    public final LinearLayout llTotalTime;

    public final TextView mid;

    public final TextView minText;

    public final TextView minValueText;

    /**
     * One of three RecyclerViews, with rcSleepData and rvPreSleepStateList; this class gives none
     * of them an adapter or a layout manager.
     */
    public final RecyclerView napsRecyclerView;

    public final TextView napsTitleText;

    public final TextView napsValueText;

    public final TextView presleepStateText;

    public final LevelProgressRoundBar progressbar;

    /**
     * Typed View rather than the platform RatingBar, so rating methods need a cast.
     */
    public final View ratingBar;

    public final RecyclerView rcSleepData;

    public final FragmentSleepDeatailDayRecyclerviewFragmentLoginBinding recyclerviewFragmentLogin;

    public final TextView right;

    /**
     * The rl prefix does not mark a layout type here: rlDeepSleepTime, rlLightSleepTime,
     * rlSleepGradeTime and rlTitle are TextViews, while only rlOutDoor and rlReportTop are
     * RelativeLayouts.
     */
    public final TextView rlDeepSleepTime;

    public final TextView rlLightSleepTime;

    public final RelativeLayout rlOutDoor;

    public final RelativeLayout rlReportTop;

    public final TextView rlSleepGradeTime;

    public final TextView rlTitle;

    public final RecyclerView rvPreSleepStateList;

    public final TextView sleepCycleBedTimeText;

    public final TextView sleepCycleText;

    public final TextView sleepCycleWeekTimeText;

    public final ImageView sleepIcon;

    /**
     * HomeLinChartLayout lives in another package of the app and is named in full because it is
     * not imported.
     */
    public final com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartLayout sleepLineChart;

    public final FragmentSleepDeatailDaySleepPresleepOslBindingBinding sleepPresleepOslBinding;

    public final FragmentSleepDeatailDaySleepStateMoodBindingBinding sleepStateMoodBinding;

    public final TextView totalSleepTitleText;

    public final TextView tvAwakeHour;

    public final TextView tvAwakeLabel;

    public final TextView tvAwakeMin;

    public final TextView tvAwakePercentLabel;

    public final TextView tvBedTime;

    public final TextView tvBedTimeTitle;

    public final TextView tvDaySleepAll;

    public final TextView tvDaySleepAllTitle;

    public final TextView tvDeepSleepHour;

    public final TextView tvDeepSleepLabel;

    public final TextView tvDeepSleepMin;

    public final TextView tvDeepSleepPercentLabel;

    public final TextView tvDeepSleepTime;

    public final TextView tvLightSleepHour;

    public final TextView tvLightSleepLabel;

    public final TextView tvLightSleepMin;

    public final TextView tvLightSleepPercentLabel;

    public final TextView tvLightSleepTime;

    public final TextView tvMoodHint;

    public final TextView tvReportTitleDay;

    public final TextView tvScoreMax;

    public final TextView tvScoreTitle;

    public final TextView tvScoreUnit;

    public final TextView tvSleepAllTime;

    public final TextView tvSleepAllTitle;

    public final TextView tvSleepDeepPercent;

    public final TextView tvSleepGradePercent;

    public final TextView tvSleepGradeTime;

    public final TextView tvSleepHours;

    public final TextView tvSleepHoursUnit;

    public final TextView tvSleepLast;

    public final TextView tvSleepLightPercent;

    public final TextView tvSleepMinutes;

    public final TextView tvSleepMinutesUnit;

    public final TextView tvSleepPercent;

    public final TextView tvSleepStageTitle;

    public final TextView tvTotalSleepHour;

    public final TextView tvTotalSleepMin;

    public final TextView tvWakeUpTime;

    public final TextView tvWakeUpTitle;

    public final ThemeTextView txt;

    public final FragmentSleepDeatailDayVTvTimeBinding vTvTime;

    public final ImageView wakeUpIcon;

    public final TextView wakeUpText;

    public final ImageView weekTimeIcon;

    public final TextView weekTimeText;


    /** The loading overlay the day page shows while it reads the day, found by id. */
    public final View loadingView;

    /**
     * Parameters follow the field order, and loadingView is not among them. Many are TextView, so
     * swapping two adjacent arguments still compiles but puts content in the wrong view.
     */
    public FragmentSleepDeatailDayBinding(DataBindingComponent component, View root, com.github.mikephil.charting.charts.BarChart bcSleepDayLastSevenDay, ImageView bedTimeIcon, TextView between1, TextView between2, TextView between3, TextView between4, TextView breath4Text, TextView breathEndText, LinearLayout breathIndicatorLayout, ThemeTextView breathLevelText, LevelProgressRoundBar breathProgressView, TextView breathResultText, PieChart chart, DateSelectTodayView dateSelectView, DateSelectView dayDateView, TextView dayTotalTitleText, ImageView faqBrIcon, TextView hourText, TextView hourValueText, View ic, ImageView ivBreakLine, TextView ivIcon, LinearLayout lastSevenDayLayout, TextView lastSevenDayTitleText, FragmentSleepDeatailDayLayoutMoodBinding layoutMood, View layoutSleepChart, TextView left, TextView levelText, LinearLayout llContent, LinearLayout llTotalTime, TextView mid, TextView minText, TextView minValueText, RecyclerView napsRecyclerView, TextView napsTitleText, TextView napsValueText, TextView presleepStateText, LevelProgressRoundBar progressbar, View ratingBar, RecyclerView rcSleepData, FragmentSleepDeatailDayRecyclerviewFragmentLoginBinding recyclerviewFragmentLogin, TextView right, TextView rlDeepSleepTime, TextView rlLightSleepTime, RelativeLayout rlOutDoor, RelativeLayout rlReportTop, TextView rlSleepGradeTime, TextView rlTitle, RecyclerView rvPreSleepStateList, TextView sleepCycleBedTimeText, TextView sleepCycleText, TextView sleepCycleWeekTimeText, ImageView sleepIcon, com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartLayout sleepLineChart, FragmentSleepDeatailDaySleepPresleepOslBindingBinding sleepPresleepOslBinding, FragmentSleepDeatailDaySleepStateMoodBindingBinding sleepStateMoodBinding, TextView totalSleepTitleText, TextView tvAwakeHour, TextView tvAwakeLabel, TextView tvAwakeMin, TextView tvAwakePercentLabel, TextView tvBedTime, TextView tvBedTimeTitle, TextView tvDaySleepAll, TextView tvDaySleepAllTitle, TextView tvDeepSleepHour, TextView tvDeepSleepLabel, TextView tvDeepSleepMin, TextView tvDeepSleepPercentLabel, TextView tvDeepSleepTime, TextView tvLightSleepHour, TextView tvLightSleepLabel, TextView tvLightSleepMin, TextView tvLightSleepPercentLabel, TextView tvLightSleepTime, TextView tvMoodHint, TextView tvReportTitleDay, TextView tvScoreMax, TextView tvScoreTitle, TextView tvScoreUnit, TextView tvSleepAllTime, TextView tvSleepAllTitle, TextView tvSleepDeepPercent, TextView tvSleepGradePercent, TextView tvSleepGradeTime, TextView tvSleepHours, TextView tvSleepHoursUnit, TextView tvSleepLast, TextView tvSleepLightPercent, TextView tvSleepMinutes, TextView tvSleepMinutesUnit, TextView tvSleepPercent, TextView tvSleepStageTitle, TextView tvTotalSleepHour, TextView tvTotalSleepMin, TextView tvWakeUpTime, TextView tvWakeUpTitle, ThemeTextView txt, FragmentSleepDeatailDayVTvTimeBinding vTvTime, ImageView wakeUpIcon, TextView wakeUpText, ImageView weekTimeIcon, TextView weekTimeText) {
        // The Object cast selects the ViewDataBinding constructor that takes the component as
        // Object, and 0 says no local observable fields are tracked.
        super((Object) component, root, 0);
        // Each argument is stored as given, with no null check, and each final field is assigned
        // exactly once.
        this.bcSleepDayLastSevenDay = bcSleepDayLastSevenDay;
        this.bedTimeIcon = bedTimeIcon;
        this.between1 = between1;
        this.between2 = between2;
        this.between3 = between3;
        this.between4 = between4;
        this.breath4Text = breath4Text;
        this.breathEndText = breathEndText;
        this.breathIndicatorLayout = breathIndicatorLayout;
        this.breathLevelText = breathLevelText;
        this.breathProgressView = breathProgressView;
        this.breathResultText = breathResultText;
        this.chart = chart;
        this.dateSelectView = dateSelectView;
        this.dayDateView = dayDateView;
        this.dayTotalTitleText = dayTotalTitleText;
        this.faqBrIcon = faqBrIcon;
        this.hourText = hourText;
        this.hourValueText = hourValueText;
        this.ic = ic;
        this.ivBreakLine = ivBreakLine;
        this.ivIcon = ivIcon;
        this.lastSevenDayLayout = lastSevenDayLayout;
        this.lastSevenDayTitleText = lastSevenDayTitleText;
        // Stored as given; nothing here checks it or the other package-typed fields for null
        // before storing them.
        this.layoutMood = layoutMood;
        this.layoutSleepChart = layoutSleepChart;
        this.left = left;
        this.levelText = levelText;
        this.llContent = llContent;
        this.llTotalTime = llTotalTime;
        this.mid = mid;
        this.minText = minText;
        this.minValueText = minValueText;
        this.napsRecyclerView = napsRecyclerView;
        this.napsTitleText = napsTitleText;
        this.napsValueText = napsValueText;
        this.presleepStateText = presleepStateText;
        this.progressbar = progressbar;
        this.ratingBar = ratingBar;
        this.rcSleepData = rcSleepData;
        this.recyclerviewFragmentLogin = recyclerviewFragmentLogin;
        this.right = right;
        this.rlDeepSleepTime = rlDeepSleepTime;
        this.rlLightSleepTime = rlLightSleepTime;
        this.rlOutDoor = rlOutDoor;
        this.rlReportTop = rlReportTop;
        this.rlSleepGradeTime = rlSleepGradeTime;
        this.rlTitle = rlTitle;
        this.rvPreSleepStateList = rvPreSleepStateList;
        this.sleepCycleBedTimeText = sleepCycleBedTimeText;
        this.sleepCycleText = sleepCycleText;
        this.sleepCycleWeekTimeText = sleepCycleWeekTimeText;
        this.sleepIcon = sleepIcon;
        this.sleepLineChart = sleepLineChart;
        this.sleepPresleepOslBinding = sleepPresleepOslBinding;
        this.sleepStateMoodBinding = sleepStateMoodBinding;
        this.totalSleepTitleText = totalSleepTitleText;
        this.tvAwakeHour = tvAwakeHour;
        this.tvAwakeLabel = tvAwakeLabel;
        this.tvAwakeMin = tvAwakeMin;
        this.tvAwakePercentLabel = tvAwakePercentLabel;
        this.tvBedTime = tvBedTime;
        this.tvBedTimeTitle = tvBedTimeTitle;
        this.tvDaySleepAll = tvDaySleepAll;
        this.tvDaySleepAllTitle = tvDaySleepAllTitle;
        this.tvDeepSleepHour = tvDeepSleepHour;
        this.tvDeepSleepLabel = tvDeepSleepLabel;
        this.tvDeepSleepMin = tvDeepSleepMin;
        this.tvDeepSleepPercentLabel = tvDeepSleepPercentLabel;
        this.tvDeepSleepTime = tvDeepSleepTime;
        this.tvLightSleepHour = tvLightSleepHour;
        this.tvLightSleepLabel = tvLightSleepLabel;
        this.tvLightSleepMin = tvLightSleepMin;
        this.tvLightSleepPercentLabel = tvLightSleepPercentLabel;
        this.tvLightSleepTime = tvLightSleepTime;
        this.tvMoodHint = tvMoodHint;
        this.tvReportTitleDay = tvReportTitleDay;
        this.tvScoreMax = tvScoreMax;
        this.tvScoreTitle = tvScoreTitle;
        this.tvScoreUnit = tvScoreUnit;
        this.tvSleepAllTime = tvSleepAllTime;
        this.tvSleepAllTitle = tvSleepAllTitle;
        this.tvSleepDeepPercent = tvSleepDeepPercent;
        this.tvSleepGradePercent = tvSleepGradePercent;
        this.tvSleepGradeTime = tvSleepGradeTime;
        this.tvSleepHours = tvSleepHours;
        this.tvSleepHoursUnit = tvSleepHoursUnit;
        this.tvSleepLast = tvSleepLast;
        this.tvSleepLightPercent = tvSleepLightPercent;
        this.tvSleepMinutes = tvSleepMinutes;
        this.tvSleepMinutesUnit = tvSleepMinutesUnit;
        this.tvSleepPercent = tvSleepPercent;
        this.tvSleepStageTitle = tvSleepStageTitle;
        this.tvTotalSleepHour = tvTotalSleepHour;
        this.tvTotalSleepMin = tvTotalSleepMin;
        this.tvWakeUpTime = tvWakeUpTime;
        this.tvWakeUpTitle = tvWakeUpTitle;
        this.txt = txt;
        this.vTvTime = vTvTime;
        this.wakeUpIcon = wakeUpIcon;
        this.wakeUpText = wakeUpText;
        this.weekTimeIcon = weekTimeIcon;
        this.weekTimeText = weekTimeText;
        // Runs last, after every parameter is stored. findViewById searches root and its
        // descendants and returns null when no view has the id loading_view, so this field alone
        // can be null even when every argument is non-null. root is dereferenced here, so a null
        // root throws NullPointerException.
        this.loadingView = root.findViewById(com.dradanor.orunningplus.R.id.loading_view);
    }

}
