/*
 * Holds the views of the sleep day detail layout and drives the five nested bindings included in
 * it: layoutMood, recyclerviewFragmentLogin, sleepPresleepOslBinding, sleepStateMoodBinding and
 * vTvTime. Its own state is one dirty flag, which this class reads and writes only under
 * synchronized(this). invalidateAll sets the flag, invalidates each nested binding and requests a
 * rebind. executeBindings then clears the flag and runs each nested binding, and
 * hasPendingBindings reports true if the flag or any nested binding is dirty. executeBindings
 * writes nothing to this layout's own views, and setLifecycleOwner passes one owner down to every
 * nested binding that is present.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.PieChart;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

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
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class FragmentSleepDeatailDayBindingImpl extends FragmentSleepDeatailDayBinding {

    /**
     * Nonzero means a rebind is pending. This class writes only 1L (in invalidateAll) and 0 (in
     * executeBindings), so the field works as a single on/off bit. Every access here holds this
     * object's monitor, so a write made on one thread is visible to the check in
     * hasPendingBindings on another.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are view resource ids and values are slots, and each slot equals the view's
        // position in the constructor's view parameters after root: chart is the thirteenth view
        // passed, so R.id.chart maps to 13. The 103 entries include the five included layouts at
        // slots 25, 41, 55, 56 and 99, which are held as binding objects rather than plain views.
        // To keep that correspondence, inserting an id shifts every later slot by one; for
        // example, an id placed before chart would move chart to 14.
        viewIds.put(com.dradanor.orunningplus.R.id.bc_sleep_day_last_seven_day, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.bed_time_icon, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.between1, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.between2, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.between3, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.between4, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.breath4_text, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.breath_end_text, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.breath_indicator_layout, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.breath_level_text, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.breath_progress_view, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.breath_result_text, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.chart, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.date_select_view, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.day_date_view, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.day_total_title_text, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.faq_br_icon, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.hour_text, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.hour_value_text, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.ic, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_break_line, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_icon, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.last_seven_day_layout, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.last_seven_day_title_text, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_mood, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_sleep_chart, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.left, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.level_text, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_content, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_total_time, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.mid, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.min_text, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.min_value_text, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.naps_recycler_view, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.naps_title_text, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.naps_value_text, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.presleep_state_text, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.progressbar, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.rating_bar, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.rc_sleep_data, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.recyclerview_fragment_login, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.right, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_deep_sleep_time, 43);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_light_sleep_time, 44);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_out_door, 45);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_report_top, 46);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_sleep_grade_time, 47);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_title, 48);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_pre_sleep_state_list, 49);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_cycle_bed_time_text, 50);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_cycle_text, 51);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_cycle_week_time_text, 52);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_icon, 53);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_line_chart, 54);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_presleep_osl_binding, 55);
        viewIds.put(com.dradanor.orunningplus.R.id.sleep_state_mood_binding, 56);
        viewIds.put(com.dradanor.orunningplus.R.id.total_sleep_title_text, 57);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_awake_hour, 58);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_awake_label, 59);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_awake_min, 60);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_awake_percent_label, 61);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bed_time, 62);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bed_time_title, 63);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_day_sleep_all, 64);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_day_sleep_all_title, 65);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_sleep_hour, 66);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_sleep_label, 67);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_sleep_min, 68);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_sleep_percent_label, 69);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_deep_sleep_time, 70);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_sleep_hour, 71);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_sleep_label, 72);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_sleep_min, 73);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_sleep_percent_label, 74);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_light_sleep_time, 75);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_mood_hint, 76);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_report_title_day, 77);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_score_max, 78);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_score_title, 79);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_score_unit, 80);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_all_time, 81);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_all_title, 82);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_deep_percent, 83);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_grade_percent, 84);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_grade_time, 85);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_hours, 86);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_hours_unit, 87);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_last, 88);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_light_percent, 89);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_minutes, 90);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_minutes_unit, 91);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_percent, 92);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sleep_stage_title, 93);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_sleep_hour, 94);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_sleep_min, 95);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_wake_up_time, 96);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_wake_up_title, 97);
        viewIds.put(com.dradanor.orunningplus.R.id.txt, 98);
        viewIds.put(com.dradanor.orunningplus.R.id.v_tv_time, 99);
        viewIds.put(com.dradanor.orunningplus.R.id.wake_up_icon, 100);
        viewIds.put(com.dradanor.orunningplus.R.id.wake_up_text, 101);
        viewIds.put(com.dradanor.orunningplus.R.id.week_time_icon, 102);
        viewIds.put(com.dradanor.orunningplus.R.id.week_time_text, 103);
    }

    /**
     * Takes root and then one argument per viewIds entry, in slot order, so bcSleepDayLastSevenDay
     * is slot 1 and weekTimeText is slot 103. Five of the arguments are binding objects for
     * included layouts, not views, and every method below checks each of them for null before use,
     * so a null one is skipped rather than dereferenced. Everything is passed unchanged to the
     * abstract superclass and no flag is set, so dirtyFlags starts at 0.
     */
    public FragmentSleepDeatailDayBindingImpl(DataBindingComponent component, View root, com.github.mikephil.charting.charts.BarChart bcSleepDayLastSevenDay, ImageView bedTimeIcon, TextView between1, TextView between2, TextView between3, TextView between4, TextView breath4Text, TextView breathEndText, LinearLayout breathIndicatorLayout, ThemeTextView breathLevelText, LevelProgressRoundBar breathProgressView, TextView breathResultText, PieChart chart, DateSelectTodayView dateSelectView, DateSelectView dayDateView, TextView dayTotalTitleText, ImageView faqBrIcon, TextView hourText, TextView hourValueText, View ic, ImageView ivBreakLine, TextView ivIcon, LinearLayout lastSevenDayLayout, TextView lastSevenDayTitleText, FragmentSleepDeatailDayLayoutMoodBinding layoutMood, View layoutSleepChart, TextView left, TextView levelText, LinearLayout llContent, LinearLayout llTotalTime, TextView mid, TextView minText, TextView minValueText, RecyclerView napsRecyclerView, TextView napsTitleText, TextView napsValueText, TextView presleepStateText, LevelProgressRoundBar progressbar, View ratingBar, RecyclerView rcSleepData, FragmentSleepDeatailDayRecyclerviewFragmentLoginBinding recyclerviewFragmentLogin, TextView right, TextView rlDeepSleepTime, TextView rlLightSleepTime, RelativeLayout rlOutDoor, RelativeLayout rlReportTop, TextView rlSleepGradeTime, TextView rlTitle, RecyclerView rvPreSleepStateList, TextView sleepCycleBedTimeText, TextView sleepCycleText, TextView sleepCycleWeekTimeText, ImageView sleepIcon, com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartLayout sleepLineChart, FragmentSleepDeatailDaySleepPresleepOslBindingBinding sleepPresleepOslBinding, FragmentSleepDeatailDaySleepStateMoodBindingBinding sleepStateMoodBinding, TextView totalSleepTitleText, TextView tvAwakeHour, TextView tvAwakeLabel, TextView tvAwakeMin, TextView tvAwakePercentLabel, TextView tvBedTime, TextView tvBedTimeTitle, TextView tvDaySleepAll, TextView tvDaySleepAllTitle, TextView tvDeepSleepHour, TextView tvDeepSleepLabel, TextView tvDeepSleepMin, TextView tvDeepSleepPercentLabel, TextView tvDeepSleepTime, TextView tvLightSleepHour, TextView tvLightSleepLabel, TextView tvLightSleepMin, TextView tvLightSleepPercentLabel, TextView tvLightSleepTime, TextView tvMoodHint, TextView tvReportTitleDay, TextView tvScoreMax, TextView tvScoreTitle, TextView tvScoreUnit, TextView tvSleepAllTime, TextView tvSleepAllTitle, TextView tvSleepDeepPercent, TextView tvSleepGradePercent, TextView tvSleepGradeTime, TextView tvSleepHours, TextView tvSleepHoursUnit, TextView tvSleepLast, TextView tvSleepLightPercent, TextView tvSleepMinutes, TextView tvSleepMinutesUnit, TextView tvSleepPercent, TextView tvSleepStageTitle, TextView tvTotalSleepHour, TextView tvTotalSleepMin, TextView tvWakeUpTime, TextView tvWakeUpTitle, ThemeTextView txt, FragmentSleepDeatailDayVTvTimeBinding vTvTime, ImageView wakeUpIcon, TextView wakeUpText, ImageView weekTimeIcon, TextView weekTimeText) {
        super(component, root, bcSleepDayLastSevenDay, bedTimeIcon, between1, between2, between3, between4, breath4Text, breathEndText, breathIndicatorLayout, breathLevelText, breathProgressView, breathResultText, chart, dateSelectView, dayDateView, dayTotalTitleText, faqBrIcon, hourText, hourValueText, ic, ivBreakLine, ivIcon, lastSevenDayLayout, lastSevenDayTitleText, layoutMood, layoutSleepChart, left, levelText, llContent, llTotalTime, mid, minText, minValueText, napsRecyclerView, napsTitleText, napsValueText, presleepStateText, progressbar, ratingBar, rcSleepData, recyclerviewFragmentLogin, right, rlDeepSleepTime, rlLightSleepTime, rlOutDoor, rlReportTop, rlSleepGradeTime, rlTitle, rvPreSleepStateList, sleepCycleBedTimeText, sleepCycleText, sleepCycleWeekTimeText, sleepIcon, sleepLineChart, sleepPresleepOslBinding, sleepStateMoodBinding, totalSleepTitleText, tvAwakeHour, tvAwakeLabel, tvAwakeMin, tvAwakePercentLabel, tvBedTime, tvBedTimeTitle, tvDaySleepAll, tvDaySleepAllTitle, tvDeepSleepHour, tvDeepSleepLabel, tvDeepSleepMin, tvDeepSleepPercentLabel, tvDeepSleepTime, tvLightSleepHour, tvLightSleepLabel, tvLightSleepMin, tvLightSleepPercentLabel, tvLightSleepTime, tvMoodHint, tvReportTitleDay, tvScoreMax, tvScoreTitle, tvScoreUnit, tvSleepAllTime, tvSleepAllTitle, tvSleepDeepPercent, tvSleepGradePercent, tvSleepGradeTime, tvSleepHours, tvSleepHoursUnit, tvSleepLast, tvSleepLightPercent, tvSleepMinutes, tvSleepMinutesUnit, tvSleepPercent, tvSleepStageTitle, tvTotalSleepHour, tvTotalSleepMin, tvWakeUpTime, tvWakeUpTitle, txt, vTvTime, wakeUpIcon, wakeUpText, weekTimeIcon, weekTimeText);
    }

    /**
     * Clears the flag first, then runs the pending work of each non-null nested binding through
     * executeBindingsOn in a fixed order. Because the flag is cleared before the nested calls, an
     * invalidateAll that arrives during them sets it to 1L again and is not lost. No view of this
     * layout is written here. For example, with vTvTime null the other four nested bindings still
     * run.
     */
    @Override
    public final void executeBindings() {
        // The lock covers only the reset and not the nested calls, so this object's monitor is
        // never held while a nested binding executes.
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (layoutMood != null) {
            executeBindingsOn(layoutMood);
        }
        if (recyclerviewFragmentLogin != null) {
            executeBindingsOn(recyclerviewFragmentLogin);
        }
        if (sleepPresleepOslBinding != null) {
            executeBindingsOn(sleepPresleepOslBinding);
        }
        if (sleepStateMoodBinding != null) {
            executeBindingsOn(sleepStateMoodBinding);
        }
        if (vTvTime != null) {
            executeBindingsOn(vTvTime);
        }
    }

    /**
     * Returns true as soon as any source is dirty. It checks this binding's flag first and then
     * each non-null nested binding in order, and returns false only when all six report clean. For
     * example, with dirtyFlags 0 and only sleepStateMoodBinding pending, the checks on layoutMood,
     * recyclerviewFragmentLogin and sleepPresleepOslBinding fall through, the fourth check returns
     * true, and vTvTime is never asked.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Only this read is locked, so a concurrent invalidateAll can still set the flag right
        // after the method has returned false.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested checks run outside the lock, so each nested binding takes its own monitor
        // without this one being held.
        if (layoutMood != null && layoutMood.hasPendingBindings()) {
            return true;
        }
        if (recyclerviewFragmentLogin != null && recyclerviewFragmentLogin.hasPendingBindings()) {
            return true;
        }
        if (sleepPresleepOslBinding != null && sleepPresleepOslBinding.hasPendingBindings()) {
            return true;
        }
        if (sleepStateMoodBinding != null && sleepStateMoodBinding.hasPendingBindings()) {
            return true;
        }
        if (vTvTime != null && vTvTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the flag to 1L and calls invalidateAll on each non-null nested binding. Calling it
     * twice before a rebind leaves the flag at 1L, because repeated calls overwrite the same value
     * rather than accumulate.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (layoutMood != null) {
            layoutMood.invalidateAll();
        }
        if (recyclerviewFragmentLogin != null) {
            recyclerviewFragmentLogin.invalidateAll();
        }
        if (sleepPresleepOslBinding != null) {
            sleepPresleepOslBinding.invalidateAll();
        }
        if (sleepStateMoodBinding != null) {
            sleepStateMoodBinding.invalidateAll();
        }
        if (vTvTime != null) {
            vTvTime.invalidateAll();
        }
        // The rebind is requested only after this flag and every nested binding have been marked,
        // so hasPendingBindings already reports the whole tree as pending when the request is
        // made.
        requestRebind();
    }

    /**
     * Ignores both arguments and stores nothing. The result is true for every id and for any
     * value, null included.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Calls the superclass first, so this binding holds the owner before any nested binding
     * receives it. The same owner object is then handed to each non-null nested binding, in the
     * same order the other methods use.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (layoutMood != null) {
            layoutMood.setLifecycleOwner(lifecycleOwner);
        }
        if (recyclerviewFragmentLogin != null) {
            recyclerviewFragmentLogin.setLifecycleOwner(lifecycleOwner);
        }
        if (sleepPresleepOslBinding != null) {
            sleepPresleepOslBinding.setLifecycleOwner(lifecycleOwner);
        }
        if (sleepStateMoodBinding != null) {
            sleepStateMoodBinding.setLifecycleOwner(lifecycleOwner);
        }
        if (vTvTime != null) {
            vTvTime.setLifecycleOwner(lifecycleOwner);
        }
    }

    /**
     * Always returns false and leaves dirtyFlags untouched, so no field change marks this binding
     * dirty or asks for a rebind through this method.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
