/*
 * Exposes the views of layout activity_app_date_export as public final fields, each assigned once
 * in the constructor. Two of these fields hold nested ToolbarCommonBinding instances rather than
 * views. ActivityAppDateExportBindingImpl forwards its binding work to both of them.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_app_date_export: one final field per view its users touch.
 */
public abstract class ActivityAppDateExportBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final View b;

    public final View background;

    public final RecyclerView c;

    /**
     * Nested binding, not a View; the subclass drives its rebinds and lifecycle.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView recyclerView;


    public ActivityAppDateExportBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, View background, RecyclerView c, ToolbarCommonBinding includeToolbar, RecyclerView recyclerView) {
        // Zero observable local fields, so the base class creates no field listeners.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.background = background;
        this.c = c;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
    }

}
