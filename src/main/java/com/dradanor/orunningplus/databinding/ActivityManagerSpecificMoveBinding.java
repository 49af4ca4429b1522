/*
 * Holds the root ConstraintLayout, a nested ToolbarCommonBinding and one RecyclerView for one
 * layout, all set once in the constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_manager_specific_move: one final field per view its users touch.
 */
public abstract class ActivityManagerSpecificMoveBinding extends ViewDataBinding {

    public final ConstraintLayout clRoot;

    /**
     * Nested binding. ActivityManagerSpecificMoveBindingImpl forwards rebinds, invalidation and
     * the lifecycle owner to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final RecyclerView rvList;


    public ActivityManagerSpecificMoveBinding(DataBindingComponent component, View root, ConstraintLayout clRoot, ToolbarCommonBinding includeToolbar, RecyclerView rvList) {
        super((Object) component, root, 0);
        this.clRoot = clRoot;
        this.includeToolbar = includeToolbar;
        this.rvList = rvList;
    }

}
