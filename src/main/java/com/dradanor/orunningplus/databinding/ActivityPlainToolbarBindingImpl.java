/*
 * Binds a layout whose single slotted view is the included ToolbarCommonBinding in includeToolbar,
 * with no variables of its own. invalidateAll marks both this binding and the toolbar dirty and
 * schedules a rebind. The resulting executeBindings clears this binding's flag and then runs the
 * toolbar's bindings, and the lifecycle owner is passed down the same way.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityPlainToolbarBindingImpl extends ActivityPlainToolbarBinding {

    /**
     * Written only as 1L by invalidateAll and 0 by executeBindings, and always under the instance
     * lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot 1 is the only entry, so any other id has no slot here.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 1);
    }

    public ActivityPlainToolbarBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar) {
        super(component, root, includeToolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported while the own flag is non-zero or the toolbar still has pending
        // bindings.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Guards against an absent toolbar. When one is present, it is invalidated first so the
        // scheduled pass rebinds it as well.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing the value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
