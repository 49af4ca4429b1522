/*
 * Holds a RecyclerView and an included ToolbarCommonBinding, both set only by the constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_award_icon_select: one final field per view its users touch.
 */
public abstract class ActivityAwardIconSelectBinding extends ViewDataBinding {

    public final RecyclerView rvIcon;

    /**
     * This is a nested binding, not a view, so its pending work is driven by the subclass's
     * lifecycle calls.
     */
    public final ToolbarCommonBinding titleBar;


    public ActivityAwardIconSelectBinding(DataBindingComponent component, View root, RecyclerView rvIcon, ToolbarCommonBinding titleBar) {
        super((Object) component, root, 0);
        this.rvIcon = rvIcon;
        this.titleBar = titleBar;
    }

}
