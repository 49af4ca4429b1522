/*
 * Supplies the runtime behaviour for the week binding. Fifteen views are keyed to slots by
 * resource id and forwarded unchanged to the parent. Pending work is tracked in dirtyFlags:
 * invalidateAll raises it and schedules a rebind, executeBindings lowers it when that rebind runs,
 * and hasPendingBindings reports it. No values are written to the views, so a rebind has no
 * visible effect.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.PunctateChartView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.github.mikephil.charting.charts.PieChart;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentHeartDetailsWeekBindingImpl extends FragmentHeartDetailsWeekBinding {

    /**
     * Only the values 0 and 1 are written in this class, and every access here holds the instance
     * lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 15 follow the order of the constructor's view parameters, from
        // date_select_view to tv_upper_percent.
        viewIds.put(com.dradanor.orunningplus.R.id.date_select_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.pie_chart, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.punctate_chart_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_avg_heart, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_high_percent, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_low_percent, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_lower_percent, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_heart, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_medium_percent, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_min_heart, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_other_percent, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_date, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_heart, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_upper_percent, 15);
    }

    /**
     * Forwards the root and all fifteen views unchanged; the parent keeps them in its final
     * fields.
     */
    public FragmentHeartDetailsWeekBindingImpl(DataBindingComponent component, View root, DateSelectView dateSelectView, PieChart pieChart, PunctateChartView punctateChartView, RelativeLayout rlHrDetailsTitle2, TextView tvAvgHeart, TextView tvHighPercent, TextView tvLowPercent, TextView tvLowerPercent, TextView tvMaxHeart, TextView tvMediumPercent, TextView tvMinHeart, TextView tvOtherPercent, TextView tvSelectedDate, TextView tvSelectedHeart, TextView tvUpperPercent) {
        super(component, root, dateSelectView, pieChart, punctateChartView, rlHrDetailsTitle2, tvAvgHeart, tvHighPercent, tvLowPercent, tvLowerPercent, tvMaxHeart, tvMediumPercent, tvMinHeart, tvOtherPercent, tvSelectedDate, tvSelectedHeart, tvUpperPercent);
    }

    /**
     * Clearing the flag is the entire pass. The lock keeps this write from interleaving with
     * invalidateAll called on another thread.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * True from an invalidateAll until the next executeBindings, and false at all other times.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is set first so a rebind triggered by requestRebind finds work pending. The lock is
     * released before scheduling.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Passes the owner straight to ViewDataBinding; there is no included binding to forward it to.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every field, so no change notification leads to a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
