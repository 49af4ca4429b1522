/*
 * Holds final references to the eight views of the activity_trajectory_planning layout, assigned
 * once in the constructor, and unlike the other bindings in this package it has no nested toolbar
 * binding, so its Impl has nothing to relay.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_trajectory_planning: one final field per view its users touch.
 */
public abstract class ActivityTrajectoryPlanningBinding extends ViewDataBinding {

    public final View actionPrimary;

    public final View actionSecondary;

    public final View actionTertiary;

    public final ImageView ivNavLeft;

    public final ImageView ivNavRight;

    public final TextView tvTitle;

    public final View viewBackground;

    public final View viewTitleBar;


    /**
     * The 0 is the count of observed local fields. The arguments follow the Impl's slot order,
     * from actionPrimary in slot 1 to viewTitleBar in slot 8, and are stored unchanged.
     */
    public ActivityTrajectoryPlanningBinding(DataBindingComponent component, View root, View actionPrimary, View actionSecondary, View actionTertiary, ImageView ivNavLeft, ImageView ivNavRight, TextView tvTitle, View viewBackground, View viewTitleBar) {
        super((Object) component, root, 0);
        this.actionPrimary = actionPrimary;
        this.actionSecondary = actionSecondary;
        this.actionTertiary = actionTertiary;
        this.ivNavLeft = ivNavLeft;
        this.ivNavRight = ivNavRight;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
        this.viewTitleBar = viewTitleBar;
    }

}
