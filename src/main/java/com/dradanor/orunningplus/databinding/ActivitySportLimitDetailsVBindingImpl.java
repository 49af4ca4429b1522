/*
 * Implements the lifecycle for the limit-details V binding around a single long flag.
 * invalidateAll sets the flag to 1 and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Each read and write of the flag in this
 * class holds the instance lock. No view is written during a rebind, so a rebind only resets the
 * flag.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivitySportLimitDetailsVBindingImpl extends ActivitySportLimitDetailsVBinding {

    /**
     * Zero means nothing is pending, and 1 is the only other value this class writes; it is
     * guarded by this instance's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in constructor parameter order, so R.id.b goes to slot 1
        // and R.id.l to slot 10.
        viewIds.put(com.dradanor.orunningplus.R.id.b, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 10);
    }

    public ActivitySportLimitDetailsVBindingImpl(DataBindingComponent component, View root, View b, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l) {
        super(component, root, b, d, e, f, g, h, i, j, k, l);
    }

    @Override
    public final void executeBindings() {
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
            // Setting the flag before requestRebind means a hasPendingBindings call made after
            // this returns sees the work as pending.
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
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
