/*
 * Runs the binding lifecycle for the connection layout. The whole state is one dirty flag plus the
 * included toolbar binding it forwards to. invalidateAll sets the flag, invalidates the toolbar
 * and schedules a rebind. executeBindings clears the flag and runs the toolbar's work.
 * hasPendingBindings reports pending when either side has work.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityStravaBindingImpl extends ActivityStravaBinding {

    /**
     * Only 0 and 1 are written, each time inside synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dradanor.orunningplus.R.id.btn_connect, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.connect, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.connect_stream, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.connect_stream2, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.detail_tip, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.root_layout, 7);
    }

    public ActivityStravaBindingImpl(DataBindingComponent component, View root, Button btnConnect, TextView connect, TextView connectStream, TextView connectStream2, TextView detailTip, ToolbarCommonBinding includeToolbar, LinearLayout rootLayout) {
        super(component, root, btnConnect, connect, connectStream, connectStream2, detailTip, includeToolbar, rootLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            // Runs the toolbar binding's pending work as part of this pass.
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
        // Pending work in the toolbar counts as pending for this binding.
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
        // Schedules a later pass after both flags are set, rather than binding synchronously.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so mConnected changes only through
        // setConnected.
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
        // Returns false because, with a local field count of 0, no observable field is ever
        // registered.
        return false;
    }

}
