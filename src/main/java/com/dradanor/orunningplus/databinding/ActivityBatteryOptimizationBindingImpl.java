/*
 * Implements the activity_battery_optimization binding with no variables, so it only keeps a dirty
 * flag and passes each lifecycle call to the included toolbar binding a. invalidateAll marks both
 * itself and a dirty before requesting a rebind, executeBindings clears its own flag and then runs
 * a's bindings, and hasPendingBindings checks its own flag before a's. The fourteen section views
 * looked up by id in the parent class get no slot in the id table and no handling here.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityBatteryOptimizationBindingImpl extends ActivityBatteryOptimizationBinding {

    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings, each time under this instance's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 28 follow the constructor's argument order, so uppercase A to P take 1 to 16,
        // a takes 17 and z takes 28.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.B, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.C, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.D, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.E, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.F, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.G, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.H, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.I, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.J, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.K, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.L, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.M, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.N, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.O, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.P, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.a, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.z, 28);
    }

    public ActivityBatteryOptimizationBindingImpl(DataBindingComponent component, View root, TextView A, TextView B, TextView C, TextView D, TextView E, TextView F, TextView G, TextView H, TextView I, TextView J, TextView K, TextView L, TextView M, TextView N, TextView O, TextView P, ToolbarCommonBinding a, View i, View q, View r, View s, View t, View u, View v, View w, TextView x, TextView y, TextView z) {
        super(component, root, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, a, i, q, r, s, t, u, v, w, x, y, z);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the included binding runs, so an invalidateAll made while a is
            // executing sets the flag again and is not lost.
            dirtyFlags = 0;
        }
        if (a != null) {
            executeBindingsOn(a);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only once this binding's own flag is clear, and skipped when a is null.
        if (a != null && a.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (a != null) {
            // Invalidating a as well means a full invalidation reaches the toolbar's views as well
            // as this screen's.
            a.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id, storing nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (a != null) {
            a.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
