/*
 * Keeps one dirty flag for the region map choose screen and mirrors each binding operation onto
 * the included titleBar binding. The usual cycle is invalidateAll, then requestRebind, then
 * executeBindings, which clears the flag and runs titleBar's pass.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.SearchView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityRegionMapChooseBindingImpl extends ActivityRegionMapChooseBinding {

    /**
     * 0 means there is nothing to bind and 1L means a full rebind is due. The field is guarded by
     * this object's monitor.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Nine ids map to slots 1 to 9, in the same order as the constructor's view arguments.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_confirm, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.distance_text, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_root, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.range_tip_text, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_city, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.search_result_list, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.search_view, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.second_distance_text, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.title_bar, 9);
    }

    public ActivityRegionMapChooseBindingImpl(DataBindingComponent component, View root, Button btnConfirm, TextView distanceText, LinearLayout layoutRoot, TextView rangeTipText, RecyclerView rvCity, RecyclerView searchResultList, SearchView searchView, TextView secondDistanceText, ToolbarCommonBinding titleBar) {
        super(component, root, btnConfirm, distanceText, layoutRoot, rangeTipText, rvCity, searchResultList, searchView, secondDistanceText, titleBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // A null titleBar is skipped; otherwise executeBindingsOn gives titleBar its own pass.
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
        // This check runs after the lock is released. Example: with its own flag at 0 but titleBar
        // invalidated alone, this still returns true.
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
        // Cascading first means the pass that requestRebind schedules finds titleBar pending as
        // well.
        if (titleBar != null) {
            titleBar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled, but nothing is kept, so later passes never see
        // it.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // titleBar gets the same owner right after this binding, so lifecycle-aware bindings
        // inside it follow the screen.
        if (titleBar != null) {
            titleBar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
