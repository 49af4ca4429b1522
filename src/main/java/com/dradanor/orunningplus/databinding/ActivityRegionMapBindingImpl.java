/*
 * Tracks whether the region map screen needs a binding pass and passes each operation on to its
 * included toolbar binding. invalidateAll sets dirtyFlags to 1L, invalidates the toolbar, then
 * requests a rebind. executeBindings later resets the flag to 0 and lets the toolbar run its own
 * pass. hasPendingBindings reports true while either side is still dirty.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityRegionMapBindingImpl extends ActivityRegionMapBinding {

    /**
     * Holds only 0 or 1L in the code shown. Every read and write sits inside synchronized (this),
     * so invalidateAll and executeBindings on different threads cannot interleave their updates.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are the layout's view ids and values are the slots 1 to 15, one for each view the
        // constructor receives.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_delete_map, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_select_all, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_sync_map, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_upload_map, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.first_tab_layout, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_map_list, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_map_push, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_layout, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_view, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.map_push_view, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_device_map, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_local_map, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.second_tab_layout, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tab_strip, 15);
    }

    public ActivityRegionMapBindingImpl(DataBindingComponent component, View root, Button btnDeleteMap, Button btnSelectAll, Button btnSyncMap, Button btnUploadMap, LinearLayout firstTabLayout, ToolbarCommonBinding includeToolbar, RecyclerView layoutMapList, View layoutMapPush, LinearLayout loadingLayout, View loadingView, View mapPushView, RecyclerView rvDeviceMap, RecyclerView rvLocalMap, LinearLayout secondTabLayout, NavigationTabStrip tabStrip) {
        super(component, root, btnDeleteMap, btnSelectAll, btnSyncMap, btnUploadMap, firstTabLayout, includeToolbar, layoutMapList, layoutMapPush, loadingLayout, loadingView, mapPushView, rvDeviceMap, rvLocalMap, secondTabLayout, tabStrip);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting before the toolbar pass means an invalidateAll that lands during that pass
            // sets 1L again, and that request is kept for the next rebind.
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after executeBindings the flag is 0, so a toolbar invalidated on its own is
            // still caught by the check below.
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
        // The toolbar is marked dirty before requestRebind, so the scheduled pass finds it pending
        // when it reaches executeBindingsOn.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and nothing is stored.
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
        // Returning false for every field change means no field change ever marks this binding
        // dirty.
        return false;
    }

}
