/*
 * Runs the binding cycle for the my smart devices screen, which has no variables, so its only work
 * is to keep the included toolbar binding in step. invalidateAll sets the one dirty bit,
 * invalidates the toolbar and asks for a rebind; executeBindings clears the bit and runs the
 * toolbar's bindings. hasPendingBindings reports true if either this bit or the toolbar has work,
 * and setLifecycleOwner hands the same owner to the toolbar after the base class takes it.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityMySmartDevicesBindingImpl extends ActivityMySmartDevicesBinding {

    /**
     * Nonzero means a rebind is due: invalidateAll stores 1 and executeBindings stores 0, each
     * under this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Nine slots, 1 to 9, in constructor order; slot 4 is the toolbar include.
        viewIds.put(com.dradanor.orunningplus.R.id.empty_hint, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.empty_tip, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.empty_view, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_add_device, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_add_device, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_background, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_my_devices, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_tips, 9);
    }

    public ActivityMySmartDevicesBindingImpl(DataBindingComponent component, View root, TextView emptyHint, TextView emptyTip, View emptyView, ToolbarCommonBinding includeToolbar, ImageView ivAddDevice, LinearLayout llAddDevice, LinearLayout llBackground, RecyclerView rvMyDevices, TextView tvDeviceTips) {
        super(component, root, emptyHint, emptyTip, emptyView, includeToolbar, ivAddDevice, llAddDevice, llBackground, rvMyDevices, tvDeviceTips);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Skipped when no toolbar binding was passed to the constructor; otherwise the toolbar
        // runs after this binding's own flag is cleared.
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
        // Invalidating the toolbar too keeps hasPendingBindings true until the toolbar itself has
        // rebound, not just this binding.
        if (includeToolbar != null) {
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
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
