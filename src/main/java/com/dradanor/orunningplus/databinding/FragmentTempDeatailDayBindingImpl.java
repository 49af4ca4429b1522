/*
 * Runs the day detail binding's rebind cycle with nothing to bind: invalidateAll sets dirtyFlags
 * and schedules a rebind, executeBindings clears it without writing to any of the 27 views, and
 * hasPendingBindings reports it. No step here sets view content, so nothing in this class changes
 * what the views show. setLifecycleOwner only stores the owner in the base class.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.LineChart;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentTempDeatailDayBindingImpl extends FragmentTempDeatailDayBinding {

    /**
     * Holds 0 or 1. The synchronized blocks around it also keep reads whole, since Java may write
     * a non-volatile long in two 32-bit halves.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 27 follow constructor order, so betweens takes 3 and left takes 14. Inserting
        // a view keeps that order only if every later slot shifts by one.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.betweens, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.left, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 27);
    }

    public FragmentTempDeatailDayBindingImpl(DataBindingComponent component, View root, View a, DateSelectTodayView b, TextView betweens, LineChart c, View d, LevelProgressRoundBar e, RecyclerView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView left, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u, ThemeTextView v, TextView w, View x, TextView y) {
        // All 27 views are forwarded in the same order; dirtyFlags starts at 0, so a new instance
        // has nothing pending.
        super(component, root, a, b, betweens, c, d, e, f, g, h, i, j, k, l, left, m, n, o, p, q, r, s, t, u, v, w, x, y);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole job: with no variables there is nothing to read and no view to
            // update.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: invalidateAll sets 1, so this returns true; executeBindings resets it to 0,
            // and then it returns false.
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
        // The flag is already 1 here, so the rebind this schedules finds work to clear.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Discards the value and returns true for any id.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so every call returns false.
        return false;
    }

}
