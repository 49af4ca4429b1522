/*
 * Implements the ViewDataBinding callbacks for the manual planning layout, using one dirty flag
 * and the included toolbar binding f. invalidateAll sets the flag, invalidates f and requests a
 * rebind. The rebind pass then calls executeBindings, which clears the flag and runs f's pending
 * bindings. No held view is written to here, so a rebind only reaches f.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.SeekBar;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityTrajectoryManualPlanningBindingImpl extends ActivityTrajectoryManualPlanningBinding {

    /**
     * 0 means nothing is pending and 1 means invalidated; this class writes no other value, and
     * every read or write holds this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // SparseIntArray.put replaces an existing key, so the 29 R.id values must all differ or an
        // earlier slot is lost. Slots run from 1 to 29 in constructor parameter order.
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
        viewIds.put(com.dradanor.orunningplus.R.id.progress_bar, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_panel, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latitude, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_longitude, 29);
    }

    public ActivityTrajectoryManualPlanningBindingImpl(DataBindingComponent component, View root, View a, View b, View c, View d, View e, ToolbarCommonBinding f, View g, View h, View i, TextView j, View k, View l, View m, View n, View o, View p, ProgressBar progressBar, ProgressBar progressPanel, SeekBar q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x, TextView y, TextView tvLatitude, TextView tvLongitude) {
        super(component, root, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, progressBar, progressPanel, q, r, s, t, u, v, w, x, y, tvLatitude, tvLongitude);
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared before f runs, so an invalidateAll that lands after this point
        // leaves the flag at 1 for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // executeBindingsOn, from the base class, runs f's own pending bindings; the call is
        // skipped when f is null.
        if (f != null) {
            executeBindingsOn(f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: right after executeBindings the flag is 0, so the result is f's answer alone.
        // Just after invalidateAll the flag is 1, and true comes back without asking f.
        if (f != null && f.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // f is marked dirty before requestRebind, so the scheduled pass finds work in both
        // bindings.
        if (f != null) {
            f.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This class has no variable fields, so nothing is stored and every id is answered with
        // true.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // super runs first to record the owner here, and then f gets the same owner, so both
        // bindings share one lifecycle.
        if (f != null) {
            f.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed at construction, so there is nothing to react to, and
        // false reports that no rebind is needed.
        return false;
    }

}
