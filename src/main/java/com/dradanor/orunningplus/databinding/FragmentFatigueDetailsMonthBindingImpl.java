/*
 * Keeps the month fatigue view set and records only whether a rebind is owed, because this binding
 * carries no variables. Views arrive fully built in the constructor and go straight to the base
 * class. invalidateAll raises one dirty bit and requests a rebind, hasPendingBindings reports it,
 * and executeBindings drops it. mDirtyFlags is the only state these methods share, and each reads
 * or writes it while holding this object's lock.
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
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class FragmentFatigueDetailsMonthBindingImpl extends FragmentFatigueDetailsMonthBinding {

    /**
     * Maps 49 layout view ids to slot indices 1 through 49, leaving slot 0 unassigned. Compared
     * with the day table it lacks tv_more_data, line_4, tv_level, tv_fatigue_end,
     * tv_fatigue_level, lpb_fatigue_bar and tv_fatigue_result, so later indices shift down. For
     * example, ll_fatigue_details sits at 16 here against 17 in the day table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 0 when nothing is owed, 0x1 once invalidateAll has run.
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
        sViewsWithIds.put(ViewIds.line_1, 15);
        sViewsWithIds.put(ViewIds.ll_fatigue_details, 16);
        sViewsWithIds.put(ViewIds.tv_range, 17);
        sViewsWithIds.put(ViewIds.tv_fatigue_min, 18);
        sViewsWithIds.put(ViewIds.tv_fatigue_1, 19);
        sViewsWithIds.put(ViewIds.tv_fatigue_max, 20);
        sViewsWithIds.put(ViewIds.line_2, 21);
        sViewsWithIds.put(ViewIds.tv_avg, 22);
        sViewsWithIds.put(ViewIds.tv_fatigue_avg, 23);
        sViewsWithIds.put(ViewIds.line_3, 24);
        sViewsWithIds.put(ViewIds.tv_fatigue_analysis, 25);
        sViewsWithIds.put(ViewIds.rl_zone, 26);
        sViewsWithIds.put(ViewIds.rl_pc_zone, 27);
        sViewsWithIds.put(ViewIds.pie_chart, 28);
        sViewsWithIds.put(ViewIds.tv_home_fatigue, 29);
        sViewsWithIds.put(ViewIds.tv_fatigue_nomal_1, 30);
        sViewsWithIds.put(ViewIds.tv_fatigue_nomal_2, 31);
        sViewsWithIds.put(ViewIds.tv_fatigue_nomal_bar, 32);
        sViewsWithIds.put(ViewIds.tv_fatigue_nomal_percent, 33);
        sViewsWithIds.put(ViewIds.tv_fatigue_slight_1, 34);
        sViewsWithIds.put(ViewIds.tv_fatigue_slight_2, 35);
        sViewsWithIds.put(ViewIds.tv_fatigue_slight_bar, 36);
        sViewsWithIds.put(ViewIds.tv_fatigue_slight_percent, 37);
        sViewsWithIds.put(ViewIds.tv_fatigue_medium_1, 38);
        sViewsWithIds.put(ViewIds.tv_fatigue_medium_2, 39);
        sViewsWithIds.put(ViewIds.tv_fatigue_medium_bar, 40);
        sViewsWithIds.put(ViewIds.tv_fatigue_medium_percent, 41);
        sViewsWithIds.put(ViewIds.tv_fatigue_severe_1, 42);
        sViewsWithIds.put(ViewIds.tv_fatigue_severe_2, 43);
        sViewsWithIds.put(ViewIds.tv_fatigue_severe_bar, 44);
        sViewsWithIds.put(ViewIds.tv_fatigue_severe_percent, 45);
        sViewsWithIds.put(ViewIds.line_5, 46);
        sViewsWithIds.put(ViewIds.tv_fatigue_2, 47);
        sViewsWithIds.put(ViewIds.tv_fatigue_3, 48);
        sViewsWithIds.put(ViewIds.tv_fatigue_more_data, 49);
    }

    /**
     * Unlike the day binding, there are no line4, level bar, level, end, result or more-data
     * parameters. Every remaining view is forwarded untouched, in the order the base constructor
     * expects.
     */
    public FragmentFatigueDetailsMonthBindingImpl(DataBindingComponent bindingComponent, View root,
            DateSelectView dsvDay, View line1, View line2, View line3, View line5, LinearLayout llFatigueDetails,
            ColumnarChatView myChartView, PieChart pieChart, RelativeLayout relativeLayout, ThemeTextView tvAvg,
            ThemeTextView tvChooseFatigue, ThemeTextView tvChooseTime, ThemeTextView tvFatigue1,
            ThemeTextView tvFatigue2, ThemeTextView tvFatigue3, ThemeTextView tvFatigueAnalysis,
            ThemeTextView tvFatigueAvg, ThemeTextView tvFatigueMax, ThemeTextView tvFatigueMedium1,
            ThemeTextView tvFatigueMedium2, ProgressBar tvFatigueMediumBar, ThemeTextView tvFatigueMediumChart,
            ThemeTextView tvFatigueMediumPercent, ThemeTextView tvFatigueMin, ThemeTextView tvFatigueMoreData,
            ThemeTextView tvFatigueNomal1, ThemeTextView tvFatigueNomal2, ProgressBar tvFatigueNomalBar,
            ThemeTextView tvFatigueNomalChart, ThemeTextView tvFatigueNomalPercent, ThemeTextView tvFatigueSevere1,
            ThemeTextView tvFatigueSevere2, ProgressBar tvFatigueSevereBar, ThemeTextView tvFatigueSevereChart,
            ThemeTextView tvFatigueSeverePercent, ThemeTextView tvFatigueSlight1, ThemeTextView tvFatigueSlight2,
            ProgressBar tvFatigueSlightBar, ThemeTextView tvFatigueSlightChart, ThemeTextView tvFatigueSlightPercent,
            ThemeTextView tvHomeFatigue, ThemeTextView tvRange) {
        super(bindingComponent, root, dsvDay, line1, line2, line3, line5, llFatigueDetails, myChartView, pieChart,
                relativeLayout, tvAvg, tvChooseFatigue, tvChooseTime, tvFatigue1, tvFatigue2, tvFatigue3,
                tvFatigueAnalysis, tvFatigueAvg, tvFatigueMax, tvFatigueMedium1, tvFatigueMedium2, tvFatigueMediumBar,
                tvFatigueMediumChart, tvFatigueMediumPercent, tvFatigueMin, tvFatigueMoreData, tvFatigueNomal1,
                tvFatigueNomal2, tvFatigueNomalBar, tvFatigueNomalChart, tvFatigueNomalPercent, tvFatigueSevere1,
                tvFatigueSevere2, tvFatigueSevereBar, tvFatigueSevereChart, tvFatigueSeverePercent, tvFatigueSlight1,
                tvFatigueSlight2, tvFatigueSlightBar, tvFatigueSlightChart, tvFatigueSlightPercent, tvHomeFatigue,
                tvRange);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, so plain assignment is enough. Taking the
                // lock orders this write against the clear in executeBindings.
                mDirtyFlags = 0x1l;
        }
        // Issued outside the synchronized block, so the lock is not held during the rebind
        // request.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings. Reading under the
            // lock makes a write from another thread visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is answered with true and the value is dropped; executeBindings never reads a
        // variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed to react to, a change report never sets a dirty bit and always
        // yields false.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting to 0 completes the pass without writing any view. hasPendingBindings then
        // reads false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
