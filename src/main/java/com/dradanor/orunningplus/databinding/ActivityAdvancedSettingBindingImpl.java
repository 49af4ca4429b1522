/*
 * Runs rebinding for the advanced-setting screen, whose only pending state is a dirty flag plus
 * the included binding held in toolbar. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it and rebinds toolbar, and hasPendingBindings reports either source of
 * work. It keeps no static view-id table.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included toolbar.
 */
public class ActivityAdvancedSettingBindingImpl extends ActivityAdvancedSettingBinding {

    public long dirtyFlags;

    public ActivityAdvancedSettingBindingImpl(DataBindingComponent component, View root, RecyclerView rvAdvanced, ToolbarCommonBinding toolbar) {
        super(component, root, rvAdvanced, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (toolbar != null) {
            executeBindingsOn(toolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, the answer is the toolbar's pending state; a null toolbar
        // yields false.
        return toolbar != null && toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (toolbar != null) {
            toolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (toolbar != null) {
            toolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

}
