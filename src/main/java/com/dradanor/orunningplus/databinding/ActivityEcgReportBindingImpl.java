/*
 * Provides the rebind cycle for the ECG report binding through one dirty flag: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 * setVariable ignores its input, and onFieldChange never asks for a rebind.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;
import com.dradanor.orunningplus.view.ecg.EcgShowView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityEcgReportBindingImpl extends ActivityEcgReportBinding {

    /**
     * 1 after invalidateAll and 0 after executeBindings; every access in this class holds this
     * object's monitor.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 8 follow the constructor argument order.
        viewIds.put(com.dradanor.orunningplus.R.id.ecg_show_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_back, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_share, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_background, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.toolbar_background, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_export, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_user_info, 8);
    }

    public ActivityEcgReportBindingImpl(DataBindingComponent component, View root, EcgShowView ecgShowView, ImageView ivBack, ImageView ivShare, View layoutBackground, View toolbarBackground, TextView tvExport, TextView tvTitle, TextView tvUserInfo) {
        super(component, root, ecgShowView, ivBack, ivShare, layoutBackground, toolbarBackground, tvExport, tvTitle, tvUserInfo);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are set, so resetting the flag completes the pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so the scheduled pass finds pending work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // There is no child binding, so only the base class receives the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
