/*
 * Holds fourteen references named a through n, assigned once in the constructor: plain Views,
 * TextViews, one RecyclerView (m) and one ToolbarCommonBinding (d). Because d is a binding rather
 * than a view, the subclass forwards the lifecycle calls to it. The base is told there are no
 * observable local fields.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_dial_custom: one final field per view its users touch.
 */
public abstract class ActivityDialCustomBinding extends ViewDataBinding {

    public final View a;

    public final TextView b;

    public final TextView c;

    /**
     * This is the only field of binding type, so it is the one a subclass must keep in step with
     * its own invalidation and execution.
     */
    public final ToolbarCommonBinding d;

    public final View e;

    public final View f;

    public final View g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    /**
     * m is the only RecyclerView among the fields.
     */
    public final RecyclerView m;

    public final TextView n;


    public ActivityDialCustomBinding(DataBindingComponent component, View root, View a, TextView b, TextView c, ToolbarCommonBinding d, View e, View f, View g, TextView h, TextView i, TextView j, TextView k, TextView l, RecyclerView m, TextView n) {
        // The 0 is the local-field count; with none registered the base never routes field changes
        // here.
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
        this.m = m;
        this.n = n;
    }

}
