/*
 * Rebinding for the web-view layout only concerns a dirty flag and field b. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner each forward to b as a nested binding,
 * and each skips it when it is null. There are no variables or observed fields.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    /**
     * Held at 0 or 1, and read and written only under the instance lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 5 follow the constructor's parameter order a, b, d, e, f.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 5);
    }

    public ActivityWebViewBindingImpl(DataBindingComponent component, View root, android.widget.LinearLayout a, ToolbarCommonBinding b, View d, View e, View f) {
        super(component, root, a, b, d, e, f);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before b is run, so an invalidation during that run stays pending.
            dirtyFlags = 0;
        }
        if (b != null) {
            executeBindingsOn(b);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Queried after the lock is released; if b is null, only the flag counts.
        if (b != null && b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (b != null) {
            b.invalidateAll();
        }
        // Scheduled only once the flag and b are both marked dirty.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (b != null) {
            b.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so false is returned and nothing is marked dirty.
        return false;
    }

}
