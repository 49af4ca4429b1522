/*
 * Implements the top-layout binding with no variables, so executeBindings writes nothing and only
 * clears the dirty flag that invalidateAll sets before it schedules a rebind.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityGpsSportTopLayoutBindingImpl extends ActivityGpsSportTopLayoutBinding {

    /**
     * Nonzero while a rebind is pending. In this class every read and write of it happens inside
     * synchronized (this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The message view takes slot 1. It is the only entry, so it is the only bound view
        // besides the root.
        viewIds.put(com.dradanor.orunningplus.R.id.message_view, 1);
    }

    public ActivityGpsSportTopLayoutBindingImpl(DataBindingComponent component, View root, com.dradanor.orunningplus.view.TopMessageView messageView) {
        super(component, root, messageView);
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
            // Read under the lock so that a concurrent invalidateAll is seen. The lock is released
            // before the method returns.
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
        // Always false, because no observed fields exist to react to.
        return false;
    }

}
