/*
 * Holds the fragment_dial_design_scale layout's root and eleven child references, set once in the
 * constructor. Three of them, b, titleBar and toolbar, are ToolbarCommonBinding instances with
 * their own binding state, which the subclass keeps in step with this one. The rest are Views and
 * RecyclerViews.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_dial_design_scale: one final field per view its users touch.
 */
public abstract class FragmentDialDesignScaleBinding extends ViewDataBinding {

    public final View a;

    /**
     * A nested binding; invalidation, passes and the lifecycle owner are forwarded to it.
     */
    public final ToolbarCommonBinding b;

    public final View bgView;

    public final RecyclerView c;

    public final RecyclerView d;

    public final View layoutBg;

    public final RecyclerView rvColor;

    public final RecyclerView rvNumber;

    public final RecyclerView rvScale;

    /**
     * A second nested binding of the same type as b, handled the same way.
     */
    public final ToolbarCommonBinding titleBar;

    /**
     * A third nested binding, handled like b and titleBar.
     */
    public final ToolbarCommonBinding toolbar;


    public FragmentDialDesignScaleBinding(DataBindingComponent component, View root, View a, ToolbarCommonBinding b, View bgView, RecyclerView c, RecyclerView d, View layoutBg, RecyclerView rvColor, RecyclerView rvNumber, RecyclerView rvScale, ToolbarCommonBinding titleBar, ToolbarCommonBinding toolbar) {
        // The 0 declares that this layout observes no fields.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.bgView = bgView;
        this.c = c;
        this.d = d;
        this.layoutBg = layoutBg;
        this.rvColor = rvColor;
        this.rvNumber = rvNumber;
        this.rvScale = rvScale;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
    }

}
