/*
 * Completes the heart details day binding with the least bookkeeping that ViewDataBinding accepts:
 * a single dirty flag and no children to forward to. invalidateAll sets the flag and asks for a
 * rebind, executeBindings only clears it because nothing is bound, hasPendingBindings reads it,
 * and setLifecycleOwner just passes the owner to ViewDataBinding.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.PunctateChartView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentHeartDetailsDayBindingImpl extends FragmentHeartDetailsDayBinding {

    /**
     * The shown code only ever writes 0 or 1 here, but hasPendingBindings treats any nonzero value
     * as pending.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // There are nineteen entries, slots 1 to 19, in the same order as the constructor's view
        // arguments; for example, R.id.tv_zone_percent5 maps to 19.
        viewIds.put(com.dradanor.orunningplus.R.id.date_select_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.level_progress_bar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_level, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.pie_chart, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.punctate_chart_view, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_heart_rate, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_heart_rate, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_heart_rate, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_resting_heart_rate, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_resting_level, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_time, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_select_value, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_zone_percent0, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_zone_percent1, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_zone_percent2, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_zone_percent3, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_zone_percent4, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_zone_percent5, 19);
    }

    /**
     * Passes every argument straight to the abstract parent, which stores them; no lookups or
     * checks happen here.
     */
    public FragmentHeartDetailsDayBindingImpl(DataBindingComponent component, View root, DateSelectView dateSelectView, LevelProgressBar levelProgressBar, LinearLayout llLevel, PieChart pieChart, PunctateChartView punctateChartView, RelativeLayout rlHrDetailsTitle2, TextView tvAvgHeartRate, TextView tvMaxHeartRate, TextView tvMinHeartRate, TextView tvRestingHeartRate, ThemeTextView tvRestingLevel, TextView tvSelectTime, TextView tvSelectValue, TextView tvZonePercent0, TextView tvZonePercent1, TextView tvZonePercent2, TextView tvZonePercent3, TextView tvZonePercent4, TextView tvZonePercent5) {
        super(component, root, dateSelectView, levelProgressBar, llLevel, pieChart, punctateChartView, rlHrDetailsTitle2, tvAvgHeartRate, tvMaxHeartRate, tvMinHeartRate, tvRestingHeartRate, tvRestingLevel, tvSelectTime, tvSelectValue, tvZonePercent0, tvZonePercent1, tvZonePercent2, tvZonePercent3, tvZonePercent4, tvZonePercent5);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock pairs with the locked write in invalidateAll, so a flag set on
        // another thread is seen before the reset.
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
            dirtyFlags = 1L;
        }
        // requestRebind schedules the pass that calls executeBindings instead of running it now,
        // so the flag can stay at 1 until that pass runs.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id and value, null included, while storing nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered and this returns false for any id, so no field
        // change sets the flag or triggers a rebind through this method.
        return false;
    }

}
