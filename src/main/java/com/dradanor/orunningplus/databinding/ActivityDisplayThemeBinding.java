/*
 * Holds direct references to the views of one inflated layout, so callers reach them through final
 * fields instead of looking each up by id. The concrete subclass supplies the rebind logic; this
 * class only stores what its constructor receives.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_display_theme: one final field per view its users touch.
 */
public abstract class ActivityDisplayThemeBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final ImageView b;

    public final ImageView c;

    public final ImageView d;

    public final View e;

    public final View f;

    public final View g;

    public final View h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;


    public ActivityDisplayThemeBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, ImageView b, ImageView c, ImageView d, View e, View f, View g, View h, TextView i, TextView j, TextView k, TextView l) {
        // Passes zero as the local field count, so the base binding sets up no observed fields for
        // this layout.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

}
