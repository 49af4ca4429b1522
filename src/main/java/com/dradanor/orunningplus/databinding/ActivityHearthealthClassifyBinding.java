/*
 * Keeps typed references to three parts of one layout, an included toolbar binding, a RecyclerView
 * and a LinearLayout, handed in once and fixed for the binding's life; the Impl subclass adds the
 * rebind cycle.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_hearthealth_classify: one final field per view its users touch.
 */
public abstract class ActivityHearthealthClassifyBinding extends ViewDataBinding {

    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView recyclerView;

    public final LinearLayout rootLayout;


    /**
     * Passes 0 as the observed-field count, so no data field is tracked. The views must arrive in
     * the order the subclass's slot table numbers them.
     */
    public ActivityHearthealthClassifyBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, RecyclerView recyclerView, LinearLayout rootLayout) {
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

}
