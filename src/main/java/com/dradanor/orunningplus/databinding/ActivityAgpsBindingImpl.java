/*
 * Handles rebinding for the activity_agps screen: with no variables and no observed fields, its
 * own state is one dirty flag, and all real rebinding happens in the included toolbar.
 * invalidateAll sets the flag, invalidates the toolbar and requests a rebind; executeBindings
 * clears the flag and rebinds the toolbar; hasPendingBindings reports either source of pending
 * work.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.ArrowDownloadButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.view.ProgressButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityAgpsBindingImpl extends ActivityAgpsBinding {

    /**
     * 0 means idle and 1L means a full rebind was requested; only those two values are written
     * here, each time under synchronized (this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 10 mirror the constructor's order, so include_toolbar sits in slot 3 as the
        // third argument.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_update, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.content_layout, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.last_time_text, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_button, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.state_label, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.state_text, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.time_label, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tip_text, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.title_text, 10);
    }

    public ActivityAgpsBindingImpl(DataBindingComponent component, View root, ArrowDownloadButton btnUpdate, LinearLayout contentLayout, ToolbarCommonBinding includeToolbar, TextView lastTimeText, ProgressButton progressButton, TextView stateLabel, TextView stateText, TextView timeLabel, TextView tipText, TextView titleText) {
        super(component, root, btnUpdate, contentLayout, includeToolbar, lastTimeText, progressButton, stateLabel, stateText, timeLabel, tipText, titleText);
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
        // Reached only after the lock is released, so the toolbar is queried without holding this
        // monitor.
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
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set, although nothing is stored.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Parent first, then the toolbar, so both bindings observe LiveData under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so false is returned for every change.
        return false;
    }

}
