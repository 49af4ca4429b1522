/*
 * Implements the Health Connect settings binding with no variables. It keeps a dirty flag and
 * forwards execute, pending-check, invalidate and lifecycle-owner calls to includeToolbar when
 * that field is non-null. viewIds covers only the first six constructor parameters, and c, d and e
 * have no entry.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityHealthConnectSettingBindingImpl extends ActivityHealthConnectSettingBinding {

    /**
     * Only ever 0 or 1 in this class, and changed only while this object's lock is held.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots follow constructor order from btn_setting at 1 to view_bg at 6, with
        // include_toolbar at slot 2 matching the includeToolbar parameter.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_setting, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_content, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sync_google_fit, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.view_bg, 6);
    }

    /**
     * Spells out SwitchCompat in full because this file imports only Button and TextView. All nine
     * arguments after root are passed on unchanged.
     */
    public ActivityHealthConnectSettingBindingImpl(DataBindingComponent component, View root, Button btnSetting, ToolbarCommonBinding includeToolbar, TextView tvContent, TextView tvSyncGoogleFit, TextView tvTitle, View viewBg, View c, View d, androidx.appcompat.widget.SwitchCompat e) {
        super(component, root, btnSetting, includeToolbar, tvContent, tvSyncGoogleFit, tvTitle, viewBg, c, d, e);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            // The include's pending bindings run within this pass, after this binding's flag is
            // reset.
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
        // A pending change in the include alone is enough to return true.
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
            // The include is invalidated first, so the rebind requested next has work at both
            // levels.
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
            // Passes the same owner down so the include observes with the same lifecycle.
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
