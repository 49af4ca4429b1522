/*
 * Completes the day-layout binding with a single dirty flag and a static table from thirty-eight
 * view ids to slot numbers. Calls run in a cycle: invalidateAll sets the flag and requests a
 * rebind, and executeBindings clears it while writing nothing to the views. hasPendingBindings
 * reads the flag in between. The instance's monitor guards each of those accesses. setVariable
 * discards its input, and onFieldChange reports no change.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentLannoRiaDayBindingImpl extends FragmentLannoRiaDayBinding {

    /**
     * Holds 0 after a rebind and 1L after invalidateAll; no bit beyond the lowest is set in this
     * class, so any non-zero value means work is pending.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each put maps a view id to the slot whose number is its position among the constructor's
        // view parameters. chart_view is 1, and view2, the last of thirty-eight, is 38. Ids share
        // one key space, so a duplicate would silently replace an entry.
        viewIds.put(com.dradanor.orunningplus.R.id.chart_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.hrv_status, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.hrv_status_hint, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.hrv_status_indicator, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_new_measure, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.month_history_btn, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.sub_divider1, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.sub_divider2, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.sub_divider3, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.sub_divider4, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.time_select, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.today_history_btn, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average1, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_hrv, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hrv_avg1, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hrv_avg_title, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hrv_num1, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_hrv_num1_measure, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_hrv, 20);
        // tv_max_hrv1 and tv_max_hrv are distinct ids mapped to slots 21 and 22, in the same order
        // as tvMaxHRV1 and tvMaxHrv in the constructor.
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_hrv1, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_hrv, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_time1, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_measure1_day, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_hrv1, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_hrv, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_time1, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_time, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_value, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tvsub_avg_high1, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tvsub_avg_low1, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.tvsub_avg_text1, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tvsub_avg_value1, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tvsub_hrvhighest1, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.tvsub_hrvlowest1, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.tvsub_measure1, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.tvsub_measure2, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.view2, 38);
    }

    /**
     * Passes all thirty-eight views straight to the parent constructor in the order received; no
     * view is checked or wrapped.
     */
    public FragmentLannoRiaDayBindingImpl(DataBindingComponent component, View root, com.dradanor.orunningplus.view.PunctateChartView chartView, ThemeTextView hrvStatus, ThemeTextView hrvStatusHint, LevelProgressRoundBar hrvStatusIndicator, ImageView ivNewMeasure, Button monthHistoryBtn, RelativeLayout rlHrDetailsTitle2, View subDivider1, View subDivider2, View subDivider3, View subDivider4, DateSelectView timeSelect, Button todayHistoryBtn, TextView tvAverage1, TextView tvAverageHrv, TextView tvHrvAvg1, TextView tvHrvAvgTitle, TextView tvHrvNum1, TextView tvHrvNum1Measure, TextView tvLatestHrv, TextView tvMaxHRV1, TextView tvMaxHrv, TextView tvMaxTime1, TextView tvMeasure1Day, TextView tvMinHRV1, TextView tvMinHrv, TextView tvMinTime1, TextView tvSelectTime, TextView tvSelectValue, TextView tvsubAvgHigh1, TextView tvsubAvgLow1, TextView tvsubAvgText1, TextView tvsubAvgValue1, TextView tvsubHRVHighest1, TextView tvsubHRVLowest1, TextView tvsubMeasure1, TextView tvsubMeasure2, View view2) {
        super(component, root, chartView, hrvStatus, hrvStatusHint, hrvStatusIndicator, ivNewMeasure, monthHistoryBtn, rlHrDetailsTitle2, subDivider1, subDivider2, subDivider3, subDivider4, timeSelect, todayHistoryBtn, tvAverage1, tvAverageHrv, tvHrvAvg1, tvHrvAvgTitle, tvHrvNum1, tvHrvNum1Measure, tvLatestHrv, tvMaxHRV1, tvMaxHrv, tvMaxTime1, tvMeasure1Day, tvMinHRV1, tvMinHrv, tvMinTime1, tvSelectTime, tvSelectValue, tvsubAvgHigh1, tvsubAvgLow1, tvsubAvgText1, tvsubAvgValue1, tvsubHRVHighest1, tvsubHRVLowest1, tvsubMeasure1, tvsubMeasure2, view2);
    }

    @Override
    public final void executeBindings() {
        // Taking the lock makes the reset visible to a thread that later checks hasPendingBindings
        // under the same lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag must be raised before requestRebind; otherwise a pending check made as soon
            // as the rebind is scheduled could still see 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is answered with true and the value is dropped, so nothing set here ever
        // reaches a view.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards unchanged, and final stops a subclass from replacing it.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, and returning false keeps the base class from
        // scheduling a rebind.
        return false;
    }

}
