/*
 * Runs the rebind cycle for this layout with one dirty flag and forwards each step to the nested
 * binding held in a. invalidateAll raises both and requests a rebind, and executeBindings clears
 * the flag and then binds a. hasPendingBindings checks both, and setLifecycleOwner passes the
 * owner on. No variable or observable feeds any view.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.SelectBar;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityLimitDetailsBindingImpl extends ActivityLimitDetailsBinding {

    /**
     * Holds only 0 or 1, and every read and write holds this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.view_pager, 5);
    }

    public ActivityLimitDetailsBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, ViewPager c, SelectBar d, ViewPager viewPager) {
        super(component, root, a, b, c, d, viewPager);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // a is null when the constructor got null, so each forwarding step checks it.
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
        // Returns true while a still has work, even after this flag is back to 0.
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
            a.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and stores nothing.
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
        // Returns false for all input, matching the 0 observed fields passed up from the
        // constructor.
        return false;
    }

}
