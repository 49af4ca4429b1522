/*
 * Handles rebinds for activity_custom_dia_child through a dirty flag plus the nested binding held
 * in d. invalidateAll marks the flag, invalidates d and requests a pass. executeBindings clears
 * the flag and then runs d, and hasPendingBindings reports true while either level is dirty. The
 * lifecycle owner reaches d after the base class has stored it.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.drag.DialDragView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityCustomDiaChildBindingImpl extends ActivityCustomDiaChildBinding {

    /**
     * Written as 0 or 1 only, always under the lock on this.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow constructor order after the root. So d, the third view argument, has slot
        // 3, and iv_photo, the ninth, has 9.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.dial_container, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.drag_time, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_photo, 9);
    }

    public ActivityCustomDiaChildBindingImpl(DataBindingComponent component, View root, ProgressBar a, View b, ToolbarCommonBinding d, DialDragView dialContainer, DialDragView dragTime, View e, View f, RecyclerView g, ImageView ivPhoto) {
        super(component, root, a, b, d, dialContainer, dragTime, e, f, g, ivPhoto);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before d runs, so an invalidation during that pass keeps the flag set.
            dirtyFlags = 0;
        }
        if (d != null) {
            executeBindingsOn(d);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the own flag is 0; d's pending state then decides the result.
        if (d != null && d.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (d != null) {
            d.invalidateAll();
        }
        // Requested only after both levels are marked dirty.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (d != null) {
            d.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
