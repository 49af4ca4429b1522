/*
 * Binds the Google Fit activity layout, which keeps eight views in numbered slots and hands all
 * binding work to the embedded toolbar binding. invalidateAll marks this binding dirty,
 * invalidates the toolbar and asks for a rebind. executeBindings later clears the flag and runs
 * the toolbar's bindings. hasPendingBindings reports true while either this binding or the toolbar
 * still has work.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityGoogleFitBindingImpl extends ActivityGoogleFitBinding {

    /**
     * Zero means nothing is pending; invalidateAll sets it to 1 and executeBindings resets it to
     * 0, each under this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are layout resource ids and values are slots 1 to 8, in the same order the
        // constructor takes the views.
        viewIds.put(com.dradanor.orunningplus.R.id.content_layout, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_background, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_extra, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_layout, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_authorize, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_authorize_tip, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_connect_state, 8);
    }

    public ActivityGoogleFitBindingImpl(DataBindingComponent component, View root, LinearLayout contentLayout, ToolbarCommonBinding includeToolbar, View layoutBackground, View layoutExtra, LinearLayout loadingLayout, TextView tvAuthorize, TextView tvAuthorizeTip, TextView tvConnectState) {
        super(component, root, contentLayout, includeToolbar, layoutBackground, layoutExtra, loadingLayout, tvAuthorize, tvAuthorizeTip, tvConnectState);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // includeToolbar may be null, so each use of it in this class is guarded.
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
        // The flag is read under the lock, but the toolbar is asked after the lock is released, so
        // only its own locking applies to that check.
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
        // Invalidation only marks state; requestRebind schedules executeBindings to run later
        // instead of binding now.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id and value are ignored and true is returned.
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
        // No fields are observed here, so a field change never marks this binding dirty.
        return false;
    }

}
