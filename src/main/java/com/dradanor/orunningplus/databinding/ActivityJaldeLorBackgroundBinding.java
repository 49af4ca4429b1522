/*
 * Exposes the views of one screen, including a nested toolbar binding, as final fields set once in
 * the constructor from views the caller already found.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_today_quote_background: one final field per view its users touch.
 */
public abstract class ActivityJaldeLorBackgroundBinding extends ViewDataBinding {

    public final View backgroundView;

    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView recyclerView;


    public ActivityJaldeLorBackgroundBinding(DataBindingComponent component, View root, View backgroundView, ToolbarCommonBinding includeToolbar, RecyclerView recyclerView) {
        // The 0 declares no observed fields, which is why the Impl's onFieldChange can return
        // false for every call.
        super((Object) component, root, 0);
        this.backgroundView = backgroundView;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
    }

}
