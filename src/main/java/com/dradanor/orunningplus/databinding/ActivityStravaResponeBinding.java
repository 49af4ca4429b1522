/*
 * Gives a result screen typed access to its views: the toolbar include as its own binding, a
 * result image, a confirm label, a result label and a background view. The constructor stores each
 * already-resolved view in a final field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_strava_respone: one final field per view its users touch.
 */
public abstract class ActivityStravaResponeBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivResult;

    public final TextView tvConfirm;

    public final TextView tvResult;

    public final View viewBackground;


    public ActivityStravaResponeBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivResult, TextView tvConfirm, TextView tvResult, View viewBackground) {
        // A local field count of 0 means no observable is tracked.
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.ivResult = ivResult;
        this.tvConfirm = tvConfirm;
        this.tvResult = tvResult;
        this.viewBackground = viewBackground;
    }

}
