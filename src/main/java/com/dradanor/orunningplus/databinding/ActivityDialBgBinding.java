/*
 * Keeps three references from the dial-background layout: a LinearLayout, the included toolbar
 * binding and a RecyclerView. They are assigned once in the constructor. No observable fields are
 * registered with the base.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_dial_bg: one final field per view its users touch.
 */
public abstract class ActivityDialBgBinding extends ViewDataBinding {

    public final LinearLayout dialBgLayout;

    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView rvDialBg;


    public ActivityDialBgBinding(DataBindingComponent component, View root, LinearLayout dialBgLayout, ToolbarCommonBinding includeToolbar, RecyclerView rvDialBg) {
        // Passing 0 as the local-field count means the base observes nothing for this binding.
        super((Object) component, root, 0);
        this.dialBgLayout = dialBgLayout;
        this.includeToolbar = includeToolbar;
        this.rvDialBg = rvDialBg;
    }

}
