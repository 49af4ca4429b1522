/*
 * Implements the binding cycle for the Google Drive layout, which declares no variables, so its
 * state is a dirty flag plus the includeToolbar binding. invalidateAll sets the flag, invalidates
 * the toolbar and requests a rebind. The later executeBindings clears the flag and runs the
 * toolbar's pending work, and hasPendingBindings is true while either side is dirty. Every read
 * and write of the flag happens inside synchronized(this).
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityGoogleDirveBindingImpl extends ActivityGoogleDirveBinding {

    /**
     * Takes only 0 and 1: invalidateAll writes 1 and executeBindings writes 0.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 17 follow constructor order from btnSignIn to viewBtnBg; layoutSignedIn and
        // layoutSignIn have no entry.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_sign_in, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_btn_sign_in, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_clean_sync, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_logout, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_auto_syn, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.switch_auto_syn, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_auto_sync_data, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_automatic, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_btn_sign_in, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_google_drive_description, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_google_drive_name, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_last_sync, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title_google_drive_name, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title_last_syn_time, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_updata_datas, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.view_btn_bg, 17);
    }

    /**
     * Passes every view straight to the abstract constructor, which assigns the final fields in
     * the same order.
     */
    public ActivityGoogleDirveBindingImpl(DataBindingComponent component, View root, Button btnSignIn, ToolbarCommonBinding includeToolbar, ImageView ivBtnSignIn, TextView ivCleanSync, TextView ivLogout, View layoutAutoSyn, SwitchButton switchAutoSyn, TextView tvAutoSyncData, TextView tvAutomatic, TextView tvBtnSignIn, TextView tvGoogleDriveDescription, TextView tvGoogleDriveName, TextView tvLastSync, TextView tvTitleGoogleDriveName, TextView tvTitleLastSynTime, TextView tvUpdataDatas, View viewBtnBg, android.widget.LinearLayout layoutSignedIn, android.widget.LinearLayout layoutSignIn) {
        super(component, root, btnSignIn, includeToolbar, ivBtnSignIn, ivCleanSync, ivLogout, layoutAutoSyn, switchAutoSyn, tvAutoSyncData, tvAutomatic, tvBtnSignIn, tvGoogleDriveDescription, tvGoogleDriveName, tvLastSync, tvTitleGoogleDriveName, tvTitleLastSynTime, tvUpdataDatas, viewBtnBg, layoutSignedIn, layoutSignIn);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The reset precedes the toolbar run, so an invalidateAll that arrives mid-run leaves
            // 1 behind and the next pass still happens.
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
        // Example: flag 0 with a dirty toolbar returns true; flag 0 with a clean toolbar falls
        // through to false.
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
        // The toolbar is invalidated before the request, so the scheduled pass finds both bindings
        // dirty.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables to hold; every id is answered with true and nothing changes.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so both bindings are tied to one lifecycle.
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the answer is always false and no rebind follows.
        return false;
    }

}
