/*
 * Concrete binding for the limit-start-sport layout: it forwards the resolved views to
 * FragmentLimitStartSportBinding and runs the ViewDataBinding hooks around one long flag.
 * invalidateAll sets the flag and requests a rebind, and hasPendingBindings reports whether it is
 * set. executeBindings only resets it to zero, because no view values are computed. Setting
 * variables and field-change callbacks do nothing.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentLimitStartSportBindingImpl extends FragmentLimitStartSportBinding {

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings, always while holding this
     * instance's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The resource id is the key and the slot is the value. For example, R.id.lin_start_sport
        // is 1 and R.id.tv_total_time is 12, matching the constructor's view order.
        viewIds.put(com.dradanor.orunningplus.R.id.lin_start_sport, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_root, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_top, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_record, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_sport_type, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv1, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv2, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_calory, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_speed, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_time, 12);
    }

    public FragmentLimitStartSportBindingImpl(DataBindingComponent component, View root, View linStartSport, LinearLayout llRoot, LinearLayout llTop, RecyclerView rvRecord, RecyclerView rvSportType, TextView tv1, TextView tv2, TextView tvCalory, TextView tvSpeed, TextView tvTime, TextView tvTotal, TextView tvTotalTime) {
        super(component, root, linStartSport, llRoot, llTop, rvRecord, rvSportType, tv1, tv2, tvCalory, tvSpeed, tvTime, tvTotal, tvTotalTime);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to zero is the only work, so after this call hasPendingBindings returns
            // false.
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
        // Called after the lock is released, with the flag already at 1, so the scheduled run sees
        // pending work and calls executeBindings.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every change, since no fields are observed.
        return false;
    }

}
