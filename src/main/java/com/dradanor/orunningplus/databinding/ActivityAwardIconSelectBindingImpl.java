/*
 * Each lifecycle call is also handed to the included titleBar binding: invalidateAll invalidates
 * it, executeBindings executes it, hasPendingBindings asks it, and setLifecycleOwner passes it the
 * same owner. The outer binding itself only raises or clears its own dirtyFlags under its lock.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityAwardIconSelectBindingImpl extends ActivityAwardIconSelectBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.rv_icon, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.title_bar, 2);
    }

    public ActivityAwardIconSelectBindingImpl(DataBindingComponent component, View root, RecyclerView rvIcon, ToolbarCommonBinding titleBar) {
        super(component, root, rvIcon, titleBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs after the outer flag is cleared. executeBindingsOn makes the included binding run
        // its own binding pass, and the null check skips this when no toolbar binding was passed
        // in.
        if (titleBar != null) {
            executeBindingsOn(titleBar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: if the outer flag is 0 but a change is pending in the toolbar, this still
        // returns true, so the whole tree counts as pending.
        if (titleBar != null && titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (titleBar != null) {
            titleBar.invalidateAll();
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
        // Hands the toolbar the same owner so both bindings follow one lifecycle.
        if (titleBar != null) {
            titleBar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
