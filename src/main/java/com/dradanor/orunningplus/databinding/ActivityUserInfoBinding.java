/*
 * Holds final references to the views of the user-info screen and to the included toolbar binding,
 * each handed in once through the constructor and never reassigned. The base class receives the
 * root view and a count of zero observed fields, so this binding watches no observable data of its
 * own. ActivityUserInfoBindingImpl supplies the rebinding logic, which only drives the nested
 * toolbar. Callers reach each view through its public field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_user_info: one final field per view its users touch.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {

    /**
     * Not a view but a nested binding. ActivityUserInfoBindingImpl forwards invalidation,
     * rebinding, pending checks and the lifecycle owner to it, and skips it when it is null.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivAvatar;

    public final ImageView ivPresetAvatar;

    public final ImageView ivWeight;

    public final LinearLayout llAdultInfo;

    public final LinearLayout llHeader;

    public final RelativeLayout rlBp;

    /**
     * Typed as plain View rather than a layout class, so only the View API is available without a
     * cast; rlLog below is typed the same way.
     */
    public final View rlDeviceSetting;

    public final View rlLog;

    public final RelativeLayout rlRunColor;

    public final RelativeLayout rlRunStride;

    public final RelativeLayout rlWalkStride;

    public final TextView tvBackgroundTitle;

    public final TextView tvBirthday;

    public final TextView tvBirthdayTitle;

    public final TextView tvBp;

    public final TextView tvBpTitle;

    public final TextView tvConfirm;

    public final TextView tvDelete;

    public final TextView tvGender;

    public final TextView tvGenderTitle;

    public final TextView tvHeight;

    public final TextView tvHeightTitle;

    public final TextView tvName;

    public final TextView tvRunStride;

    public final TextView tvRunStrideTitle;

    public final TextView tvWalkStride;

    public final TextView tvWalkStrideTitle;

    public final TextView tvWeight;

    public final TextView tvWeightTitle;

    public final View vHeaderBg;


    /**
     * Parameters follow the same order as the slots in the Impl's viewIds map, from includeToolbar
     * at slot 1 to vHeaderBg at slot 31.
     */
    public ActivityUserInfoBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivAvatar, ImageView ivPresetAvatar, ImageView ivWeight, LinearLayout llAdultInfo, LinearLayout llHeader, RelativeLayout rlBp, View rlDeviceSetting, View rlLog, RelativeLayout rlRunColor, RelativeLayout rlRunStride, RelativeLayout rlWalkStride, TextView tvBackgroundTitle, TextView tvBirthday, TextView tvBirthdayTitle, TextView tvBp, TextView tvBpTitle, TextView tvConfirm, TextView tvDelete, TextView tvGender, TextView tvGenderTitle, TextView tvHeight, TextView tvHeightTitle, TextView tvName, TextView tvRunStride, TextView tvRunStrideTitle, TextView tvWalkStride, TextView tvWalkStrideTitle, TextView tvWeight, TextView tvWeightTitle, View vHeaderBg) {
        // The zero is the number of observable fields the base class tracks, so no field listeners
        // are set up. The cast to Object selects the base constructor overload that takes an
        // untyped component.
        super((Object) component, root, 0);
        // Each argument is stored as given, with no null check here; only the Impl guards
        // includeToolbar against null.
        this.includeToolbar = includeToolbar;
        this.ivAvatar = ivAvatar;
        this.ivPresetAvatar = ivPresetAvatar;
        this.ivWeight = ivWeight;
        this.llAdultInfo = llAdultInfo;
        this.llHeader = llHeader;
        this.rlBp = rlBp;
        this.rlDeviceSetting = rlDeviceSetting;
        this.rlLog = rlLog;
        this.rlRunColor = rlRunColor;
        this.rlRunStride = rlRunStride;
        this.rlWalkStride = rlWalkStride;
        this.tvBackgroundTitle = tvBackgroundTitle;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayTitle = tvBirthdayTitle;
        this.tvBp = tvBp;
        this.tvBpTitle = tvBpTitle;
        this.tvConfirm = tvConfirm;
        this.tvDelete = tvDelete;
        this.tvGender = tvGender;
        this.tvGenderTitle = tvGenderTitle;
        this.tvHeight = tvHeight;
        this.tvHeightTitle = tvHeightTitle;
        this.tvName = tvName;
        this.tvRunStride = tvRunStride;
        this.tvRunStrideTitle = tvRunStrideTitle;
        this.tvWalkStride = tvWalkStride;
        this.tvWalkStrideTitle = tvWalkStrideTitle;
        this.tvWeight = tvWeight;
        this.tvWeightTitle = tvWeightTitle;
        this.vHeaderBg = vHeaderBg;
    }

}
