/*
 * Concrete binding class for its layout: it hands the views found in the inflated layout up to
 * FragmentHeartDetailsMonthBinding and supplies the bookkeeping that ViewDataBinding expects. One
 * long, dirtyFlags, records whether a rebind is pending. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it. No values are written into
 * any view, so a rebind changes nothing on screen. Every access to the flag in this class holds
 * the instance lock.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.PunctateChartView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentHeartDetailsMonthBindingImpl extends FragmentHeartDetailsMonthBinding {

    /**
     * Only two values are written in this class: 1 by invalidateAll and 0 by executeBindings. Both
     * writes and the read in hasPendingBindings happen inside synchronized (this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each key is a resource id and each value its slot number; the 42 entries use slots 1 to
        // 42, once each.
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
        viewIds.put(com.dradanor.orunningplus.R.id.Q, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.R, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.a, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.z, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 42);
    }

    /**
     * Takes the root and 42 views and forwards them to the parent constructor unchanged, in the
     * order received; this class keeps no reference of its own.
     */
    public FragmentHeartDetailsMonthBindingImpl(DataBindingComponent component, View root, TextView A, TextView B, TextView C, TextView D, TextView E, TextView F, TextView G, TextView H, TextView I, TextView J, TextView K, TextView L, TextView M, TextView N, TextView O, TextView P, View Q, TextView R, View a, CardView b, DateSelectTodayView c, View d, View e, View f, View g, View h, PunctateChartView i, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x, TextView y, TextView z) {
        super(component, root, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, a, b, c, d, e, f, g, h, i, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z);
    }

    /**
     * There are no bound expressions, so the whole pass is clearing the flag, and
     * hasPendingBindings then reports false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Example: right after invalidateAll the flag is 1 and this returns true; after the scheduled
     * executeBindings it is 0 and this returns false.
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
     * The flag is raised before requestRebind so the scheduled pass finds work pending when it
     * checks hasPendingBindings. Scheduling happens after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts any variable id and value and discards them, reporting true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Only delegates to ViewDataBinding; there is no nested binding to pass the owner on to.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every field, so no change notification ever schedules a rebind here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
