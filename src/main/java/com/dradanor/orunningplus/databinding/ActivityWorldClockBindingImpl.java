/*
 * Concrete binding that binds no values. It tracks one dirty flag and relays every binding step to
 * the nested ToolbarCommonBinding when includeToolbar is set. invalidateAll sets the flag,
 * invalidates the nested binding and schedules a pass. That pass calls executeBindings, which
 * clears the flag and runs the nested binding, and hasPendingBindings is true while either level
 * still has work.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.TextClock;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityWorldClockBindingImpl extends ActivityWorldClockBinding {

    /**
     * Holds only 0 or 1L in this class and is touched only under this object's monitor.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Nine entries mapping each view id to a slot from 1 through 9; a repeated id would keep
        // only its last slot.
        viewIds.put(com.dradanor.orunningplus.R.id.add_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.btn_add_world_clock, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_add, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_background, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_world_clock, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_local_label, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_local_time, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_max_tip, 9);
    }

    public ActivityWorldClockBindingImpl(DataBindingComponent component, View root, LinearLayout addLayout, Button btnAddWorldClock, ToolbarCommonBinding includeToolbar, ImageView ivAdd, View layoutBackground, RecyclerView rvWorldClock, TextView tvLocalLabel, TextClock tvLocalTime, TextView tvMaxTip) {
        super(component, root, addLayout, btnAddWorldClock, includeToolbar, ivAdd, layoutBackground, rvWorldClock, tvLocalLabel, tvLocalTime, tvMaxTip);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Guarded because the constructor accepts a null includeToolbar and the final field is
        // never replaced afterwards.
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
        // Checked outside the synchronized block, so this binding's lock is not held while the
        // nested binding is asked.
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
        // Reports every id as accepted and keeps nothing.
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
        // Always false, since there are no observed fields whose change could need a rebind.
        return false;
    }

}
