/*
 * Implements the binding lifecycle for the diagnostics layout, which holds no variables. One dirty
 * flag under this object's lock is combined with the state of the included toolbar binding. A call
 * to invalidateAll marks both dirty and requests a rebind. executeBindings then clears the flag
 * and runs the toolbar. hasPendingBindings reports whether either still has work.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityDiagnosticsBindingImpl extends ActivityDiagnosticsBinding {

    /**
     * The flag is 0 when clean and 1 after invalidateAll, and it is touched only under
     * synchronized (this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ten entries map resource ids to slots 1 to 10, in the same order as the constructor's
        // view arguments; iv_uet, for example, is slot 6, as ivUet is the sixth.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_app, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_connected, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_firm, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_permissons, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_uet, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.ly_content, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.t_firm, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.t_permisiion, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.t_uet, 10);
    }

    public ActivityDiagnosticsBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivApp, ImageView ivConnected, ImageView ivFirm, ImageView ivPermissons, ImageView ivUet, View lyContent, TextView tFirm, TextView tPermisiion, TextView tUet) {
        super(component, root, includeToolbar, ivApp, ivConnected, ivFirm, ivPermissons, ivUet, lyContent, tFirm, tPermisiion, tUet);
    }

    @Override
    public final void executeBindings() {
        // The reset happens before the child binding runs, so a concurrent invalidation is kept
        // for a later pass.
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
        // The short-circuit skips the child when includeToolbar is null. Example: flag 0 and
        // toolbar clean gives false; either one dirty gives true.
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
        // The toolbar is invalidated before requestRebind, so the scheduled pass also reaches it.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The variable is ignored for every id, and the result is still true.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is set here first, then copied to the toolbar.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so false is always returned: no rebind.
        return false;
    }

}
