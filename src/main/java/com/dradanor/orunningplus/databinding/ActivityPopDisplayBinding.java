/*
 * Holds direct references to eight members of one screen, seven views and one nested binding, each
 * stored once in a final field by the constructor.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_pop_display: one final field per view its users touch.
 */
public abstract class ActivityPopDisplayBinding extends ViewDataBinding {

    /**
     * Typed as a ToolbarCommonBinding rather than a View. The Impl subclass forwards its rebind
     * and lifecycle calls to it.
     */
    public final ToolbarCommonBinding a;

    public final ImageView b;

    public final ImageView c;

    public final ImageView d;

    public final View e;

    public final TextView f;

    public final TextView g;

    public final TextView h;


    public ActivityPopDisplayBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, ImageView b, ImageView c, ImageView d, View e, TextView f, TextView g, TextView h) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

}
