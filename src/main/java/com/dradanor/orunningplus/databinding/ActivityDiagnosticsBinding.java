/*
 * Holds nine view references and one included toolbar binding, all set once in the constructor and
 * final afterwards. The base ViewDataBinding is told it has no observable local fields, so any
 * change tracking is left to a subclass.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_diagnostics: one final field per view its users touch.
 */
public abstract class ActivityDiagnosticsBinding extends ViewDataBinding {

    /**
     * This is a nested binding rather than a view; a subclass has to forward invalidation,
     * execution and the lifecycle owner to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivApp;

    public final ImageView ivConnected;

    public final ImageView ivFirm;

    public final ImageView ivPermissons;

    public final ImageView ivUet;

    /**
     * lyContent is typed only as View, so callers get View methods without a cast.
     */
    public final View lyContent;

    public final TextView tFirm;

    public final TextView tPermisiion;

    public final TextView tUet;


    public ActivityDiagnosticsBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivApp, ImageView ivConnected, ImageView ivFirm, ImageView ivPermissons, ImageView ivUet, View lyContent, TextView tFirm, TextView tPermisiion, TextView tUet) {
        // The third argument is the base's count of observable local fields; 0 means none are
        // registered, so no field change can arrive through the base.
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.ivApp = ivApp;
        this.ivConnected = ivConnected;
        this.ivFirm = ivFirm;
        this.ivPermissons = ivPermissons;
        this.ivUet = ivUet;
        this.lyContent = lyContent;
        this.tFirm = tFirm;
        this.tPermisiion = tPermisiion;
        this.tUet = tUet;
    }

}
