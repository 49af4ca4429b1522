/*
 * Holds nine views of the child award screen, including two Buttons, two ImageViews, a
 * RecyclerView and two TextViews, each assigned once by the constructor. With no included binding,
 * the Impl forwards nothing to a child.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_child_award: one final field per view its users touch.
 */
public abstract class ActivityChildAwardBinding extends ViewDataBinding {

    public final Button btnBack;

    public final Button btnHistory;

    public final ImageView ivCustomAvatar;

    public final ImageView ivDefaultAvatar;

    /**
     * A plain RecyclerView field; no adapter or layout manager is set anywhere in this binding.
     */
    public final RecyclerView rvReward;

    public final TextView tvIntroduction;

    public final TextView tvTitle;

    public final View viewBackground;

    public final View viewTitleBar;


    public ActivityChildAwardBinding(DataBindingComponent component, View root, Button btnBack, Button btnHistory, ImageView ivCustomAvatar, ImageView ivDefaultAvatar, RecyclerView rvReward, TextView tvIntroduction, TextView tvTitle, View viewBackground, View viewTitleBar) {
        // Passes 0 as the observed field count, so the base class watches nothing for this layout.
        super((Object) component, root, 0);
        this.btnBack = btnBack;
        this.btnHistory = btnHistory;
        this.ivCustomAvatar = ivCustomAvatar;
        this.ivDefaultAvatar = ivDefaultAvatar;
        this.rvReward = rvReward;
        this.tvIntroduction = tvIntroduction;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
        this.viewTitleBar = viewTitleBar;
    }

}
