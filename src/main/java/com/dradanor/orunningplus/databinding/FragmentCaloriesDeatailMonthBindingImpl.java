/*
 * Concrete binding for the views held by FragmentCaloriesDeatailMonthBinding; with no data to
 * bind, its binding cycle is one dirty flag guarded by the object's lock. invalidateAll sets the
 * flag and schedules a rebind through the base class, the resulting executeBindings clears it, and
 * hasPendingBindings reports it in between. The remaining overrides satisfy ViewDataBinding and
 * add nothing beyond the base lifecycle call.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.BarChart;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentCaloriesDeatailMonthBindingImpl extends FragmentCaloriesDeatailMonthBinding {

    /**
     * 0 when clean, 1L from invalidateAll until the next executeBindings; a new object starts
     * clean.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers follow the alphabetical order of the id names, which matches the
        // constructor's view parameters; for example, bottom_view takes slot 3, between b and c.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.bottom_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.content_view, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.height, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.top_view, 25);
    }

    public FragmentCaloriesDeatailMonthBindingImpl(DataBindingComponent component, View root, BarChart a, View b, View bottomView, DateSelectTodayView c, View contentView, View d, View e, View f, View g, TextView h, View height, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, LinearLayout rootLayout, TextView s, TextView t, View topView) {
        // Forwards all 25 views unchanged and in the same order.
        super(component, root, a, b, bottomView, c, contentView, d, e, f, g, h, height, i, j, k, l, m, n, o, p, q, r, rootLayout, s, t, topView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does here, as there are no expressions to evaluate.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll writes it under, so a
            // concurrent set is seen either before or after, never half done.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the scheduled pass finds work pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base behavior; there are no child bindings to pass the owner on to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, false tells the base class that no rebind is needed.
        return false;
    }

}
