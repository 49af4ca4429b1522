/*
 * Runs the rebind cycle for a binding whose only bound content is the ToolbarCommonBinding in b.
 * invalidateAll raises this binding's flag, invalidates b and schedules a rebind through the base
 * class. The scheduled executeBindings lowers the flag and then runs b's pending bindings.
 * hasPendingBindings answers true if either this flag or b has work waiting, and the lifecycle
 * owner is passed down to b as well.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityHrvBindingImpl extends ActivityHrvBinding {

    /**
     * Zero means nothing pending; the shown methods write only 0 or 1, each time under this
     * object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 24 follow constructor order a to x, so b, the included binding, takes slot 2.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 24);
    }

    public ActivityHrvBindingImpl(DataBindingComponent component, View root, com.dradanor.orunningplus.view.ecg.HrvPointView a, ToolbarCommonBinding b, View c, View d, View e, LevelProgressRoundBar f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x) {
        super(component, root, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Lowered before b runs, so an invalidateAll arriving while b binds raises it again
            // and triggers another pass.
            dirtyFlags = 0;
        }
        if (b != null) {
            executeBindingsOn(b);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // b is asked only when this binding's own flag is clear and b is non-null; either side
        // pending yields true.
        if (b != null && b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (b != null) {
            b.invalidateAll();
        }
        // Placed after the flag and b are marked, so any check made before the rebind runs sees
        // pending work.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ignores the id and value and reports success for any of them.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // b receives the same owner right after the base, keeping both bindings on one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (b != null) {
            b.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observed fields, so no field change ever marks this binding dirty.
        return false;
    }

}
