/*
 * Holds the fragment_dial_design_element_direction layout's root and nineteen child references,
 * set once in the constructor. Most are views, but k is a ToolbarCommonBinding with its own
 * binding state, which the subclass keeps in step with this one. The letters run a to g, then j to
 * s, then u and v, and the parameters come in that same order.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_dial_design_element_direction: one final field per view its users touch.
 */
public abstract class FragmentDialDesignElementDirectionBinding extends ViewDataBinding {

    public final ImageView a;

    public final TextView b;

    public final ImageView c;

    public final TextView d;

    public final TextView e;

    public final View f;

    public final TextView g;

    public final ImageView j;

    /**
     * A nested binding, not a View; the subclass forwards invalidation, passes and the lifecycle
     * owner to it.
     */
    public final ToolbarCommonBinding k;

    public final View l;

    public final View m;

    public final View n;

    public final View o;

    public final View p;

    public final TextView q;

    public final View r;

    public final RecyclerView s;

    public final TextView u;

    public final ImageView v;


    /**
     * Parameter order has to match the field order, because the subclass numbers its slots 1 to 19
     * in that order.
     */
    public FragmentDialDesignElementDirectionBinding(DataBindingComponent component, View root, ImageView a, TextView b, ImageView c, TextView d, TextView e, View f, TextView g, ImageView j, ToolbarCommonBinding k, View l, View m, View n, View o, View p, TextView q, View r, RecyclerView s, TextView u, ImageView v) {
        // The 0 declares that no fields are observed.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.u = u;
        this.v = v;
    }

}
