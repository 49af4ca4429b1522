/*
 * Holds the fragment_dial_design_walpaper layout's root, two LinearLayouts, a background View and
 * a nested ToolbarCommonBinding in titleBar, all set once in the constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/**
 * Binding of layout fragment_dial_design_walpaper: one final field per view its users touch.
 */
public abstract class FragmentDialDesignWalpaperBinding extends ViewDataBinding {

    public final LinearLayout albumLayout;

    public final View bgView;

    public final LinearLayout netWallpaperLayout;

    /**
     * A nested binding with its own state; the subclass forwards invalidation, passes and the
     * lifecycle owner to it.
     */
    public final ToolbarCommonBinding titleBar;


    public FragmentDialDesignWalpaperBinding(DataBindingComponent component, View root, LinearLayout albumLayout, View bgView, LinearLayout netWallpaperLayout, ToolbarCommonBinding titleBar) {
        // The 0 tells ViewDataBinding there are no observed fields.
        super((Object) component, root, 0);
        this.albumLayout = albumLayout;
        this.bgView = bgView;
        this.netWallpaperLayout = netWallpaperLayout;
        this.titleBar = titleBar;
    }

}
