/*
 * Concrete binding for the weekly statistics layout: it holds a bar chart, a date selector and
 * text views, but it has no bound variables and never writes to any view. Its only work is
 * bookkeeping for the data binding framework. invalidateAll sets the single dirtyFlags bit and
 * asks for a rebind, executeBindings later clears that bit, and hasPendingBindings reports whether
 * it is still set. setVariable, setLifecycleOwner and onFieldChange only accept or ignore what
 * they receive.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentWeekStatisBindingImpl extends FragmentWeekStatisBinding {

    /**
     * Pending-work mask guarded by this object's monitor. This class sets it to 1 only in
     * invalidateAll and back to 0 only in executeBindings, so no other bit is ever set here.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are layout resource ids and values are slot numbers 1 to 15, in the same order as
        // the constructor's view parameters. For example, bc_sport_week maps to 1 and
        // tv_total_value maps to 15. The static block fills the map once, when the class loads.
        viewIds.put(com.dradanor.orunningplus.R.id.bc_sport_week, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_distance, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_extra, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.time_selector, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calories_title, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_count_title, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pace, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_pace_title, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sport_count, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_title, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_time, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_title, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_unit, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_value, 15);
    }

    /**
     * Forwards every view to the parent in the same order and keeps no extra references of its
     * own.
     */
    public FragmentWeekStatisBindingImpl(DataBindingComponent component, View root, com.github.mikephil.charting.charts.BarChart bcSportWeek, View layoutDistance, View layoutExtra, DateSelectView timeSelector, TextView tvCalories, TextView tvCaloriesTitle, TextView tvCountTitle, TextView tvPace, TextView tvPaceTitle, TextView tvSportCount, TextView tvTimeTitle, TextView tvTotalTime, TextView tvTotalTitle, TextView tvTotalUnit, TextView tvTotalValue) {
        super(component, root, bcSportWeek, layoutDistance, layoutExtra, timeSelector, tvCalories, tvCaloriesTitle, tvCountTitle, tvPace, tvPaceTitle, tvSportCount, tvTimeTitle, tvTotalTime, tvTotalTitle, tvTotalUnit, tvTotalValue);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock means a concurrent invalidateAll either runs first and is
        // consumed here, or runs after and stays pending. There are no expressions to evaluate
        // once the flag is cleared.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. After invalidateAll sets 1, this returns true
            // until the next executeBindings resets it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so that hasPendingBindings already reports true
            // by the time the rebind is scheduled.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores the value and returns true for every variableId, because this class has no
        // variable fields to store it in.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never marks this binding dirty.
        return false;
    }

}
