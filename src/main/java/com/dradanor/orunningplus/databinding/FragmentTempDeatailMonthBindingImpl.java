/*
 * Runs the month detail binding through invalidate, schedule and execute with nothing to bind:
 * invalidateAll sets dirtyFlags and requests a rebind, executeBindings resets it, and
 * hasPendingBindings reads it. No method here writes to the 20 views, and setLifecycleOwner only
 * passes the owner to the base class.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentTempDeatailMonthBindingImpl extends FragmentTempDeatailMonthBinding {

    /**
     * 0 when clean, 1 after invalidateAll; the lock around each access keeps the 64-bit value from
     * being read half-written.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 20 mirror the constructor order; tv_temp_value sits in slot 20, where the
        // week binding maps tv_temp_range.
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
        viewIds.put(com.dradanor.orunningplus.R.id.tv_temp_date, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_temp_value, 20);
    }

    public FragmentTempDeatailMonthBindingImpl(DataBindingComponent component, View root, View a, DateSelectView b, View c, ColumnarChatView d, android.widget.RelativeLayout e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, View q, TextView r, TextView tvTempDate, TextView tvTempValue) {
        // Forwards the 20 views in order; dirtyFlags begins at 0.
        super(component, root, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, tvTempDate, tvTempValue);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is all that happens; there are no variables or views to update.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: true right after invalidateAll, false again once executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so the scheduled rebind sees pending work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value dropped.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

}
