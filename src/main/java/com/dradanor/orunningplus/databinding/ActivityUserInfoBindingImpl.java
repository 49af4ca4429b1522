/*
 * Gives the user-info binding its concrete rebinding behaviour. The layout declares no variables
 * and observes no fields, so a pass only clears a dirty flag and then runs the included toolbar
 * binding. invalidateAll sets the flag, invalidates the toolbar and schedules a rebind;
 * executeBindings clears the flag and rebinds the toolbar; hasPendingBindings reports the flag or
 * the toolbar's own pending state. A null includeToolbar is skipped everywhere, which leaves just
 * the flag.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * Zero means nothing is pending and 1 means dirty. All three methods that touch it hold the
     * instance lock while doing so, so any new code reading or writing it should take the same
     * lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Keys are view ids and values are slots 1 to 31, in the same order as the constructor's
        // view parameters. A second put with an id already present would replace the earlier slot.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_avatar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_preset_avatar, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_weight, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_adult_info, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.ll_header, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_bp, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_device_setting, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_log, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_user_run_color, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_user_run_stride, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_user_walk_stride, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_background_title, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_birthday, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_birthday_title, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bp, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bp_title, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_confirm, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_delete, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_gender, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_gender_title, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_height, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_height_title, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_name, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_run_stride, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_run_stride_title, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_walk_stride, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_walk_stride_title, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_weight, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_weight_title, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.v_header_bg, 31);
    }

    public ActivityUserInfoBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivAvatar, ImageView ivPresetAvatar, ImageView ivWeight, LinearLayout llAdultInfo, LinearLayout llHeader, RelativeLayout rlBp, View rlDeviceSetting, View rlLog, RelativeLayout rlRunColor, RelativeLayout rlRunStride, RelativeLayout rlWalkStride, TextView tvBackgroundTitle, TextView tvBirthday, TextView tvBirthdayTitle, TextView tvBp, TextView tvBpTitle, TextView tvConfirm, TextView tvDelete, TextView tvGender, TextView tvGenderTitle, TextView tvHeight, TextView tvHeightTitle, TextView tvName, TextView tvRunStride, TextView tvRunStrideTitle, TextView tvWalkStride, TextView tvWalkStrideTitle, TextView tvWeight, TextView tvWeightTitle, View vHeaderBg) {
        super(component, root, includeToolbar, ivAvatar, ivPresetAvatar, ivWeight, llAdultInfo, llHeader, rlBp, rlDeviceSetting, rlLog, rlRunColor, rlRunStride, rlWalkStride, tvBackgroundTitle, tvBirthday, tvBirthdayTitle, tvBp, tvBpTitle, tvConfirm, tvDelete, tvGender, tvGenderTitle, tvHeight, tvHeightTitle, tvName, tvRunStride, tvRunStrideTitle, tvWalkStride, tvWalkStrideTitle, tvWeight, tvWeightTitle, vHeaderBg);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar runs. An invalidateAll arriving from another thread
            // during that run then sets the flag again and stays pending, instead of being wiped
            // by a later clear.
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
        // Checked after the lock is released, so this object's lock is never held while the
        // toolbar's code runs. With no toolbar the result depends on dirtyFlags alone.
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
        // Called last, so the scheduled pass finds both this flag and the toolbar already
        // invalidated.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables, so the id and value are ignored and every call returns true.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is stored here first and then handed to the included toolbar, so both bindings
        // use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the base constructor, so there is no change to react
        // to; false means nothing is marked dirty.
        return false;
    }

}
