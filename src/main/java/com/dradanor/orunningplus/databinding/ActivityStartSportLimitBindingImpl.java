/*
 * Runs the binding lifecycle for the start-sport layout, which has no expressions: its state is
 * one dirty flag, and each lifecycle call is forwarded to the included toolbar binding.
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears the flag and runs
 * the toolbar. hasPendingBindings looks at both.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityStartSportLimitBindingImpl extends ActivityStartSportLimitBinding {

    /**
     * Only 0 and 1 are written, and each access in this class sits inside synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow the constructor's view order, from btnStart at 1 through tvWork at 12.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_start, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_map, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.lin_ride, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.lin_run, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.lin_walk, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_content, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_top, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_ut, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_set_ble, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_total_distance, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_work, 12);
    }

    public ActivityStartSportLimitBindingImpl(DataBindingComponent component, View root, Button btnStart, ToolbarCommonBinding includeToolbar, ImageView ivMap, TextView linRide, View linRun, View linWalk, LinearLayout llContent, LinearLayout llTop, TextView tvDistanceUt, TextView tvSetBle, TextView tvTotalDistance, TextView tvWork) {
        super(component, root, btnStart, includeToolbar, ivMap, linRide, linRun, linWalk, llContent, llTop, tvDistanceUt, tvSetBle, tvTotalDistance, tvWork);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            // executeBindingsOn runs the toolbar binding's pending work within this pass, keeping
            // parent and child in step.
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child that still has pending work keeps this binding reported as pending.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            // Invalidating the child too means the next pass refreshes the toolbar as well, not
            // only this layout.
            includeToolbar.invalidateAll();
        }
        // Queues the rebind instead of executing it immediately.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the toolbar binding shares this screen's lifecycle.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
