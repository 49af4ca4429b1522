/*
 * Carries the camera layout through the binding cycle with nothing to bind. invalidateAll sets a
 * single dirty flag and requests a rebind, executeBindings just clears that flag, and
 * hasPendingBindings reports whether the clear has happened yet. No included binding exists, so no
 * call is forwarded to a child.
 */
package com.dradanor.orunningplus.databinding;

import android.view.SurfaceView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    /**
     * Written as 1 by invalidateAll and as 0 by executeBindings, each time under this object's
     * lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Nine ids in constructor order: hint_view is slot 1 and tv_countdown is slot 9.
        viewIds.put(com.dradanor.orunningplus.R.id.hint_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_exit, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_flash, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_gallery, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_switch_camera, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_take_photo, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.preview_cover, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.surface_view, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_countdown, 9);
    }

    public ActivityCameraBindingImpl(DataBindingComponent component, View root, View hintView, ImageView ivExit, ImageView ivFlash, ImageView ivGallery, ImageView ivSwitchCamera, View layoutTakePhoto, View previewCover, SurfaceView surfaceView, TextView tvCountdown) {
        super(component, root, hintView, ivExit, ivFlash, ivGallery, ivSwitchCamera, layoutTakePhoto, previewCover, surfaceView, tvCountdown);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, since no view here takes a bound value.
        synchronized (this) {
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
            dirtyFlags = 1L;
        }
        // Requested outside the lock; the scheduled pass then calls executeBindings, which resets
        // the flag.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base class keeps the owner, because there is no child binding to pass it to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
