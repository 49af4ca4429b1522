/*
 * Concrete binding that adds no behaviour beyond keeping a single pending-rebind flag, because the
 * layout declares no variables and observes no fields. invalidateAll sets the flag and asks the
 * base class for a rebind, hasPendingBindings reports it, and executeBindings only clears it since
 * there is no expression to evaluate. Every read and write of the flag synchronizes on the
 * instance. The static table maps each view resource id to a slot number, which equals the
 * position of that view among the constructor arguments after the root.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentBreathingDetailsDayBindingImpl extends FragmentBreathingDetailsDayBinding {

    /**
     * Only 0 (nothing pending) and 1 (invalidated) are written here. For example, invalidateAll
     * sets 1 and hasPendingBindings then returns true; after executeBindings resets the flag to 0,
     * it returns false.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Values run from 1 to 38 with no gaps, in the same order as the constructor's view
        // parameters. SparseIntArray.put replaces the value for a key already present, so a
        // repeated id would keep only its last slot.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.card_view_heart, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.hr, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.hr1, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.hr2, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.hr3, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.hr4, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.measured_time, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.mv_breath, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.rhr, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.rhr_unit, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.rhr_value, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.stats, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.time, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_title, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_unit, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_value, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_breath_rate_status, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_breath_rate_time, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_breath_rate_value, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_highest, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_historical_data, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_info, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lowest, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lowest_unit, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lowest_value, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_measure, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 38);
    }

    /**
     * Forwards every argument unchanged and in order to the abstract parent, which stores them in
     * its final fields.
     */
    public FragmentBreathingDetailsDayBindingImpl(DataBindingComponent component, View root, TextView A, CardView cardViewHeart, com.dradanor.orunningplus.view.progress.LevelProgressRoundBar h, TextView hr, View hr1, View hr2, View hr3, View hr4, com.dradanor.orunningplus.view.PunctateChartView i, android.widget.RelativeLayout j, TextView measuredTime, DateSelectView mvBreath, TextView r, TextView rhr, TextView rhrUnit, TextView rhrValue, TextView s, TextView stats, com.dradanor.orunningplus.view.them.ThemeTextView t, TextView time, TextView tvAverage, TextView tvAverageTitle, TextView tvAverageUnit, TextView tvAverageValue, TextView tvBreathRateStatus, TextView tvBreathRateTime, TextView tvBreathRateValue, TextView tvHighest, TextView tvHistoricalData, TextView tvInfo, TextView tvLowest, TextView tvLowestUnit, TextView tvLowestValue, TextView tvMeasure, TextView u, TextView v, com.dradanor.orunningplus.view.them.ThemeTextView x, TextView y) {
        super(component, root, A, cardViewHeart, h, hr, hr1, hr2, hr3, hr4, i, j, measuredTime, mvBreath, r, rhr, rhrUnit, rhrValue, s, stats, t, time, tvAverage, tvAverageTitle, tvAverageUnit, tvAverageValue, tvBreathRateStatus, tvBreathRateTime, tvBreathRateValue, tvHighest, tvHistoricalData, tvInfo, tvLowest, tvLowestUnit, tvLowestValue, tvMeasure, u, v, x, y);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass: with no variables, there is nothing to
            // write to the views.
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
        // Called after the monitor is released, so the flag is already 1 when the base class
        // handles the rebind request, and the lock is not held during that call.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and ignores the value, so no view changes as a result.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields passed to the parent constructor, there is no
        // field whose change should trigger a rebind.
        return false;
    }

}
