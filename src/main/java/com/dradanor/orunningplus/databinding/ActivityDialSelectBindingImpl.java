/*
 * Drives the binding lifecycle of an eleven-slot layout with no data variables. A dirty flag under
 * this object's monitor and the included toolbar binding are the only tracked state. invalidateAll
 * sets the flag, invalidates the toolbar and requests a rebind. executeBindings clears the flag
 * and executes the toolbar. hasPendingBindings checks the flag first, then the toolbar, and
 * setLifecycleOwner passes the owner on to the toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityDialSelectBindingImpl extends ActivityDialSelectBinding {

    /**
     * The flag holds 1 after invalidateAll and drops to 0 in executeBindings, and it is only
     * touched inside synchronized (this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 11 follow the constructor's view order. The library views refresh_header and
        // refresh_layout take slots 4 and 5, and include_toolbar takes slot 3.
        viewIds.put(com.dradanor.orunningplus.R.id.header_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.hidden_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_header, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.refresh_layout, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rv, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_dial, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.title_layout, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.title_text, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 11);
    }

    public ActivityDialSelectBindingImpl(DataBindingComponent component, View root, LinearLayout headerLayout, View hiddenView, ToolbarCommonBinding includeToolbar, com.scwang.smart.refresh.header.ClassicsHeader refreshHeader, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, RecyclerView rv, RecyclerView rvDial, TextView titleLayout, TextView titleText, TextView tvLabel, View viewBackground) {
        super(component, root, headerLayout, hiddenView, includeToolbar, refreshHeader, refreshLayout, rv, rvDial, titleLayout, titleText, tvLabel, viewBackground);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the toolbar runs, so a concurrent invalidateAll sets it
            // again and survives for a later pass.
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            // executeBindingsOn executes the toolbar's pending work inside this pass; no view of
            // this layout is assigned a value.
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
        // This check runs after the lock is released. Example: flag 0 and toolbar dirty gives
        // true; both clean gives false.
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
        // Both are dirty before requestRebind, so one scheduled pass clears both.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variableId gets true, and the object is not kept.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base is updated before the toolbar, keeping both on the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered for observation, so false is always returned and no rebind
        // follows.
        return false;
    }

}
