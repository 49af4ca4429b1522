/*
 * Concrete binding with the same mechanics as the daily one. A single flag is set to 1 by
 * invalidateAll before it requests a rebind, reported by hasPendingBindings, and cleared by
 * executeBindings, all under the instance lock. No variable or observed field exists, so
 * setVariable and onFieldChange do nothing with their input. The static table maps each of the 20
 * view resource ids to its slot.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentBreathingDetailsMonthBindingImpl extends FragmentBreathingDetailsMonthBinding {

    /**
     * Only 0 and 1 are ever stored. A nonzero value means invalidateAll ran and no executeBindings
     * has followed yet.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 20 follow the constructor's view parameters, so card_view_heart is slot 1 and
        // tv_measure is slot 20. Keeping that match requires shifting later slots when a view is
        // inserted.
        viewIds.put(com.dradanor.orunningplus.R.id.card_view_heart, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.hr, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.hr1, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.hr2, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.hr3, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.measured_time1, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.mv_breath, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rhr, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.rhr_unit, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.rhr_value, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.stats, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.time, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_title, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_average_value, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_highest, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_historical_data, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lowest, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lowest_value, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_measure, 20);
    }

    public FragmentBreathingDetailsMonthBindingImpl(DataBindingComponent component, View root, CardView cardViewHeart, TextView hr, View hr1, View hr2, View hr3, TextView measuredTime1, DateSelectTodayView mvBreath, TextView rhr, TextView rhrUnit, TextView rhrValue, TextView stats, TextView time, TextView tvAverage, TextView tvAverageTitle, TextView tvAverageValue, TextView tvHighest, TextView tvHistoricalData, TextView tvLowest, TextView tvLowestValue, TextView tvMeasure) {
        super(component, root, cardViewHeart, hr, hr1, hr2, hr3, measuredTime1, mvBreath, rhr, rhrUnit, rhrValue, stats, time, tvAverage, tvAverageTitle, tvAverageValue, tvHighest, tvHistoricalData, tvLowest, tvLowestValue, tvMeasure);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, resetting the flag completes the pass.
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
        // Runs outside the synchronized block, after the flag is set.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as handled while storing none of them.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which is consistent with the count of 0 given to the parent.
        return false;
    }

}
