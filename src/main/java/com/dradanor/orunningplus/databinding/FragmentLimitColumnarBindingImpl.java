/*
 * Completes the columnar binding with a rebind cycle that has no values to apply. invalidateAll
 * sets a dirty flag under the instance lock and requests a rebind, executeBindings clears the
 * flag, and hasPendingBindings reports it. A static table links each view's resource id to its
 * slot.
 */
package com.dradanor.orunningplus.databinding;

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
public class FragmentLimitColumnarBindingImpl extends FragmentLimitColumnarBinding {

    /**
     * Holds 0 or 1, and every access in this class is synchronized on the instance.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run from 1 to 19 following the constructor's view order, so reordering the
        // constructor means renumbering these entries.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 19);
    }

    public FragmentLimitColumnarBindingImpl(DataBindingComponent component, View root, View a, View b, DateSelectTodayView c, ColumnarChatView e, TextView g, TextView h, TextView i, TextView j, View k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r, TextView s, TextView t, TextView u) {
        super(component, root, a, b, c, e, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u);
    }

    /**
     * Clears the flag and writes no view, so hasPendingBindings returns false afterwards until the
     * next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reads under the writers' lock, and any nonzero value counts as pending.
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
     * Raises the flag before requestRebind, so the pending state is visible as soon as this
     * returns.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id without storing anything.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every change, since nothing was registered for observation.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
