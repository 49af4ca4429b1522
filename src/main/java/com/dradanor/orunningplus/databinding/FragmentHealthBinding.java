/*
 * Declares the views of layout fragment_health that screens use, passed into the constructor and
 * kept in final fields without null checks. Besides platform views it holds a DateSelectView, a
 * RecyclerView, a SmartRefreshLayout and a nested ToolbarCommonBinding, whose own bindings
 * FragmentHealthBindingImpl drives.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_health: one final field per view its users touch.
 */
public abstract class FragmentHealthBinding extends ViewDataBinding {

    public final com.dradanor.orunningplus.view.dateView.DateSelectView dateView;

    public final ImageView ivBack;

    public final ImageView ivCalendar;

    /**
     * layoutContent and layoutEmpty are typed as plain View, so a view of any class can fill them,
     * and callers that need more must cast.
     */
    public final View layoutContent;

    public final View layoutEmpty;

    public final RecyclerView recyclerView;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final ToolbarCommonBinding toolbar;

    public final View viewBackground;


    public FragmentHealthBinding(DataBindingComponent component, View root, com.dradanor.orunningplus.view.dateView.DateSelectView dateView, ImageView ivBack, ImageView ivCalendar, View layoutContent, View layoutEmpty, RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, ToolbarCommonBinding toolbar, View viewBackground) {
        super((Object) component, root, 0);
        this.dateView = dateView;
        this.ivBack = ivBack;
        this.ivCalendar = ivCalendar;
        this.layoutContent = layoutContent;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.viewBackground = viewBackground;
    }

}
