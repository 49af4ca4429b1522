/*
 * Tracks pending rebinds for the daily fatigue detail views; this binding has no variables, so no
 * view is ever written from here. The constructor hands every view it is given straight to the
 * base binding. invalidateAll sets the single dirty bit and requests a rebind, hasPendingBindings
 * reports that bit, and executeBindings clears it. Those three methods share mDirtyFlags and read
 * or write it while holding this object's monitor, so a flag set on one thread is seen by the
 * thread that later runs the bindings.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.PieChart;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentFatigueDetailsDayBindingImpl extends FragmentFatigueDetailsDayBinding {

    /**
     * Pairs each layout view id with a fixed slot index from 1 to 56, and no id takes slot 0. It
     * holds seven ids the week and month tables lack, among them tv_more_data, line_4,
     * lpb_fatigue_bar and tv_fatigue_result, which is why it runs to 56 entries instead of 49.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits. 0 means nothing is owed, and 0x1, the only bit this class sets, means the
     * whole layout needs rebinding.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.dsv_day, 1);
        sViewsWithIds.put(ViewIds.tv_choose_fatigue, 2);
        sViewsWithIds.put(ViewIds.tv_choose_time, 3);
        sViewsWithIds.put(ViewIds.rl_hr_details_title, 4);
        sViewsWithIds.put(ViewIds.rl_hr_details_title2, 5);
        sViewsWithIds.put(ViewIds.my_chart_view, 6);
        sViewsWithIds.put(ViewIds.iv_fatigue_nomal, 7);
        sViewsWithIds.put(ViewIds.tv_fatigue_nomal_chart, 8);
        sViewsWithIds.put(ViewIds.iv_fatigue_slight, 9);
        sViewsWithIds.put(ViewIds.tv_fatigue_slight_chart, 10);
        sViewsWithIds.put(ViewIds.iv_fatigue_medium, 11);
        sViewsWithIds.put(ViewIds.tv_fatigue_medium_chart, 12);
        sViewsWithIds.put(ViewIds.iv_fatigue_Severe, 13);
        sViewsWithIds.put(ViewIds.tv_fatigue_severe_chart, 14);
        sViewsWithIds.put(ViewIds.tv_more_data, 15);
        sViewsWithIds.put(ViewIds.line_1, 16);
        sViewsWithIds.put(ViewIds.ll_fatigue_details, 17);
        sViewsWithIds.put(ViewIds.tv_range, 18);
        sViewsWithIds.put(ViewIds.tv_fatigue_min, 19);
        sViewsWithIds.put(ViewIds.tv_fatigue_1, 20);
        sViewsWithIds.put(ViewIds.tv_fatigue_max, 21);
        sViewsWithIds.put(ViewIds.line_2, 22);
        sViewsWithIds.put(ViewIds.tv_avg, 23);
        sViewsWithIds.put(ViewIds.tv_fatigue_avg, 24);
        sViewsWithIds.put(ViewIds.line_3, 25);
        sViewsWithIds.put(ViewIds.tv_level, 26);
        sViewsWithIds.put(ViewIds.tv_fatigue_end, 27);
        sViewsWithIds.put(ViewIds.tv_fatigue_level, 28);
        sViewsWithIds.put(ViewIds.lpb_fatigue_bar, 29);
        sViewsWithIds.put(ViewIds.tv_fatigue_result, 30);
        sViewsWithIds.put(ViewIds.line_4, 31);
        sViewsWithIds.put(ViewIds.tv_fatigue_analysis, 32);
        sViewsWithIds.put(ViewIds.rl_zone, 33);
        sViewsWithIds.put(ViewIds.rl_pc_zone, 34);
        sViewsWithIds.put(ViewIds.pie_chart, 35);
        sViewsWithIds.put(ViewIds.tv_home_fatigue, 36);
        sViewsWithIds.put(ViewIds.tv_fatigue_nomal_1, 37);
        sViewsWithIds.put(ViewIds.tv_fatigue_nomal_2, 38);
        sViewsWithIds.put(ViewIds.tv_fatigue_nomal_bar, 39);
        sViewsWithIds.put(ViewIds.tv_fatigue_nomal_percent, 40);
        sViewsWithIds.put(ViewIds.tv_fatigue_slight_1, 41);
        sViewsWithIds.put(ViewIds.tv_fatigue_slight_2, 42);
        sViewsWithIds.put(ViewIds.tv_fatigue_slight_bar, 43);
        sViewsWithIds.put(ViewIds.tv_fatigue_slight_percent, 44);
        sViewsWithIds.put(ViewIds.tv_fatigue_medium_1, 45);
        sViewsWithIds.put(ViewIds.tv_fatigue_medium_2, 46);
        sViewsWithIds.put(ViewIds.tv_fatigue_medium_bar, 47);
        sViewsWithIds.put(ViewIds.tv_fatigue_medium_percent, 48);
        sViewsWithIds.put(ViewIds.tv_fatigue_severe_1, 49);
        sViewsWithIds.put(ViewIds.tv_fatigue_severe_2, 50);
        sViewsWithIds.put(ViewIds.tv_fatigue_severe_bar, 51);
        sViewsWithIds.put(ViewIds.tv_fatigue_severe_percent, 52);
        sViewsWithIds.put(ViewIds.line_5, 53);
        sViewsWithIds.put(ViewIds.tv_fatigue_2, 54);
        sViewsWithIds.put(ViewIds.tv_fatigue_3, 55);
        sViewsWithIds.put(ViewIds.tv_fatigue_more_data, 56);
    }

    /**
     * Takes every view already resolved and forwards it unchanged, in the same order, to the base
     * constructor. Swapping two arguments of the same type, such as tvFatigueMin and tvFatigueMax,
     * still compiles but leaves each field holding the other's view.
     */
    public FragmentFatigueDetailsDayBindingImpl(DataBindingComponent bindingComponent, View root, DateSelectView dsvDay,
            View line1, View line2, View line3, View line4, View line5, LinearLayout llFatigueDetails,
            LevelProgressRoundBar lpbFatigueBar, ColumnarChatView myChartView, PieChart pieChart,
            RelativeLayout relativeLayout, ThemeTextView tvAvg, ThemeTextView tvChooseFatigue,
            ThemeTextView tvChooseTime, ThemeTextView tvFatigue1, ThemeTextView tvFatigue2, ThemeTextView tvFatigue3,
            ThemeTextView tvFatigueAnalysis, ThemeTextView tvFatigueAvg, ThemeTextView tvFatigueEnd,
            ThemeTextView tvFatigueLevel, ThemeTextView tvFatigueMax, ThemeTextView tvFatigueMedium1,
            ThemeTextView tvFatigueMedium2, ProgressBar tvFatigueMediumBar, ThemeTextView tvFatigueMediumChart,
            ThemeTextView tvFatigueMediumPercent, ThemeTextView tvFatigueMin, ThemeTextView tvFatigueMoreData,
            ThemeTextView tvFatigueNomal1, ThemeTextView tvFatigueNomal2, ProgressBar tvFatigueNomalBar,
            ThemeTextView tvFatigueNomalChart, ThemeTextView tvFatigueNomalPercent, ThemeTextView tvFatigueResult,
            ThemeTextView tvFatigueSevere1, ThemeTextView tvFatigueSevere2, ProgressBar tvFatigueSevereBar,
            ThemeTextView tvFatigueSevereChart, ThemeTextView tvFatigueSeverePercent, ThemeTextView tvFatigueSlight1,
            ThemeTextView tvFatigueSlight2, ProgressBar tvFatigueSlightBar, ThemeTextView tvFatigueSlightChart,
            ThemeTextView tvFatigueSlightPercent, ThemeTextView tvHomeFatigue, ThemeTextView tvLevel,
            ThemeTextView tvMoreData, ThemeTextView tvRange) {
        super(bindingComponent, root, dsvDay, line1, line2, line3, line4, line5, llFatigueDetails, lpbFatigueBar,
                myChartView, pieChart, relativeLayout, tvAvg, tvChooseFatigue, tvChooseTime, tvFatigue1, tvFatigue2,
                tvFatigue3, tvFatigueAnalysis, tvFatigueAvg, tvFatigueEnd, tvFatigueLevel, tvFatigueMax,
                tvFatigueMedium1, tvFatigueMedium2, tvFatigueMediumBar, tvFatigueMediumChart, tvFatigueMediumPercent,
                tvFatigueMin, tvFatigueMoreData, tvFatigueNomal1, tvFatigueNomal2, tvFatigueNomalBar,
                tvFatigueNomalChart, tvFatigueNomalPercent, tvFatigueResult, tvFatigueSevere1, tvFatigueSevere2,
                tvFatigueSevereBar, tvFatigueSevereChart, tvFatigueSeverePercent, tvFatigueSlight1, tvFatigueSlight2,
                tvFatigueSlightBar, tvFatigueSlightChart, tvFatigueSlightPercent, tvHomeFatigue, tvLevel, tvMoreData,
                tvRange);
    }

    @Override
    public final void invalidateAll() {
        // Assigned rather than OR-ed because 0x1 already covers every view. The lock orders this
        // write against the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        // Called after the synchronized block ends, so the rebind request never runs while this
        // object's monitor is held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a flag set by invalidateAll on another
        // thread is visible. For example, right after invalidateAll the flags are 1 and this
        // returns true; after executeBindings they are 0 and it returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as accepted but stores nothing, and executeBindings reads no
        // variable either.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change reported for any observed field never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole binding pass, since no view is written. After this call
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
