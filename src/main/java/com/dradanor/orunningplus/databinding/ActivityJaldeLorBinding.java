/*
 * Holds the views of one screen as final fields, set once in the constructor from views the caller
 * already located. Several fields carry one-letter names, and one field holds a nested
 * ToolbarCommonBinding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of layout activity_today_quote: one final field per view its users touch.
 */
public abstract class ActivityJaldeLorBinding extends ViewDataBinding {

    public final ToolbarCommonBinding b;

    public final ImageView c;

    public final ConstraintLayout clJaldeLorContent;

    public final View d;

    public final View e;

    public final View f;

    public final View g;

    public final View h;

    public final View i;

    /**
     * The Impl binds nothing into this ImageView, so any image change comes from callers.
     */
    public final ImageView ivJaldeLorChangeBg2;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    /**
     * TextViews like this one get text only from callers, since executeBindings in the Impl sets
     * no view.
     */
    public final TextView tvJaldeLorContent;

    public final TextView tvJaldeLorTitle;


    public ActivityJaldeLorBinding(DataBindingComponent component, View root, ToolbarCommonBinding b, ImageView c, ConstraintLayout clJaldeLorContent, View d, View e, View f, View g, View h, View i, ImageView ivJaldeLorChangeBg2, TextView j, TextView k, TextView l, TextView m, TextView tvJaldeLorContent, TextView tvJaldeLorTitle) {
        // The 0 registers no observed fields. The parameter order matches the slot numbers in the
        // Impl's viewIds table, from 1 for b to 16 for tvJaldeLorTitle.
        super((Object) component, root, 0);
        this.b = b;
        this.c = c;
        this.clJaldeLorContent = clJaldeLorContent;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.ivJaldeLorChangeBg2 = ivJaldeLorChangeBg2;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.tvJaldeLorContent = tvJaldeLorContent;
        this.tvJaldeLorTitle = tvJaldeLorTitle;
    }

}
