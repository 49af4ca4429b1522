/*
 * Implements the rebind cycle for activity_connect, where the only work is keeping one dirty flag
 * and forwarding calls to the nested toolbar binding. invalidateAll sets the flag, invalidates the
 * toolbar and asks for a rebind. executeBindings later clears the flag and runs the toolbar's
 * bindings, and hasPendingBindings reports pending work on either side. setLifecycleOwner hands
 * the same owner to the toolbar, while setVariable and onFieldChange do no work.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityConnectBindingImpl extends ActivityConnectBinding {

    /**
     * Pending-work mask. This class only ever writes 0 or 1 to it, and every read and write here
     * happens inside synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Values are slots counted in constructor order after the root. For example, rv_device is
        // the sixth view argument and maps to 6.
        viewIds.put(com.dradanor.orunningplus.R.id.classics_header, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_search, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_search_anim, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_device, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_connect_tip, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_device_tip, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_scan_code, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_search_again, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_supported, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 12);
    }

    public ActivityConnectBindingImpl(DataBindingComponent component, View root, com.scwang.smart.refresh.header.ClassicsHeader classicsHeader, ToolbarCommonBinding includeToolbar, ImageView ivSearch, ImageView ivSearchAnim, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, RecyclerView rvDevice, TextView tvConnectTip, TextView tvDeviceTip, TextView tvScanCode, TextView tvSearchAgain, TextView tvSupported, View viewBackground) {
        super(component, root, classicsHeader, includeToolbar, ivSearch, ivSearchAnim, refreshLayout, rvDevice, tvConnectTip, tvDeviceTip, tvScanCode, tvSearchAgain, tvSupported, viewBackground);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar runs, so an invalidateAll that arrives meanwhile sets it
            // back to 1 and is not lost.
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
        // Example: right after invalidateAll the own flag is 1 and the method returns true. Once
        // executeBindings resets the flag to 0, the answer depends only on the toolbar.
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
            includeToolbar.invalidateAll();
        }
        // Called after the flag is set, so the scheduled pass finds work pending.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing; no field of this class changes.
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
