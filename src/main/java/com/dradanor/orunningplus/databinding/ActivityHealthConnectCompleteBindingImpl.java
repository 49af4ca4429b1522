/*
 * Implements the completion layout binding with no variables of its own, and its viewIds map stays
 * empty. It keeps a dirty flag and forwards execute, pending-check, invalidate and lifecycle-owner
 * calls to includeToolbar, skipping each forward when that field is null.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityHealthConnectCompleteBindingImpl extends ActivityHealthConnectCompleteBinding {

    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings, both under this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
    }

    public ActivityHealthConnectCompleteBindingImpl(DataBindingComponent component, View root, android.widget.Button btnDone, ToolbarCommonBinding includeToolbar, android.widget.LinearLayout layoutBackground, android.widget.TextView tvDescription, android.widget.TextView tvTip) {
        super(component, root, btnDone, includeToolbar, layoutBackground, tvDescription, tvTip);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the include's own pending bindings in the same pass, after this binding's flag is
        // cleared.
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
        // Returns true when either this flag or the include has pending work.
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
        if (includeToolbar != null) {
            // The include is invalidated too, so both levels report pending work before the rebind
            // is requested.
            includeToolbar.invalidateAll();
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
        // The include gets the same owner, so any lifecycle-aware bindings there follow that owner
        // too.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
