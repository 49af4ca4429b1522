/*
 * Runs the binding lifecycle for the limit-details X layout with one long dirty flag and no
 * variables or observed fields. invalidateAll sets the flag and calls requestRebind from
 * ViewDataBinding. executeBindings later clears it without writing to any of the thirty-three
 * views, and hasPendingBindings reads it. Each access to the flag in this class is synchronized on
 * the binding itself, so callers on different threads see a consistent value.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivitySportLimitDetailsXBindingImpl extends ActivitySportLimitDetailsXBinding {

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings; any non-zero value counts as
     * pending.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run from 1 in constructor order: A to G take 1 to 7, a takes 8 and z takes 33, for
        // thirty-three entries in all.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.B, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.C, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.D, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.E, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.F, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.G, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.a, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.z, 33);
    }

    public ActivitySportLimitDetailsXBindingImpl(DataBindingComponent component, View root, TextView A, TextView B, TextView C, TextView D, TextView E, TextView F, TextView G, com.github.mikephil.charting.charts.LineChart a, View b, TextView c, TextView d, TextView e, TextView f, ProgressCircle g, ProgressCircle h, ProgressCircle i, ProgressCircle j, ProgressCircle k, ProgressCircle l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x, TextView y, TextView z) {
        super(component, root, A, B, C, D, E, F, G, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock pairs with invalidateAll: a call to invalidateAll that lands
        // after this point sets the flag again and triggers its own rebind.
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
        requestRebind();
    }

    /**
     * Accepts any variable id and value and stores nothing, since this binding declares no
     * variables.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only forwards to ViewDataBinding, because this layout has no included child bindings to
        // pass the owner to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false: zero observed fields were passed to the base constructor, so no field is
     * registered to send a change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
