/*
 * Holds eleven references, each assigned once in the constructor. They include a
 * SmartRefreshLayout with its ClassicsHeader, two RecyclerViews, the included toolbar binding and
 * several Views and TextViews. The base binding registers no observable fields, so a subclass
 * needs only its own flag and the toolbar's.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_dial_select: one final field per view its users touch.
 */
public abstract class ActivityDialSelectBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;

    /**
     * hiddenView is typed only as View, so nothing about it beyond View is known here.
     */
    public final View hiddenView;

    public final ToolbarCommonBinding includeToolbar;

    /**
     * ClassicsHeader and SmartRefreshLayout come from the scwang SmartRefreshLayout library and
     * are referenced by full name instead of imports.
     */
    public final com.scwang.smart.refresh.header.ClassicsHeader refreshHeader;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final RecyclerView rv;

    public final RecyclerView rvDial;

    /**
     * Despite its name, titleLayout is a TextView, not a container.
     */
    public final TextView titleLayout;

    public final TextView titleText;

    public final TextView tvLabel;

    /**
     * viewBackground is typed only as View.
     */
    public final View viewBackground;


    public ActivityDialSelectBinding(DataBindingComponent component, View root, LinearLayout headerLayout, View hiddenView, ToolbarCommonBinding includeToolbar, com.scwang.smart.refresh.header.ClassicsHeader refreshHeader, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, RecyclerView rv, RecyclerView rvDial, TextView titleLayout, TextView titleText, TextView tvLabel, View viewBackground) {
        // A local-field count of 0 registers no observable objects with the base.
        super((Object) component, root, 0);
        this.headerLayout = headerLayout;
        this.hiddenView = hiddenView;
        this.includeToolbar = includeToolbar;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.rvDial = rvDial;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.tvLabel = tvLabel;
        this.viewBackground = viewBackground;
    }

}
